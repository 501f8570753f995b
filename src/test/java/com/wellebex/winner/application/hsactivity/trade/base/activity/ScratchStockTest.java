package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.TradeDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchStockTest {
    @Test
    public void explore() throws Exception {
        Phone phone = TradeDesk.loggedIn(System.getProperty("fn", "银证"));
        phone.waitFor(2000);
        System.out.println("A " + phone.current() + " " + phone.texts());
        System.out.println("dialog " + TradeDesk.dialogTexts() + " toast " + TradeDesk.toast());
        for (String q : System.getProperty("q", "").split(",")) {
            if (q.isEmpty()) continue;
            if (q.startsWith("type:")) { String[] kv = q.substring(5).split("="); phone.type("id:" + kv[0], kv[1]); continue; }
            if (q.startsWith("dlg:")) { TradeDesk.tapDialog(phone, Integer.parseInt(q.substring(4))); System.out.println("after dlg " + TradeDesk.dialogTexts() + " toast " + TradeDesk.toast() + " " + phone.texts()); continue; }
            try { TradeDesk.tapRow(phone, phone.current().getWindow().getDecorView(), q); phone.waitFor(2000); } catch (Throwable e) {
                try { phone.tap(q); phone.waitFor(2000); } catch (Throwable t) { System.out.println("no " + q); continue; } }
            System.out.println("Q " + q + " " + phone.current() + " " + phone.texts());
            System.out.println("dialog " + TradeDesk.dialogTexts() + " toast " + TradeDesk.toast());
            if (System.getProperty("bank") != null) {
                com.wellebex.winner.network.TradeRequests.queryBankAccounts(new android.os.Handler() {
                    @Override public void handleMessage(android.os.Message msg) {
                        com.wellebex.sdk.common.net.message.ResponseMessage m = (com.wellebex.sdk.common.net.message.ResponseMessage) msg.obj;
                        System.out.println("B fn=" + m.getFunctionId() + " fno=" + m.getFunctionNo() + " rc=" + m.getReturnCode() + " err=" + m.getErrorNo() + " " + m.getErrorInfo() + " body=" + (m.getBody() == null ? null : m.getBody().length));
                    }
                });
                phone.waitFor(1500);
                final Object act = phone.current();
                java.lang.reflect.Field qf = act.getClass().getDeclaredField("queryCallback"); qf.setAccessible(true);
                final com.wellebex.winner.tools.ResponseHandler orig = (com.wellebex.winner.tools.ResponseHandler) qf.get(act);
                qf.set(act, new com.wellebex.winner.tools.ResponseHandler() {
                    @Override public void onComplete() { System.out.println("QC complete"); orig.onComplete(); }
                    @Override public void handleMessage(android.os.Message msg) {
                        com.wellebex.sdk.common.net.message.ResponseMessage m = (com.wellebex.sdk.common.net.message.ResponseMessage) msg.obj;
                        System.out.println("QC fn=" + m.getFunctionId() + " fno=" + m.getFunctionNo() + " rc=" + m.getReturnCode() + " err=" + m.getErrorNo());
                        orig.handleMessage(msg);
                    }
                    @Override public void onMessageReceived(android.os.Message msg) { }
                });
                java.lang.reflect.Method lm = act.getClass().getDeclaredMethod("loadBankAccounts"); lm.setAccessible(true); lm.invoke(act);
                phone.waitFor(1500);
                for (String fn : new String[]{"stockAccounts", "accountType"}) { try { java.lang.reflect.Field f = act.getClass().getDeclaredField(fn); f.setAccessible(true); Object v = f.get(act); System.out.println("  " + fn + "=" + (v instanceof Object[] ? java.util.Arrays.toString((Object[]) v) : v)); } catch (Exception e) { System.out.println(e); } }
            }
            if (System.getProperty("dump") != null) dump(phone.current().getWindow().getDecorView(), "");
        }
    }

    static void dump(View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " " + (v.getId() > 0x7f000000 ? v.getResources().getResourceEntryName(v.getId()) : "") + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "") + " vis=" + v.getVisibility() + " h=" + v.getHeight() + " w=" + v.getWidth() + (v instanceof android.widget.AdapterView ? " count=" + (((android.widget.AdapterView) v).getAdapter() == null ? -1 : ((android.widget.AdapterView) v).getAdapter().getCount()) : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }
}
