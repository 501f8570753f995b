package com.wellebex.winner.sharetransfer.activity;

import android.app.Activity;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.tools.ActivityJumper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scratch (jobs-ost, temporary): emulates the splash's post-connect steps to explore screens. */
@RunWith(RobolectricTestRunner.class)
public class OstScratchTest {
    @Test
    public void explore() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        standin.StandIns.start();
        standin.Session.holdLogins();
        Phone phone = new Phone().launch();
        standin.Session.loggedInAtStart(10000);
        for (int i = 0; i < 50 && !(phone.current() instanceof com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity); i++) {
            if (phone.find("跳过") != null) phone.tap("跳过");
            phone.waitFor(200);
        }
        android.app.Dialog policy = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (policy != null && policy.isShowing() && policy.findViewById(com.wellebex.stockwinner.sczq.R.id.read_agreement_cb) != null) {
            ((android.widget.CheckBox) policy.findViewById(com.wellebex.stockwinner.sczq.R.id.read_agreement_cb)).setChecked(true);
            policy.findViewById(com.wellebex.stockwinner.sczq.R.id.ok_btn).performClick();
        }
        phone.waitFor(1000);
        System.out.println("A " + phone.current() + " " + phone.texts());
        Activity home = phone.current();
        if (Boolean.getBoolean("login")) {
            try {
                ActivityJumper.navigate(phone.current(), "1-21-1");
                phone.waitFor(1500);
                System.out.println("L " + phone.current() + " " + phone.texts());
                phone.type("id:accountedit", "100100");
                phone.type("id:password", "111111");
                phone.type("id:safety_password", ((com.wellebex.winner.application.hsactivity.trade.base.items.ImageAffix) phone.find("id:captcha_view")).getCode());
                phone.tap("id:login_btn");
                phone.waitFor(4000);
                System.out.println("L2 " + phone.current() + " " + phone.texts());
                android.app.AlertDialog ad = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
                System.out.println("ALERT " + ad + " " + (ad == null ? "" : org.robolectric.Shadows.shadowOf(ad).getMessage()));
                System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            } catch (Throwable t) {
                System.out.println("LOGINFAIL " + t);
                t.printStackTrace(System.out);
            }
            while (phone.current() != null && phone.current() != home) {
                phone.current().finish();
                phone.waitFor(600);
            }
        }
        if (Boolean.getBoolean("reg")) com.wellebex.winner.sharetransfer.menu.ShareTransferMenu.register(home.getApplication());
        for (String id : System.getProperty("ids", "1-21-39,1-21-58,1-21-4-26,1-21-11,1-21-4-37").split(",")) {
            try {
                if (id.startsWith("C")) ActivityJumper.navigateChecked(phone.current(), id.substring(1), null);
                else if (id.startsWith("N")) com.wellebex.winner.tools.ActivityNavigator.navigate(phone.current(), id.substring(1));
                else ActivityJumper.navigate(phone.current(), id);
                phone.waitFor(Long.getLong("w", 2000));
                if (phone.current() instanceof com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity) {
                    com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity a = (com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity) phone.current();
                    System.out.println("LIST itemCount=" + a.itemCount + " adapterCount=" + a.adapter.getCount() + " data=" + a.adapter.getDataSet() + " lv children=" + a.listView.getChildCount() + " h=" + a.listView.getHeight());
                }
                System.out.println("GOT " + id + " " + phone.current() + " " + phone.texts());
                String taps = System.getProperty("tap." + id);
                if (taps != null) for (String t : taps.split(";")) {
                    if (t.startsWith("type:")) { String[] kv = t.substring(5).split("=", 2); phone.type(kv[0], kv[1]); }
                    else if (t.startsWith("wait")) phone.waitFor(Long.parseLong(t.substring(4)));
                    else if (t.equals("back")) phone.back();
                    else if (t.startsWith("row:")) com.wellebex.winner.sharetransfer.TransferDesk.tapRow(phone, t.substring(4));
                    else if (t.startsWith("last:")) {
                        java.util.List<android.view.View> vs = new java.util.ArrayList<>();
                        withText(phone.current().getWindow().getDecorView(), t.substring(5), vs);
                        android.view.View v = vs.get(vs.size() - 1);
                        while (!v.isClickable() && v.getParent() instanceof android.view.View) v = (android.view.View) v.getParent();
                        v.performClick();
                    }
                    else if (t.startsWith("PICK:")) { String[] kv = t.substring(5).split("=", 2); com.wellebex.winner.sharetransfer.TransferDesk.pick(phone, kv[0], kv[1]); }
                    else if (t.startsWith("pick:")) {
                        android.widget.AutoCompleteTextView ac = (android.widget.AutoCompleteTextView) phone.find(t.substring(5));
                        System.out.println("  popup showing=" + ac.isPopupShowing() + " adapter=" + ac.getAdapter() + " count=" + (ac.getAdapter() == null ? -1 : ac.getAdapter().getCount()));
                        ac.showDropDown();
                        java.lang.reflect.Field pf = android.widget.AutoCompleteTextView.class.getDeclaredField("mPopup");
                        pf.setAccessible(true);
                        android.widget.ListView lv = ((android.widget.ListPopupWindow) pf.get(ac)).getListView();
                        System.out.println("  list=" + lv + " n=" + (lv == null ? -1 : lv.getCount()));
                        lv.performItemClick(lv.getChildAt(0), 0, 0);
                    }
                    else if (t.equals("LOGIN")) {
                        phone.type("id:accountedit", "100100");
                        phone.type("id:password", "111111");
                        phone.type("id:safety_password", ((com.wellebex.winner.application.hsactivity.trade.base.items.ImageAffix) phone.find("id:captcha_view")).getCode());
                        phone.tap("id:login_btn");
                        phone.waitFor(3000);
                    }
                    else if (t.equals("EV")) {
                        android.view.View v = phone.find("id:code_et");
                        while (v != null && !(v instanceof com.wellebex.winner.trade.views.HsTradeNormalEntrustView)) v = (android.view.View) v.getParent();
                        for (String fn : new String[]{"lastResponse", "inquiring", "codeDigits", "stockModel", "marketCode"}) {
                            java.lang.reflect.Field f = com.wellebex.winner.trade.views.HsTradeNormalEntrustView.class.getDeclaredField(fn); f.setAccessible(true);
                            Object o = f.get(v);
                            System.out.println("  EV " + fn + "=" + o + (o instanceof com.wellebex.sdk.net.app.packet.RequestPacket ? " rows=" + ((com.wellebex.sdk.net.app.packet.RequestPacket) o).getRowCount() + " err=" + ((com.wellebex.sdk.net.app.packet.RequestPacket) o).getErrorInfo() + " rs=" + ((com.wellebex.sdk.net.app.packet.RequestPacket) o).getRawResultSet() : ""));
                        }
                        System.out.println("  EV adapter=" + ((android.widget.AutoCompleteTextView) phone.find("id:code_et")).getAdapter());
                    }
                    else if (t.equals("TM")) {
                        Object a = phone.current();
                        java.lang.reflect.Field f = com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity.class.getDeclaredField("tradeAdapter"); f.setAccessible(true);
                        android.widget.BaseAdapter ad = (android.widget.BaseAdapter) f.get(a);
                        System.out.println("  TM adapter count=" + ad.getCount() + " intent=" + ((android.app.Activity) a).getIntent().getExtras());
                        java.lang.reflect.Field lf = com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeTabListActivity.class.getDeclaredField("listView"); lf.setAccessible(true);
                        android.widget.ListView lv = (android.widget.ListView) lf.get(a);
                        System.out.println("  TM list children=" + lv.getChildCount() + " h=" + lv.getHeight() + " vis=" + lv.getVisibility());
                    }
                    else if (t.equals("QL")) {
                        com.wellebex.winner.trade.HsTradeGeneralQueryActivity qa = (com.wellebex.winner.trade.HsTradeGeneralQueryActivity) phone.current();
                        for (String fn : new String[]{"listAdapter", "titleListView", "resultSet", "request"}) {
                            java.lang.reflect.Field f = qa.getClass().getDeclaredField(fn); f.setAccessible(true);
                            Object o = f.get(qa);
                            System.out.println("  QL " + fn + "=" + o + (o instanceof android.widget.Adapter ? " count=" + ((android.widget.Adapter) o).getCount() : "") + (o instanceof com.wellebex.sdk.net.app.packet.RequestPacket ? " rows=" + ((com.wellebex.sdk.net.app.packet.RequestPacket) o).getRowCount() : "") + (o instanceof android.view.ViewGroup ? " children=" + ((android.view.ViewGroup) o).getChildCount() + " h=" + ((android.view.View) o).getHeight() : ""));
                        }
                    }
                    else if (t.equals("BOOK")) {
                        standin.Book b = standin.StandIns.get().book;
                        standin.Book.Account acc = b.account("100100");
                        for (standin.Book.Order o : acc.orders) System.out.println("  ORDER " + o.entrustNo + " " + o.instrument.code + " " + o.stockAccount + " bs=" + o.bs + " p=" + o.price + " n=" + o.amount + " dealt=" + o.dealt + " st=" + o.status + " prop=" + o.prop);
 System.out.println("  VOTES " + acc.votes);
                        System.out.println("  CASH " + acc.cash + " frozen=" + acc.frozen + " pos830001=" + (acc.positions.get("830001") == null ? null : acc.positions.get("830001").amount));
                    }
                    else if (t.startsWith("dlg:")) { android.app.AlertDialog dd = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog(); dd.getButton(Integer.parseInt(t.substring(4))).performClick(); }
                    else phone.tap(t);
                    phone.waitFor(1500);
                    System.out.println("  after " + t + ": " + phone.current() + " " + phone.texts());
                    android.app.AlertDialog ad = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
                    if (ad != null && ad.isShowing()) System.out.println("  ALERT " + org.robolectric.Shadows.shadowOf(ad).getTitle() + " / " + org.robolectric.Shadows.shadowOf(ad).getMessage());
                    System.out.println("  TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
                }
            } catch (Throwable t) {
                System.out.println("FAIL " + id + " " + t);
                t.printStackTrace(System.out);
            }
            while (phone.current() != null && phone.current() != home) {
                phone.current().finish();
                phone.waitFor(600);
            }
        }
    }

    static void withText(android.view.View view, String text, java.util.List<android.view.View> out) {
        if (view.getVisibility() != android.view.View.VISIBLE) return;
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) out.add(view);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) withText(g.getChildAt(i), text, out);
        }
    }
}
