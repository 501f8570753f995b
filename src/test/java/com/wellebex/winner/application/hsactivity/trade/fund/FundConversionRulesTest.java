package com.wellebex.winner.application.hsactivity.trade.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Errors of a fund conversion (D6, "1-21-5-12" FundPanHouZhuanHuanActivity) as the user meets them:
 * a share count of 0 (the screen's own check), a fund of another company (refused by the trading
 * server, its reason shown); no shares move.
 */
@RunWith(RobolectricTestRunner.class)
public class FundConversionRulesTest {

    @Test
    public void noSharesAndAFundOfAnotherCompanyAreRefused() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-5-12", false);
        standin.Book.Account account = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT);
        double shares = account.holdings.get("000051").share;
        int orders = account.productOrders.size();

        phone.type("id:outcode_et", "000051");
        FundCreditDesk.untilShown(phone, String.format("%.2f", shares));
        phone.type("id:incode_et", "110022");
        phone.waitFor(1000);
        phone.type("id:amount_et", "0");
        FundCreditDesk.tap(phone, "id:submit_button");
        assertEquals("委托数量不能为0", FundCreditDesk.toast());

        phone.type("id:amount_et", "1000");
        FundCreditDesk.tap(phone, "id:submit_button");
        phone.waitFor(1000);
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> String.join(" ", FundCreditDesk.dialogTexts()).contains("同一基金公司"), 10000);

        String shown = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(shown, shown.contains("只能在同一基金公司的基金之间转换"));
        assertEquals(shares, account.holdings.get("000051").share, 0.001);
        assertEquals(orders, account.productOrders.size());
    }
}
