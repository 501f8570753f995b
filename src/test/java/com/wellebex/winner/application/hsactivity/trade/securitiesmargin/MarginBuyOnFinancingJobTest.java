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
 * E2 margin buy on financing (融资买入): "1-21-9-2-1" after the credit account's login; the order is
 * a credit order (704, credit type 6) that opens a financing contract.
 */
@RunWith(RobolectricTestRunner.class)
public class MarginBuyOnFinancingJobTest {

    @Test
    public void aMarginBuyIsConfirmedAndOpensAFinancingContract() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-9-2-1", true);
        assertTrue(phone.current() instanceof MarginRZMRActivity);
        assertTrue(phone.texts().toString(), phone.texts().contains("融资买入"));
        standin.Book.Account credit = FundCreditDesk.book().account(FundCreditDesk.CREDIT_ACCOUNT);
        int contracts = credit.compacts.size();

        FundCreditDesk.pickCode(phone, "id:code_et", "600000");
        FundCreditDesk.untilShown(phone, "7.83");
        // the limits of the day come with the quote (stand-in: 7.12 last close)
        assertTrue(phone.texts().toString(), phone.texts().contains("7.83") && phone.texts().contains("6.41"));
        // the shares the financing may buy, at the market's price for a market order (its price field is a placeholder)
        String enable = String.valueOf(FundCreditDesk.book().enableFinBuy(credit, FundCreditDesk.book().market().find("600000"), 0));
        FundCreditDesk.untilShown(phone, enable);
        assertEquals(enable, ((android.widget.TextView) phone.find("id:enable_tv")).getText().toString());
        phone.type("id:amount_et", "1000");
        phone.tap("id:trade_ok_btn").waitFor(500);
        String confirm = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(confirm, confirm.contains("证券代码：600000") && confirm.contains("委托数量：1000"));
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> String.join(" ", FundCreditDesk.dialogTexts()).contains("委托号"), 10000);

        String shown = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(shown, shown.contains("委托提交成功"));
        assertEquals(contracts + 1, credit.compacts.size());
        standin.Book.Compact opened = credit.compacts.get(credit.compacts.size() - 1);
        assertTrue(opened.fin);
        assertEquals("600000", opened.instrument.code);
        assertEquals(1000, opened.amount);
        assertTrue(shown, shown.contains(credit.orders.get(credit.orders.size() - 1).entrustNo));
    }
}
