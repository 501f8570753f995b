package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E4 short sale ("1-21-9-3-1"): a security that is not a lending target, and more shares than may be
 * lent, are refused by the counter with the reason shown; no order and no lending contract is made.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortSaleRulesTest {

    @Test
    public void aShortSaleOfANonTargetOrOverTheLendableAmountIsRefused() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-9-3-1", true);
        standin.Book.Account credit = FundCreditDesk.book().account(FundCreditDesk.CREDIT_ACCOUNT);
        int contracts = credit.compacts.size();
        int orders = credit.orders.size();

        // 000858 may be bought on margin but not sold short (its limit up of the day shows once picked)
        FundCreditDesk.pickCode(phone, "id:code_et", "000858");
        FundCreditDesk.untilShown(phone, "145.86");
        phone.type("id:amount_et", "100");
        phone.tap("id:trade_ok_btn").waitFor(500);
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> FundCreditDesk.toast().contains("融券标的"), 10000);
        assertEquals("五粮液不是融券标的证券", FundCreditDesk.toast());

        FundCreditDesk.pickCode(phone, "id:code_et", "600036");
        standin.Instrument cmb = FundCreditDesk.book().market().find("600036");
        long enable = FundCreditDesk.book().enableSloSell(credit, cmb, cmb.bids()[0]);
        FundCreditDesk.untilShown(phone, String.valueOf(enable));
        // more shares than the screen says may be sold short: over the lending limit left
        phone.type("id:amount_et", String.valueOf(enable + 1000));
        phone.tap("id:trade_ok_btn").waitFor(500);
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> FundCreditDesk.toast().contains("融券额度不足"), 10000);
        assertEquals("融券额度不足，剩余" + standin.Book.fmt(credit.sloQuota - credit.sloUsed(), 2) + "元",
                FundCreditDesk.toast());
        assertEquals(contracts, credit.compacts.size());
        assertEquals(orders, credit.orders.size());
    }
}
