package com.wellebex.winner.application.hsactivity.trade.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.TradeDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Book;

/**
 * C9: bank to securities (1-21-6, 银行转证券): the linked bank is offered with the bank password
 * it asks for; a wrong bank password is refused with the bank's message and moves nothing, the
 * right one moves the amount from the bank into the fund account.
 */
@RunWith(RobolectricTestRunner.class)
public class BankTransferJobTest {

    @Test
    public void bankToSecuritiesAsksForTheBankPasswordAndMovesTheMoney() throws Exception {
        Phone phone = TradeDesk.loggedIn("银证");
        TradeDesk.tapRow(phone, phone.current().getWindow().getDecorView(), "银行转证券");
        assertTrue(phone.current() instanceof BankSecuritiesActivity);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("工商银行", "转账金额", "银行密码")));
        Book.Account account = TradeDesk.book().account(TradeDesk.ACCOUNT);
        Book.Bank bank = account.banks.get(0);
        double cash = account.cash;
        double inBank = bank.balance;

        phone.type("id:balance", "1000");
        phone.type("id:bankpwd", "000000");
        phone.tap("确定").waitFor(1500);
        assertTrue(TradeDesk.dialogTexts().toString(), TradeDesk.dialogTexts().contains("银行密码错误"));
        assertEquals(cash, account.cash, 0.001);
        TradeDesk.tapDialog(phone, android.content.DialogInterface.BUTTON_NEGATIVE);

        phone.type("id:balance", "1000");
        phone.type("id:bankpwd", "123456"); // stubs/standin/data/banks.csv
        phone.tap("确定").waitFor(1500);
        assertEquals(List.of("转账委托成功，请查询流水！", "关闭"), TradeDesk.dialogTexts().subList(
                TradeDesk.dialogTexts().size() - 2, TradeDesk.dialogTexts().size()));
        assertEquals(cash + 1000, account.cash, 0.001);
        assertEquals(inBank - 1000, bank.balance, 0.001);
        Book.Transfer last = account.transfers.get(account.transfers.size() - 1);
        assertEquals("1", last.direction);
        assertEquals(1000, last.balance, 0.001);
    }
}
