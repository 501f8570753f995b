package com.wellebex.winner.application.hsactivity.trade.stock;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.TradeDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Book;

/**
 * C9: securities to bank (1-21-6, 证券转银行): the screen's own checks of an empty fund password
 * and of an empty amount, and the counter's refusal of more than the cash that may be taken out,
 * shown with that amount while the cash, the bank balance and the transfers stay as they were.
 */
@RunWith(RobolectricTestRunner.class)
public class BankTransferRulesTest {

    @Test
    public void aTransferOutWithoutPasswordOrAmountOrOverTheCashIsStopped() throws Exception {
        Phone phone = TradeDesk.loggedIn("银证");
        TradeDesk.tapRow(phone, phone.current().getWindow().getDecorView(), "证券转银行");
        Book.Account account = TradeDesk.book().account(TradeDesk.ACCOUNT);
        Book.Bank bank = account.banks.get(0);
        double cash = account.cash;
        double inBank = bank.balance;
        int transfers = account.transfers.size();

        phone.type("id:balance", "1000");
        phone.tap("确定").waitFor(1500);
        assertEquals("资金密码不能为空！", TradeDesk.toast());
        assertEquals(List.of(), TradeDesk.dialogTexts());

        phone.type("id:balance", "");
        phone.type("id:securitiespwd", TradeDesk.PASSWORD);
        phone.tap("确定").waitFor(1500);
        assertEquals(List.of("请输入金额", "确定"), TradeDesk.dialogTexts());
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_NEGATIVE);

        String fetchable = Book.fmt(TradeDesk.book().fetchBalance(account), 2);
        phone.type("id:balance", "600000");
        phone.type("id:securitiespwd", TradeDesk.PASSWORD);
        phone.tap("确定").waitFor(1500);
        assertEquals(List.of("提示", "可取资金不足，可取" + fetchable + "元", "OK"), TradeDesk.dialogTexts());
        assertEquals(cash, account.cash, 0.001);
        assertEquals(inBank, bank.balance, 0.001);
        assertEquals(transfers, account.transfers.size());
    }
}
