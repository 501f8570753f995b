package com.wellebex.winner.application.hsactivity.trade.multibank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.Spinner;

import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.TradeDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.Book;

/**
 * C10: the master/secondary transfer (交易 → 转账 → 多银行 → 主辅划转, 1-21-7-4) lists the client's fund accounts with their
 * banks and balances; money moved from the secondary account to the main one shows in both
 * balances on the screen and in the book; the one-key collection (1-21-7-5) then moves the rest into the
 * main account, and the day's details (1-21-7-6) list both moves on both accounts; 余额查询 (1-21-7-8) lists
 * the client's banks and gives each one's balance for its bank password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the collection list shows both accounts' rows
public class MasterSlaveTransferJobTest {

    @Test
    public void moneyMovesFromTheSecondaryToTheMainAccount() throws Exception {
        Phone phone = TradeDesk.loggedIn("买入").back().waitFor(1000);
        TradeDesk.taps(phone, "转账", "多银行", "主辅划转");
        phone.waitFor(1500);
        assertTrue(phone.current() instanceof MultiBankMasterSlaveActivity);
        Book.Account main = TradeDesk.book().account(TradeDesk.ACCOUNT);
        Book.Account secondary = TradeDesk.book().account("100102");
        double mainCash = main.cash;
        double secondaryCash = secondary.cash;

        ((Spinner) phone.find("id:outAccountSpinner")).setSelection(1);
        phone.waitFor(1000);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("[招商银行100102 辅账户]",
                Book.fmt(secondaryCash, 2), "[工商银行100100 主账户]", Book.fmt(mainCash, 2))));

        phone.type("id:balance", "1000");
        phone.tap("确定");
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("主辅资金划转", "转账成功！", "关闭"), TradeDesk.dialogTexts());
        assertEquals(secondaryCash - 1000, secondary.cash, 0.001);
        assertEquals(mainCash + 1000, main.cash, 0.001);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of(Book.fmt(secondaryCash - 1000, 2),
                Book.fmt(mainCash + 1000, 2))));

        // 一键汇集 (1-21-7-5) lists the accounts with what may be collected, and collects it into the main one
        phone.back().waitFor(500);
        TradeDesk.tapRow(phone, phone.current().getWindow().getDecorView(), "一键汇集");
        phone.waitFor(1500);
        assertTrue(phone.current() instanceof MultiBankFastTransferActivity);
        String left = Book.fmt(secondaryCash - 1000, 2).replace(",", "");
        List<String> shown = phone.texts();
        assertTrue(shown.toString(), shown.containsAll(List.of("100100", "主账户", "100102", "招商银行", "辅账户", left)));
        phone.tap("id:huiji").waitFor(500);
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("一键汇集", "转账成功", "关闭"), TradeDesk.dialogTexts());
        assertEquals(0, secondary.cash, 0.001);
        assertEquals(mainCash + secondaryCash, main.cash, 0.001);

        // 当日资金明细 (1-21-7-6) lists the day's moves of both accounts
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_NEGATIVE);
        phone.back().waitFor(500);
        TradeDesk.tapRow(phone, phone.current().getWindow().getDecorView(), "当日资金明细");
        phone.waitFor(1000);
        assertTrue(phone.current() instanceof MultiBankTodayMoneyDetailActivity);
        shown = phone.texts();
        assertTrue(shown.toString(), shown.containsAll(List.of("100100", "转入(自100102)", "1000.00", left,
                "100102", "转出(至100100)", "-1000.00", "-" + left)));

        // 余额查询 (1-21-7-8) lists the client's banks (9601), the main one first; a bank's balance is
        // refused for a wrong bank password and given for the right one (502)
        phone.back().waitFor(500);
        TradeDesk.tapRow(phone, phone.current().getWindow().getDecorView(), "余额查询");
        phone.waitFor(1500);
        Spinner banks = (Spinner) phone.find("id:bankTypeSpinner");
        assertEquals(List.of("工商银行", "招商银行"), List.of(banks.getItemAtPosition(0).toString(), banks.getItemAtPosition(1).toString()));
        phone.type("id:bankpwd", "654321");
        phone.tap("确定").waitFor(1000);
        assertTrue(TradeDesk.dialogTexts().toString(), TradeDesk.dialogTexts().contains("银行密码错误"));
        phone.type("id:bankpwd", "123456");
        phone.tap("确定").waitFor(1000);
        assertEquals(List.of("余额查询", "银行余额为：80000.00", "关闭"), TradeDesk.dialogTexts());
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_NEGATIVE);
        // as on a device, the spinner tells its listener of the pick once it lays out the picked item
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            banks.setSelection(1);
            phone.waitFor(500);
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
        phone.type("id:bankpwd", "123456");
        phone.tap("确定").waitFor(1000);
        assertEquals(List.of("余额查询", "银行余额为：50000.00", "关闭"), TradeDesk.dialogTexts());
    }
}
