package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E2 margin buy on financing ("1-21-9-2-1"): an order the counter refuses for the financing limit shows
 * the reason, and no debt is taken on.
 */
@RunWith(RobolectricTestRunner.class)
public class MarginBuyRulesTest {

    @Test
    public void aMarginBuyOverTheCreditLimitIsRefusedAndTheDebtStays() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-9-2-1", true);
        standin.Book.Account credit = FundCreditDesk.book().account(FundCreditDesk.CREDIT_ACCOUNT);
        int contracts = credit.compacts.size();
        double debt = credit.finUsed();
        String left = standin.Book.fmt(credit.finQuota - debt, 2);

        FundCreditDesk.pickCode(phone, "id:code_et", "600000");
        FundCreditDesk.untilShown(phone, "7.83");
        // 50000 shares at about 7 yuan: more than the financing limit left
        phone.type("id:amount_et", "50000");
        phone.tap("id:trade_ok_btn").waitFor(500);
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> FundCreditDesk.toast().contains("融资额度不足"), 10000);

        assertEquals("融资额度不足，剩余" + left + "元", FundCreditDesk.toast());
        assertEquals(contracts, credit.compacts.size());
        assertEquals(debt, credit.finUsed(), 0.001);
    }
}
