package com.wellebex.winner.sharetransfer.activity.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;
import com.wellebex.winner.trade.TradeDesk;
import com.wellebex.winner.views.widget.HsAddSubEditText;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * G5: market-maker (market-price) buy and sell of a share transfer security (1-21-30-22/23): the code
 * picked from the search list selects the share transfer shareholder account and shows the five
 * levels, the holdings of the share transfer market show below the form, the confirmation repeats the
 * order with its protection price, and the order (kind Q, the counterparty's best price) reaches the
 * stand-in's book and fills at the market price.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferMarketBuyJobTest {

    @Test
    public void marketBuyAndSellFillInTheBook() throws Exception {
        Phone phone = TransferDesk.fromTradeTab(TransferDesk.started(), "三板委托", "做市买入");
        assertTrue(phone.texts().toString(), phone.current() instanceof TransferMarketBuyActivity);
        assertEquals("股票名称/代码", ((android.widget.TextView) phone.find("id:entrust_code_et")).getHint().toString());
        // the share transfer holdings below the form: 830001, 5000 shares worth 61750.00 at 12.35
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("模拟科技", "61750.00", "5000")));

        pick(phone);
        List<String> texts = phone.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("B100100001", "模拟科技", "全国股转系统",
                "对手方最优价格", "卖一", "12.36", "买一", "12.35", "12.35 (-1.20%)")));
        enter(phone, "12.50", "1000");
        assertTrue(phone.texts().toString(), phone.texts().contains("买入￥12,500.00"));
        // 可买 at the protection price: 500,000.00 of cash buys 39900 shares (whole hundreds, fees included)
        assertEquals("39900", phone.texts().get(phone.texts().indexOf("可买") + 1));
        phone.tap("id:btn_submit");
        String confirm = TransferDesk.alert();
        for (String line : List.of("委托确认", "股东账户：B100100001", "证券代码：830001", "证券名称：模拟科技",
                "委托方式：对手方最优价格", "保护限价：12.50", "委托数量：1000", "委托方向：买入")) {
            assertTrue(confirm, confirm.contains(line));
        }
        TransferDesk.confirm(phone);
        standin.Book.Account account = TransferDesk.account();
        standin.Book.Order buy = account.orders.get(account.orders.size() - 1);
        assertTrue(TransferDesk.alert(), TransferDesk.alert().contains("委托成功. 委托编号：" + buy.entrustNo));
        assertEquals("830001", buy.instrument.code);
        assertEquals("1", buy.bs);
        assertEquals("Q", buy.prop);
        // filled at once at the market price 12.35, below the protection price
        assertEquals(1000, buy.dealt);
        assertEquals(6000, account.positions.get("830001").amount);
        assertEquals(500000.00 - 12350.00 - 5.00, account.cash, 0.001);

        TransferDesk.answer(phone, DialogInterface.BUTTON_NEGATIVE);
        phone.back().waitFor(500);
        TradeDesk.taps(phone, "做市卖出");
        phone.waitFor(500);
        assertTrue(phone.texts().toString(), phone.current() instanceof TransferMarketSellActivity);
        pick(phone);
        // the shares bought today are not sellable yet
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("B100100001", "可卖", "5000")));
        enter(phone, "12.00", "500");
        phone.tap("id:btn_submit");
        confirm = TransferDesk.alert();
        assertTrue(confirm, confirm.contains("保护限价：12.00") && confirm.contains("委托方向：卖出"));
        TransferDesk.confirm(phone);
        standin.Book.Order sell = account.orders.get(account.orders.size() - 1);
        assertTrue(TransferDesk.alert(), TransferDesk.alert().contains("委托编号：" + sell.entrustNo));
        assertEquals("2", sell.bs);
        assertEquals(500, sell.dealt);
        assertEquals(5500, account.positions.get("830001").amount);

        // a lone separator in the protection price counts as 0 for the + button
        HsAddSubEditText price = (HsAddSubEditText) phone.find("id:edit_price_protect");
        price.getEditText().setText(".");
        price.findViewById(com.wellebex.winner.trades.R.id.text_number_add).performClick();
        assertEquals("0.01", price.getText());
    }

    /** Types the start of 830001 into the code field and taps its row in the search list. */
    private static void pick(Phone phone) {
        phone.type("id:entrust_code_et", "83000").waitFor(1500);
        TransferDesk.tapRow(phone, "模拟科技");
        phone.waitFor(2000);
    }

    /** Types the protection price and the amount into their fields (each an HsAddSubEditText). */
    private static void enter(Phone phone, String price, String amount) {
        ((HsAddSubEditText) phone.find("id:edit_price_protect")).getEditText().setText(price);
        ((HsAddSubEditText) phone.find("id:edit_amount")).getEditText().setText(amount);
        phone.waitFor(1000);
    }
}
