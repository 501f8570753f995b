package com.wellebex.winner.application.hsactivity.trade.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * D5 cancel a fund order ("1-21-5-5" FundWithdrawActivity): the day's fund orders that may still be
 * cancelled are listed (7410); the confirmed cancel (7404) gives the money back.
 */
@RunWith(RobolectricTestRunner.class)
public class FundOrderCancelJobTest {

    @Test
    public void theDaysPurchaseIsListedAndCancelled() throws Exception {
        standin.StandIns.start();
        standin.Book book = standin.StandIns.get().book;
        standin.Book.Account account = book.account(FundCreditDesk.ACCOUNT);
        double cash = account.cash;
        // a purchase of the day, made at the counter
        standin.Book.ProductOrder bought = book.buyProduct(account, book.product("110022", "fund"), 3412);

        Phone phone = FundCreditDesk.open("1-21-5-5", false);
        assertTrue(phone.current() instanceof FundWithdrawActivity);
        FundCreditDesk.untilShown(phone, "易方达消费行业");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("申购", "3412.00", "已报")));
        // its time as six digits (HHmmss)
        assertTrue(phone.texts().toString(), phone.texts().contains(String.format("%06d", bought.time)));
        phone.tap("撤单").waitFor(500);
        String confirm = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(confirm, confirm.contains("委托编号：" + bought.entrustNo));
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> FundCreditDesk.dialogTexts().contains("基金撤单成功！"), 10000);

        assertTrue(FundCreditDesk.dialogTexts().toString(), FundCreditDesk.dialogTexts().contains("基金撤单成功！"));
        assertFalse(bought.open());
        assertEquals(cash, account.cash, 0.001);
    }
}
