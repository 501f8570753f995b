package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E7 transfer collateral in ("1-21-9-4-1"): more shares than the ordinary account holds are refused,
 * with the reason in the screen's failure dialog, and no share moves.
 */
@RunWith(RobolectricTestRunner.class)
public class CollateralTransferRulesTest {

    @Test
    public void moreSharesThanHeldAreNotTransferred() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-9-4-1", true);
        standin.Book.Account normal = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT);
        standin.Book.Account credit = FundCreditDesk.book().account(FundCreditDesk.CREDIT_ACCOUNT);
        long held = normal.position("600036").amount;
        long pledged = credit.position("600036") == null ? 0 : credit.position("600036").amount;

        phone.type("id:code_et", "600036");
        FundCreditDesk.untilShown(phone, "招商银行");
        // the counterpart account is filled in by its own answer
        FundCreditDesk.untilShown(phone, FundCreditDesk.ACCOUNT);
        phone.type("id:shuLiang", String.valueOf(held + 1000));
        phone.tap("id:ok_button").waitFor(500);
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> String.join(" ", FundCreditDesk.dialogTexts()).contains("担保品提交失败"), 10000);

        String shown = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(shown, shown.contains("担保品提交失败!\n可能原因:可用股份不足，可划转" + held + "股"));
        assertEquals(held, normal.position("600036").amount);
        assertEquals(pledged, credit.position("600036") == null ? 0 : credit.position("600036").amount);
    }
}
