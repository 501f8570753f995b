package com.wellebex.winner.trade.bus.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.TradeDesk;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Book;
import standin.Instrument;

/**
 * C5: market-price orders (市价买入 1-21-4-3, 市价卖出 1-21-4-4): the entrust-type spinner lists the
 * market order kinds of the code's exchange (Shanghai: the two best-five kinds; Shenzhen: its five
 * kinds), the chosen kind goes to the counter as the order's entrust_prop, and the order fills at
 * the market price.
 */
@RunWith(RobolectricTestRunner.class)
public class StockMarketOrderJobTest {

    @Test
    public void marketOrdersCarryTheChosenKindOfTheirExchange() throws Exception {
        Phone phone = TradeDesk.loggedIn("买入").back().waitFor(1000);
        Book.Account account = TradeDesk.book().account(TradeDesk.ACCOUNT);
        Instrument pf = TradeDesk.book().market().find("600000");
        double cash = account.cash;

        View buy = open(phone, "1-21-4-3", TradeStockMarketBuyPage.class, "600000");
        assertEquals(List.of("R-五档即成剩转限", "U-五档即成剩转撤"), kinds(buy));
        ((Spinner) buy.findViewById(R.id.entrustPropSpinner)).setSelection(1);
        TradeDesk.type(buy, R.id.amount_et, "1000");
        String confirm = submit(phone, buy);
        assertTrue(confirm, confirm.contains("证券代码：600000") && confirm.contains("委托方式：U-五档即成剩转撤"));
        Book.Order order = account.orders.get(account.orders.size() - 1);
        assertEquals(List.of("提示", "委托提交成功！ 委托号：" + order.entrustNo, "OK"), TradeDesk.dialogTexts());
        assertEquals(List.of("1", "U", 1000L, 1000L), List.of(order.bs, order.prop, order.amount, order.dealt));
        double paid = Book.round2(pf.last() * 1000);
        assertEquals(cash - paid - Book.fare(paid), account.cash, 0.001);

        long held = account.position("000001").amount;
        View sell = open(phone.back().waitFor(1000), "1-21-4-4", TradeStockMarketSellPage.class, "000001");
        assertEquals(List.of("Q-对手方最优价格", "S-本方最优价格", "T-即时成交剩余撤销", "U-五档即成剩转撤",
                "V-全额成交或撤销"), kinds(sell));
        TradeDesk.type(sell, R.id.amount_et, "500");
        confirm = submit(phone, sell);
        assertTrue(confirm, confirm.contains("证券代码：000001") && confirm.contains("委托方式：Q-对手方最优价格"));
        order = account.orders.get(account.orders.size() - 1);
        assertEquals(List.of("2", "Q", 500L), List.of(order.bs, order.prop, order.dealt));
        assertEquals(held - 500, account.position("000001").amount);
    }

    private static View open(Phone phone, String id, Class<? extends View> page, String code) {
        TradeDesk.taps(TradeDesk.home(phone), "更多", id.equals("1-21-4-3") ? "市价买入" : "市价卖出");
        View view = TradeDesk.find(phone.waitFor(1500), page);
        TradeDesk.pickCode(phone, view, code);
        return view;
    }

    private static List<String> kinds(View page) {
        Spinner spinner = (Spinner) page.findViewById(R.id.entrustPropSpinner);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            out.add(String.valueOf(spinner.getItemAtPosition(i)));
        }
        return out;
    }

    private static String submit(Phone phone, View page) {
        page.findViewById(R.id.trade_ok_btn).performClick();
        phone.waitFor(500);
        String confirm = String.join("\n", TradeDesk.dialogTexts());
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);
        return confirm;
    }
}
