package com.wellebex.winner.application.hsactivity.trade.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.TradeDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Book;

/**
 * C15: exercising warrants (权证行权, 1-21-4-15): the six-digit warrant code brings the warrants that
 * may be exercised, the confirmed exercise (entrust_prop P) reaches the counter, and the account
 * gets the shares for the strike price (1000 x 6.50). 基金分拆 / 基金合并 of the same menu split a graded LOF's
 * exchange-side shares and merge them back.
 */
@RunWith(RobolectricTestRunner.class)
public class WarrantExerciseJobTest {

    @Test
    public void warrantsAreExercisedForShares() throws Exception {
        Phone phone = TradeDesk.tradeTab(TradeDesk.started());
        phone.tap("买入").waitFor(1000);
        TradeDesk.login(phone, "100200", "222222");
        Book.Account account = TradeDesk.book().account("100200");
        long shares = account.position("600000").amount;
        double cash = account.cash;

        TradeDesk.taps(phone, "更多", "权证行权");
        phone.waitFor(2000);
        assertTrue(phone.current() instanceof QuanZhengActivity);
        phone.type("id:quanzheng_code_et", "580999").waitFor(2000);
        List<String> shown = phone.texts();
        assertTrue(shown.toString(), shown.containsAll(List.of("权证行权", "沪A-A100200001", "可用资金", "20000.00", "可行权数量", "5000")));

        phone.type("id:amount_et", "1000").tap("id:ok_button").waitFor(500);
        assertEquals(List.of("确认行权", "股东代码：A100200001\n权证名称：浦发认购\n行权代码：580999\n行权数量：1000", "OK", "Cancel"),
                TradeDesk.dialogTexts());
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);
        assertEquals("委托成功！", TradeDesk.toast());
        Book.Order order = account.orders.get(account.orders.size() - 1);
        assertEquals(List.of("580999", "P", 1000L), List.of(order.instrument.code, order.prop, order.dealt));
        assertEquals(4000, account.position("580999").amount);
        assertEquals(shares + 1000, account.position("600000").amount);
        assertEquals(cash - 6500.00, account.cash, 0.001);

        // 基金分拆 of the same menu (FundSplitActivity "1-21-4-24"): its fields show what they take, its button what it does
        phone.back();
        TradeDesk.taps(phone, "更多", "基金分拆");
        phone.waitFor(1000);
        assertTrue(phone.current() instanceof FundSplitActivity);
        assertEquals("分拆数量", String.valueOf(((android.widget.TextView) phone.find("id:amount_et")).getHint()));
        assertEquals("分拆", ((android.widget.TextView) phone.find("id:submit_button")).getText().toString());
        // the LOF 160706: no shares to split (7610), and the split (7604) is refused, the fund not being graded
        phone.type("id:fundcode_et", "160706").waitFor(2500);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("华夏沪深300LOF", "0.00")));
        phone.type("id:amount_et", "100").tap("id:submit_button").waitFor(1000);
        assertEquals(List.of("交易结果", "华夏沪深300LOF不是分级基金，不能分拆或合并", "OK"), TradeDesk.dialogTexts());
        // the graded LOF 160799, 1000 of whose exchange-side shares the account holds: 300 split (7604)
        account.lofShares.put("160799", 1000.0);
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);
        phone.type("id:fundcode_et", "160799").waitFor(2500);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("模拟分级LOF", "1000.00")));
        phone.type("id:amount_et", "300").tap("id:submit_button").waitFor(1000);
        assertTrue(TradeDesk.dialogTexts().toString(), TradeDesk.dialogTexts().get(1).matches("委托成功! 委托号: \\d+"));
        assertEquals(700.0, account.lofShares.get("160799"), 0.001);
        // 基金合并 ("1-21-4-25"): the 300 split shares offered (7610) and merged back (7603)
        phone.back();
        TradeDesk.taps(phone, "更多", "基金合并");
        phone.type("id:fundcode_et", "160799").waitFor(2500);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("模拟分级LOF", "300.00")));
        phone.type("id:amount_et", "300").tap("id:submit_button").waitFor(500);
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);
        assertTrue(TradeDesk.dialogTexts().toString(), TradeDesk.dialogTexts().get(1).matches("委托成功! 委托号: \\d+"));
        assertEquals(1000.0, account.lofShares.get("160799"), 0.001);
    }
}
