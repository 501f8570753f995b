package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * D17 cash-management product (现金宝): quick cash withdrawal ("1-21-17-10" QuickTakeCashActivity):
 * the signed product (7470, 7413) and the linked bank accounts (452) show; the confirmed withdrawal
 * takes the amount out of the product (7488) and on to the chosen bank account (500).
 */
@RunWith(RobolectricTestRunner.class)
public class QuickCashWithdrawJobTest {

    @Test
    public void aQuickWithdrawalGoesFromTheProductToTheBank() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-17-10", false);
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof QuickTakeCashActivity);
        standin.Book.Account account = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT);
        standin.Book.Holding held = account.holdings.get("XJB001");
        standin.Book.Bank bank = account.banks.get(0);
        double shares = held.share;
        double cash = account.cash;
        double inBank = bank.balance;
        FundCreditDesk.untilShown(phone, "现金宝");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("XJB001", bank.name)));
        // the amount that may be taken (7472): the product's value
        String enable = standin.Book.fmt(held.share * held.product.nav, 2);
        FundCreditDesk.untilShown(phone, enable);
        assertTrue(phone.texts().toString(), phone.texts().contains(enable));

        phone.type("id:cash_realtime_password", FundCreditDesk.PASSWORD);
        // the password is not shown as typed
        assertEquals(android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD, android.text.InputType.TYPE_MASK_VARIATION
                & ((android.widget.TextView) phone.find("id:cash_realtime_password")).getInputType());
        phone.type("id:cash_realtime_take", "1000");
        phone.tap("id:ok_btn").waitFor(500);
        assertTrue(FundCreditDesk.dialogTexts().toString(), FundCreditDesk.dialogTexts().contains("是否取现?"));
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> FundCreditDesk.dialogTexts().contains("转账委托成功，请查询流水！"), 10000);

        assertTrue(FundCreditDesk.dialogTexts().toString(), FundCreditDesk.dialogTexts().contains("转账委托成功，请查询流水！"));
        assertEquals(shares - standin.Book.round2(1000 / held.product.nav), held.share, 0.001);
        assertEquals(inBank + 1000, bank.balance, 0.001);
        assertEquals(cash, account.cash, 0.001);
    }

    @Test
    public void withNoLinkedBankNothingIsTakenOutOfTheProduct() throws Exception {
        standin.StandIns.start();
        standin.Book.Account account = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT);
        java.util.List<standin.Book.Bank> banks = new java.util.ArrayList<>(account.banks);
        account.banks.clear();
        try {
            Phone phone = FundCreditDesk.open("1-21-17-10", false);
            standin.Book.Holding held = account.holdings.get("XJB001");
            double shares = held.share;
            FundCreditDesk.untilShown(phone, standin.Book.fmt(held.share * held.product.nav, 2));
            phone.type("id:cash_realtime_password", FundCreditDesk.PASSWORD);
            phone.type("id:cash_realtime_take", "1000");
            phone.tap("id:ok_btn").waitFor(500);
            FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
            phone.waitFor(2000);
            assertEquals("请选择银行账户", FundCreditDesk.toast());
            assertEquals(shares, held.share, 0.001);
        } finally {
            account.banks.addAll(banks);
        }
    }
}
