package com.wellebex.winner.trade.bus.margin;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E5 return borrowed securities with held shares ("1-21-9-3-3"): with none of the owed security
 * held, the return is refused with the reason shown and the debt stays.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnSharesRulesTest {

    @Test
    public void returningSharesNotHeldIsRefused() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-9-3-3", true);
        standin.Book.Account credit = FundCreditDesk.book().account(FundCreditDesk.CREDIT_ACCOUNT);
        int contracts = credit.compacts.size();
        standin.Book.Compact lent = credit.compacts.get(contracts - 1);
        // the contract of 2000 000002 sold short (stand-in debts.csv); the account holds none of them
        assertEquals("000002", lent.instrument.code);
        assertEquals(null, credit.position("000002"));

        FundCreditDesk.pickCode(phone, "id:code_et", "000002");
        FundCreditDesk.untilShown(phone, "2000");
        phone.type("id:amount_et", "1000");
        phone.tap("id:trade_ok_btn").waitFor(500);
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        // the returnable shares are the owed ones the held shares cover (none): the screen refuses the order
        FundCreditDesk.until(phone, () -> FundCreditDesk.toast().contains("可还数量"), 10000);

        assertEquals("委托数量不能大于可还数量", FundCreditDesk.toast());
        assertEquals(contracts, credit.compacts.size());
        assertEquals(2000, lent.amount);
    }
}
