package com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;
import com.wellebex.winner.trade.FundCreditDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E15 special financing buy ("1-21-22-3", 专项融资买入): an order for more money than the special
 * position has left is refused with the reason shown; no contract is opened and the position stays.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialMarginRulesTest {

    @Test
    public void aSpecialBuyOverThePositionLeftIsRefused() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-22-3", true);
        TransferDesk.tapRow(phone, "专项融资买入").waitFor(1000);
        standin.Book.Account credit = FundCreditDesk.book().account(FundCreditDesk.CREDIT_ACCOUNT);
        int contracts = credit.compacts.size();
        double used = credit.specialFinUsed;

        FundCreditDesk.pickCode(phone, "id:code_et", "600036");
        // 100000 shares of about 33 yuan; the position is 100000.00 (stand-in special_positions.csv)
        phone.type("id:amount_et", "100000");
        phone.tap("id:trade_ok_btn").waitFor(500);
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> FundCreditDesk.toast().contains("专项头寸"), 10000);

        assertEquals("专项头寸资金不足，剩余" + standin.Book.fmt(100000.00 - used, 2) + "元", FundCreditDesk.toast());

        assertEquals(contracts, credit.compacts.size());
        assertEquals(used, credit.specialFinUsed, 0.001);
    }
}
