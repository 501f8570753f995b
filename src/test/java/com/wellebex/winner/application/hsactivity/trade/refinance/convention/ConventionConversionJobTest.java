package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.Spinner;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;
import com.wellebex.winner.trade.FundCreditDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E14 a position contract converted ("1-21-22-2" menu of the credit account, 转融通头寸合约转换): the
 * account's contracts are listed (9019); the one tapped goes into the form, and money of it is turned
 * from the shared position into an order position for the chosen term (9020), the answer showing the
 * application's number; part of it is then turned back into the shared position.
 */
@RunWith(RobolectricTestRunner.class)
public class ConventionConversionJobTest {

    @Test
    public void moneyOfAContractMovesBetweenSharedAndOrderPosition() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-22-2", true);
        TransferDesk.tapRow(phone, "转融通头寸合约转换").waitFor(1000);
        assertTrue(phone.current() instanceof ConventionExchangeActivity);
        standin.Book.Account credit = FundCreditDesk.book().account(FundCreditDesk.CREDIT_ACCOUNT);
        standin.Refinance.ConventionContract contract = credit.conventionContracts.get(0);
        FundCreditDesk.untilShown(phone, contract.compactId);

        // 共用头寸变订单头寸 (the type's first entry) of 40000 for 7 days
        ((Spinner) phone.find("id:trade_date")).setSelection(1);
        ConventionContractJobTest.applyFor(phone, contract.compactId, "40000");
        assertEquals(40000, contract.orderPosition, 0.001);
        assertEquals(7, contract.orderTerm);

        // 订单头寸变共用头寸 of 10000
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        ((Spinner) phone.find("id:trade_type")).setSelection(1);
        ConventionContractJobTest.applyFor(phone, contract.compactId, "10000");
        assertEquals(30000, contract.orderPosition, 0.001);
    }
}
