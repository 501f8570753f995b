package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E11 credit-limit change ("1-21-9-5-20"): an empty limit is stopped by the screen, a limit of 0 is
 * refused by the counter with its reason; no application is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditLimitChangeRulesTest {

    @Test
    public void anEmptyOrZeroLimitIsNotAppliedFor() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-9-5-20", true);
        standin.Book.Account credit = FundCreditDesk.book().account(FundCreditDesk.CREDIT_ACCOUNT);
        phone.waitFor(500);
        // no limit typed: the screen's own check
        phone.tap("id:ok_btn").waitFor(500);
        assertEquals("总额度不能为空", FundCreditDesk.toast());
        // a limit of 0, confirmed: the counter refuses
        phone.type("id:new_all", "0");
        phone.tap("id:ok_btn").waitFor(500);
        assertTrue(FundCreditDesk.dialogTexts().toString(), String.join(" ", FundCreditDesk.dialogTexts()).contains("申请总额度：0"));
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> FundCreditDesk.dialogTexts().contains("申请总额度必须大于0"), 10000);
        assertEquals(List.of("提示", "申请总额度必须大于0", "OK"), FundCreditDesk.dialogTexts());

        assertTrue(credit.quotaApplications.isEmpty());
    }
}
