package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;
import com.wellebex.winner.trade.TradeDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * F5: Hong Kong shares through the Shenzhen Connect (深港通, 1-21-58, after the trade login): a buy
 * on the 买入 page through the Connect shareholder account, and the next day a sell on the 卖出 page;
 * the orders reach the stand-in's book, settled in yuan at the HKD rate.
 */
@RunWith(RobolectricTestRunner.class)
public class SHStockJobTest {

    @Test
    public void buyAndNextDaySellReachTheBook() throws Exception {
        Phone phone = TransferDesk.started();
        TradeDesk.tapThrough(TradeDesk.tradeTab(phone), TransferDesk.ACCOUNT, TransferDesk.PASSWORD, "深港通", "买入");
        List<String> texts = phone.texts();
        assertTrue(texts.toString(), phone.current() instanceof SHStockTabActivity);
        assertTrue(texts.toString(), texts.containsAll(List.of("深港通", "买入", "卖出", "撤单", "持仓")));

        pick(phone, "00005");
        texts = phone.texts();
        // the Connect account, the last price 62.600 and the previous close 62.350 of the quote
        assertTrue(texts.toString(), texts.containsAll(List.of("深港通-0100100001", "62.600", "62.350")));
        TransferDesk.type(phone, "price_et", "62.650");
        TransferDesk.type(phone, "amount_et", "400");
        phone.tap("委托");
        List<String> confirm = TransferDesk.dialogTexts();
        assertTrue(confirm.toString(), confirm.contains("股东代码：0100100001\n证券名称：汇丰控股\n产品代码：00005\n"
                + "委托价格：62.650\n委托数量：400\n买卖方向：委托买入"));
        TransferDesk.confirm(phone);
        standin.Book.Account account = TransferDesk.account();
        standin.Book.Order buy = account.orders.get(account.orders.size() - 1);
        assertTrue(TransferDesk.alert(), TransferDesk.alert().endsWith("委托提交成功！ 委托号：" + buy.entrustNo));
        // at or above the market price: dealt at 62.600 HKD, 22768.87 yuan and 5.69 fare
        assertEquals("1", buy.bs);
        assertEquals(400, buy.dealt);
        assertEquals(400, account.positions.get("00005").amount);
        assertEquals(500000.00 - 22768.87 - 5.69, account.cash, 0.001);
        TransferDesk.confirm(phone);

        // the next day the shares may be sold
        account.positions.get("00005").boughtToday = 0;
        phone.tap("卖出").waitFor(1000);
        pick(phone, "00005");
        TransferDesk.type(phone, "price_et", "62.500");
        TransferDesk.type(phone, "amount_et", "400");
        TransferDesk.tap(phone, "trade_ok_btn");
        TransferDesk.confirm(phone);
        standin.Book.Order sell = account.orders.get(account.orders.size() - 1);
        assertTrue(TransferDesk.alert(), TransferDesk.alert().endsWith("委托提交成功！ 委托号：" + sell.entrustNo));
        assertEquals("2", sell.bs);
        assertEquals(400, sell.dealt);
        assertFalse(account.positions.containsKey("00005"));
        assertEquals(500000.00 - 22768.87 - 5.69 + 22768.87 - 5.69 - 11.38, account.cash, 0.001);
    }

    private static void pick(Phone phone, String code) throws Exception {
        TransferDesk.type(phone, "code_et", code).waitFor(500);
        TransferDesk.pick(phone, (AutoCompleteTextView) TransferDesk.inSight(phone, "code_et"));
        phone.waitFor(1000);
    }
}
