package com.wellebex.winner.trade.query.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.TradeDesk;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustBuyPage;
import com.wellebex.winner.trades.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Book;

/**
 * C6: an order below the market stays open and holds cash; the cancel tab (1-21-4-5) lists it,
 * a tap asks for confirmation with its fields, the counter takes the cancel, the book shows it
 * cancelled with the cash free again, and the refreshed list no longer offers it.
 */
@RunWith(RobolectricTestRunner.class)
public class StockCancelJobTest {

    @Test
    public void anOpenOrderIsListedCancelledAndItsCashFreed() throws Exception {
        Phone phone = TradeDesk.loggedIn("买入");
        Book.Account account = TradeDesk.book().account(TradeDesk.ACCOUNT);
        double enable = account.enableBalance();
        // an open order: a buy at the down limit
        View buy = TradeDesk.find(phone, TradeStockEntrustBuyPage.class);
        TradeDesk.pickCode(phone, buy, "600036");
        String price = Book.fmt(TradeDesk.book().market().find("600036").downLimit(), 2);
        TradeDesk.type(buy, R.id.price_et, price);
        TradeDesk.type(buy, R.id.amount_et, "200");
        buy.findViewById(R.id.trade_ok_btn).performClick();
        phone.waitFor(500);
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);
        Book.Order order = account.orders.get(account.orders.size() - 1);
        assertEquals("2", order.status);
        assertTrue(account.enableBalance() < enable);

        phone.tap("撤单").waitFor(2000);
        View page = TradeDesk.find(phone, TradeWithdrawPage.class);
        List<String> listed = TradeDesk.texts(page);
        assertTrue(listed.toString(), listed.containsAll(List.of("招商银行", "买入", price, "200", "已报", order.entrustNo)));

        TradeDesk.tap(phone, page, "招商银行");
        assertEquals(List.of("确定撤单", "股东账号：", "A100100001", "证券代码：", "600036", "证券名称：", "招商银行",
                "委托价格：", price, "委托数量：", "200", "确定", "取消"), TradeDesk.dialogTexts());
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("提示", "撤单已提交，委托编号:" + order.cancelNo, "OK"), TradeDesk.dialogTexts());
        assertEquals("6", order.status);
        assertEquals(enable, account.enableBalance(), 0.001);

        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);
        phone.waitFor(1000);
        assertFalse(TradeDesk.texts(page).toString(), TradeDesk.texts(page).contains("招商银行"));
    }
}
