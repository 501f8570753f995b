package com.wellebex.winner.application.hsactivity.trade.multibank;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.widget.Spinner;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.TradeDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Book;

/**
 * C10: the master/secondary transfer (1-21-7-4): without an amount the screen says so; more than
 * the secondary account's cash is confirmed, refused by the counter with the sum that may be
 * moved, and both accounts keep their cash.
 */
@RunWith(RobolectricTestRunner.class)
public class MasterSlaveTransferRulesTest {

    @Test
    public void anEmptyAmountOrOneOverTheCashIsRefused() throws Exception {
        Phone phone = TradeDesk.loggedIn("买入").back().waitFor(1000);
        TradeDesk.taps(phone, "转账", "多银行", "主辅划转");
        phone.waitFor(1500);
        Book.Account main = TradeDesk.book().account(TradeDesk.ACCOUNT);
        Book.Account secondary = TradeDesk.book().account("100102");
        double mainCash = main.cash;
        double secondaryCash = secondary.cash;
        ((Spinner) phone.find("id:outAccountSpinner")).setSelection(1);
        phone.waitFor(1000);

        phone.tap("确定").waitFor(500);
        assertEquals(List.of("主辅资金划转", "转账金额不能为空", "关闭"), TradeDesk.dialogTexts());
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_NEGATIVE);

        String over = Book.fmt(secondaryCash + 1000, 2);
        phone.type("id:balance", over);
        phone.tap("确定").waitFor(500);
        assertEquals(List.of("主辅资金划转", "确定要转金额数量为" + over, "确定", "取消"), TradeDesk.dialogTexts());
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("提示", "可划转资金不足，可划转" + Book.fmt(secondaryCash, 2) + "元", "OK"), TradeDesk.dialogTexts());
        assertEquals(secondaryCash, secondary.cash, 0.001);
        assertEquals(mainCash, main.cash, 0.001);
    }
}
