package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;
import com.wellebex.winner.trade.FundCreditDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E14 refinancing by agreement (转融通约定融资, "1-21-22-2" menu of the credit account): the screen shows
 * the money the account may still apply for (9011: financing quota less what it used) and the
 * reference rate of the term (9003); an application (9013) is booked with its number.
 */
@RunWith(RobolectricTestRunner.class)
public class ConventionFinancingJobTest {

    @Test
    public void anApplicationIsBookedWithItsNumber() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-22-2", true);
        TransferDesk.tapRow(phone, "转融通约定融资").waitFor(1000);
        assertTrue(phone.current() instanceof ConventionRzActivity);
        standin.Book.Account credit = FundCreditDesk.book().account(FundCreditDesk.CREDIT_ACCOUNT);
        String most = standin.Book.fmt(credit.finQuota - credit.finUsed(), 2);
        FundCreditDesk.untilShown(phone, most);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of(most, "4.20", "T+0约定", "3天")));

        phone.type("id:trade_amount", "50000");
        FundCreditDesk.tap(phone, "id:trade_submit");
        FundCreditDesk.until(phone, () -> String.join(" ", FundCreditDesk.dialogTexts()).contains("申请编号"), 10000);

        assertEquals(1, credit.conventions.size());
        standin.Refinance.Convention applied = credit.conventions.get(0);
        String shown = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(shown, shown.contains("委托成功，申请编号：" + applied.applyNo));
        assertEquals(50000, applied.balance, 0.001);
        assertEquals(3, applied.term);
        assertEquals("0", applied.mode);
        assertEquals(4.20, applied.rate, 0.0001);
    }
}
