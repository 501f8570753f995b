package com.wellebex.winner.application.hsactivity.trade.futures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * F7: futures trading (the trade home's 期货 page): its 普通委托 asks for the login to the futures account
 * (trade type 期货) and opens; it takes IF2612 and a 买开 (buy to open) order at the last price deals
 * at once; 当日委托 lists it, 查询资金 shows the margin it holds, 查询持仓 shows the long position, and its
 * 平仓 button opens the order screen with the contract and amount for a 卖平 (sell to close) that closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class FuturesTradeJobTest {

    /** The screen row (top) of the last view showing each text. */
    private static List<Integer> tops(Phone phone, String... texts) {
        List<Integer> out = new java.util.ArrayList<>();
        for (String t : texts) {
            List<android.view.View> found = new java.util.ArrayList<>();
            com.wellebex.winner.tools.AtHome.withText(phone.current().getWindow().getDecorView(), t, found);
            int[] at = new int[2];
            found.get(found.size() - 1).getLocationOnScreen(at);
            out.add(at[1]);
        }
        return out;
    }

    private static String text(Phone phone, String id) {
        return ((android.widget.TextView) phone.find("id:" + id)).getText().toString();
    }

    @Test
    public void openOrderQueriesAndClosePosition() throws Exception {
        Phone phone = FuturesTradeRulesTest.loggedIn("333333");
        assertTrue(phone.texts().toString(), phone.current() instanceof FuturesPuTongWeiTuoActivity);
        standin.Book.Account account = standin.StandIns.get().book.account("100300");

        FuturesTradeRulesTest.order(phone, "1");
        // the contract's quote: best bid and ask, and its price limits (涨停 above 跌停)
        standin.Instrument contract = standin.StandIns.get().market.find("IF2612");
        assertEquals(standin.Book.fmt(contract.bids()[0], 1), text(phone, "ftt_buy1_price_tv"));
        assertEquals(standin.Book.fmt(contract.asks()[0], 1), text(phone, "ftt_sell1_price_tv"));
        assertEquals(standin.Book.fmt(contract.upLimit(), 1), text(phone, "dailylimit_tv"));
        assertEquals(standin.Book.fmt(contract.downLimit(), 1), text(phone, "limitdown_tv"));
        phone.tap("id:buy_open").waitFor(500);
        String confirm = TransferDesk.dialogTexts().toString();
        assertTrue(confirm, confirm.contains("合约代码：IF2612\n委托价格：3674.8\n委托数量：1\n买卖方向：买入\n开平方向：开仓"));
        TransferDesk.confirm(phone);
        assertTrue(TransferDesk.alert(), TransferDesk.alert().startsWith("交易提示\n委托成功,委托编号："));
        standin.FuturesTrade.Order open = account.futuresOrders.get(0);
        assertEquals("8", open.status);
        assertEquals(1, open.dealt);

        phone.back().waitFor(500);
        TransferDesk.tapLast(phone, "当日委托").waitFor(1500);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("沪深300指数期货2612", "买入开仓", "3674.8", "已成")));
        // the row's cells side by side under their titles (name, price, dealt on one line); no search box above
        List<Integer> line = tops(phone, "沪深300指数期货2612", "3674.8", "已成");
        assertEquals(line.toString(), 1, new java.util.HashSet<>(line.subList(0, 2)).size());
        assertTrue(line.toString(), line.get(2) > line.get(0));
        assertTrue(!phone.find("id:search_btn").isShown() && !phone.find("id:startdateET").isShown());
        // one lot of IF2612 at 3674.8 holds 3674.8 x 300 x 12% margin
        phone.back().waitFor(500);
        TransferDesk.tapLast(phone, "查询资金").waitFor(1500);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("可用资金:", "367707.20", "占用保证金:", "132292.80")));
        phone.back().waitFor(500);
        TransferDesk.tapLast(phone, "查询持仓").waitFor(1500);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("沪深300指数期货2612", "买", "1", "3674.80")));
        line = tops(phone, "沪深300指数期货2612", "3674.80");
        assertEquals(line.toString(), 1, new java.util.HashSet<>(line.subList(0, 2)).size());

        TransferDesk.tapLast(phone, "平仓").waitFor(500);
        TransferDesk.confirm(phone);
        assertTrue(phone.texts().toString(), phone.current() instanceof FuturesPuTongWeiTuoActivity
                && phone.texts().containsAll(List.of("IF2612", "可平买：", "1.0")));
        assertEquals("1", ((android.widget.TextView) phone.find("id:weituo_amount_et")).getText().toString());
        phone.tap("id:sale_close").waitFor(500);
        confirm = TransferDesk.dialogTexts().toString();
        assertTrue(confirm, confirm.contains("委托数量：1\n买卖方向：卖出\n开平方向：平仓"));
        TransferDesk.confirm(phone);
        assertTrue(TransferDesk.alert(), TransferDesk.alert().startsWith("交易提示\n委托成功,委托编号："));
        standin.FuturesTrade.Order close = account.futuresOrders.get(1);
        assertEquals("2", close.direction);
        assertEquals(1, close.dealt);
        phone.back().waitFor(1500);
        assertTrue(phone.texts().toString(), phone.current() instanceof FuturesChiCangActivity
                && !phone.texts().contains("沪深300指数期货2612"));
        assertEquals("你没有持仓信息！", TransferDesk.toast());
        assertEquals(500000.00, account.derivativeCash.get("futures"), 0.001);

        // the trade home's 期货 shortcuts go on with the futures account logged in (no new login)
        for (int i = 0; i < 5 && !(phone.current() instanceof com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity); i++) {
            phone.back().waitFor(500);
        }
        com.wellebex.winner.trade.TradeDesk.tradeTab(phone);
        TransferDesk.tapLast(phone, "查询资金").waitFor(1500);
        assertTrue(phone.texts().toString(), phone.current() instanceof FuturesZiJinActivity
                && phone.texts().containsAll(List.of("可用资金:", "500000.00")));
    }
}
