package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;
import com.wellebex.winner.trade.FundCreditDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E13 refinancing lending ("1-21-22-1", 转融通出借交易): an empty amount is stopped by the page, more
 * shares than are free are refused by the counter with the reason shown; nothing is lent or frozen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanRulesTest {

    @Test
    public void anEmptyAmountOrMoreSharesThanFreeAreNotLent() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-22-1", false);
        TransferDesk.tapRow(phone, "转融通出借交易").waitFor(1000);
        standin.Book.Account account = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT);
        long frozen = account.position("600036").frozen;

        phone.type("id:trade_code", "600036");
        FundCreditDesk.untilShown(phone, "1.50");
        FundCreditDesk.until(phone, () -> "2000".contentEquals(((TextView) phone.find("id:trade_available")).getText()),
                5000);
        // no amount: the page's own check
        phone.tap("id:trade_submit").waitFor(500);
        assertEquals("委托数量不能为空", FundCreditDesk.toast());
        // more than the 2000 free shares: the counter refuses
        phone.type("id:trade_amount", "3000");
        FundCreditDesk.tap(phone, "id:trade_submit");
        FundCreditDesk.until(phone, () -> FundCreditDesk.dialogTexts().contains("提示"), 10000);
        assertEquals(List.of("提示", "可出借数量不足，可出借2000股", "OK"), FundCreditDesk.dialogTexts());

        assertEquals(0, account.loans.size());
        assertEquals(frozen, account.position("600036").frozen);
    }
}
