package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E4 short sale on securities lending (融券卖出, "1-21-9-3-1" MarginRQMCActivity): after the pick the
 * price and the shares that may be sold short (703) show; the confirmed order (704, credit type 7,
 * sell) opens a securities-lending contract.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortSaleJobTest {

    @Test
    public void aShortSaleOpensALendingContract() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-9-3-1", true);
        assertTrue(phone.current() instanceof MarginRQMCActivity);
        standin.Book.Account credit = FundCreditDesk.book().account(FundCreditDesk.CREDIT_ACCOUNT);
        int contracts = credit.compacts.size();

        FundCreditDesk.pickCode(phone, "id:code_et", "600036");
        standin.Instrument cmb = FundCreditDesk.book().market().find("600036");
        FundCreditDesk.untilShown(phone, standin.Book.fmt(cmb.bids()[0], 2));
        // the shares that may be sold short at the price shown
        String enable = String.valueOf(FundCreditDesk.book().enableSloSell(credit, cmb, cmb.bids()[0]));
        FundCreditDesk.untilShown(phone, enable);
        assertTrue(phone.texts().toString(), phone.texts().contains(enable));
        phone.type("id:amount_et", "500");
        phone.tap("id:trade_ok_btn").waitFor(500);
        String confirm = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(confirm, confirm.contains("证券代码：600036") && confirm.contains("委托数量：500")
                && confirm.contains("委托卖出"));
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> String.join(" ", FundCreditDesk.dialogTexts()).contains("委托号"), 10000);

        String shown = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(shown, shown.contains("委托提交成功"));
        assertEquals(contracts + 1, credit.compacts.size());
        standin.Book.Compact lent = credit.compacts.get(credit.compacts.size() - 1);
        assertFalse(lent.fin);
        assertEquals("600036", lent.instrument.code);
        assertEquals(500, lent.amount);
    }
}
