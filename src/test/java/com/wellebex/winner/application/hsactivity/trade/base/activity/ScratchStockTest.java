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
        Phone phone = TradeDesk.loggedIn("买入");
        View buy = TradeDesk.find(phone, com.wellebex.winner.trade.bus.stock.TradeStockEntrustBuyPage.class);
        TradeDesk.pickCode(phone, buy, "600000");
        TradeDesk.type(buy, com.wellebex.winner.trades.R.id.amount_et, "1000");
        buy.findViewById(com.wellebex.winner.trades.R.id.trade_ok_btn).performClick();
        phone.waitFor(500);
        TradeDesk.tapDialog(phone, android.content.DialogInterface.BUTTON_POSITIVE);
        TradeDesk.tapDialog(phone, android.content.DialogInterface.BUTTON_POSITIVE);
        phone.tap("查询").waitFor(1000);
        phone.waitFor(2000);
        System.out.println("A " + phone.current() + " " + phone.texts());
        System.out.println("dialog " + TradeDesk.dialogTexts() + " toast " + TradeDesk.toast());
        for (String q : System.getProperty("q", "当日委托").split(",")) {
            try { TradeDesk.tapRow(phone, phone.current().getWindow().getDecorView(), q); phone.waitFor(1500); } catch (Exception e) { System.out.println("no " + q); continue; }
            phone.waitFor(2000);
            System.out.println("Q " + q + " " + phone.current() + " " + phone.texts());
            System.out.println("dialog " + TradeDesk.dialogTexts() + " toast " + TradeDesk.toast());
            if (System.getProperty("money") != null) {
                com.wellebex.winner.network.TradeRequests.sendCashQuery(new android.os.Handler() {
                    @Override public void handleMessage(android.os.Message msg) {
                        com.wellebex.sdk.common.net.message.ResponseMessage m = (com.wellebex.sdk.common.net.message.ResponseMessage) msg.obj;
                        System.out.println("M fn=" + m.getFunctionId() + " err=" + m.getErrorNo() + " " + m.getErrorInfo() + " data=" + (m.getData() == null ? null : m.getData().length));
                        com.wellebex.a.c.a.a.message.MultiRecordResponse r = new com.wellebex.a.c.a.a.message.MultiRecordResponse(m.getData());
                        System.out.println("  rows=" + r.getRowCount() + " raw=" + r.getRawResultSet() + " err=" + r.getErrorNo());
                        try { System.out.println("  stockRows=" + java.util.Arrays.toString(r.getStockRows())); } catch (Throwable t) { t.printStackTrace(System.out); }
                    }
                });
                phone.waitFor(1500);
            }
            if (System.getProperty("dump") != null) dump(phone.current().getWindow().getDecorView(), "");
            phone.back().waitFor(500);
        }
    }

    static void dump(View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " " + (v.getId() > 0x7f000000 ? v.getResources().getResourceEntryName(v.getId()) : "") + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "") + " vis=" + v.getVisibility() + " h=" + v.getHeight() + " w=" + v.getWidth() + (v instanceof android.widget.AdapterView ? " count=" + (((android.widget.AdapterView) v).getAdapter() == null ? -1 : ((android.widget.AdapterView) v).getAdapter().getCount()) : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }
}
