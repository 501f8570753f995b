package com.wellebex.winner.trade.bus.margin;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E3 repay financing in cash ("1-21-9-2-3"): an empty amount is stopped by the screen, an amount over
 * the cash by the counter with its reason; neither cash nor debt changes.
 */
@RunWith(RobolectricTestRunner.class)
public class CashRepayRulesTest {

    @Test
    public void anEmptyRepaymentOrOneOverTheCashIsRefused() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-9-2-3", true);
        standin.Book.Account credit = FundCreditDesk.book().account(FundCreditDesk.CREDIT_ACCOUNT);
        double cash = credit.cash;
        double debt = credit.finUsed();
        FundCreditDesk.untilShown(phone, standin.Book.fmt(cash, 2));

        // the screen's own check
        phone.tap("id:ok_button").waitFor(500);
        assertEquals("还款金额不能为空", FundCreditDesk.toast());
        // more than the cash: the counter refuses
        phone.type("id:balance_et", standin.Book.fmt(cash + 50000, 0));
        phone.tap("id:ok_button").waitFor(500);
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> FundCreditDesk.toast().contains("不足"), 10000);

        assertEquals("可用资金不足，可用" + standin.Book.fmt(cash, 2) + "元", FundCreditDesk.toast());
        assertEquals(cash, credit.cash, 0.001);
        assertEquals(debt, credit.finUsed(), 0.001);
    }
}
