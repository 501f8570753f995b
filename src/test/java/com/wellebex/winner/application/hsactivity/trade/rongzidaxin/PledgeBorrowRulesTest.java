package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E16 stock-pledge financing ("1-21-33", 质押借款): an amount over what the held shares may raise is
 * refused with the reason shown, the screen then keeps the borrowing back; nothing is pledged and no
 * money is paid out.
 */
@RunWith(RobolectricTestRunner.class)
public class PledgeBorrowRulesTest {

    @After
    public void spinnersAsBefore() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void borrowingMoreThanTheSharesRaiseIsRefused() throws Exception {
        Phone phone = PledgeBorrowJobTest.opened("1-21-33", "质押借款");
        standin.Book.Account account = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT);
        standin.Instrument cmb = FundCreditDesk.book().market().find("600036");
        long held = account.position("600036").amount;
        double cash = account.cash;
        int contracts = account.pledges.size();

        phone.type("id:code_et", "600036");
        double most = Math.floor(held * cmb.last() * 0.5 / 100) * 100;
        FundCreditDesk.untilShown(phone, standin.Book.fmt(most, 2));
        // more money than the held shares raise: the lookup of the shares it takes is refused
        phone.type("id:number_et", standin.Book.fmt(most + 10000, 0));
        FundCreditDesk.until(phone, () -> FundCreditDesk.dialogTexts().contains("提示"), 10000);
        assertEquals(List.of("提示", "可质押股份不足，最多可借" + standin.Book.fmt(most, 2) + "元", "OK"),
                FundCreditDesk.dialogTexts());
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        // with no shares to pledge the screen does not send the borrowing
        phone.tap("id:ok_button").waitFor(500);
        assertEquals("质押数量不能为空", FundCreditDesk.toast());

        assertEquals(contracts, account.pledges.size());
        assertEquals(held, account.position("600036").amount);
        assertEquals(cash, account.cash, 0.001);
    }
}
