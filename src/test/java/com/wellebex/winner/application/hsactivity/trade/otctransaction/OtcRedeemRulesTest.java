package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Errors of an OTC product redemption (D13, "1-21-21-5-6" OtcShuhuiActivity) as the user meets them:
 * no share count (the screen's own check), a product whose electronic contract the client has not
 * signed (refused by the trading server, its reason shown); no order is made.
 */
@RunWith(RobolectricTestRunner.class)
public class OtcRedeemRulesTest {

    @Test
    public void noSharesAndAnUnsignedProductAreRefused() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-21-5-6", false);
        assertTrue(phone.current() instanceof OtcShuhuiActivity);
        standin.Book.Account account = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT);
        int orders = account.productOrders.size();
        double cash = account.cash;

        phone.type("id:otc_code", "SC0003");
        FundCreditDesk.untilShown(phone, "稳健精选净值型1号");
        FundCreditDesk.tap(phone, "id:otc_ok_button");
        // every check of the form runs: the empty count is also no number
        assertTrue(ShadowToast.showedToast("份额不能为空"));
        assertEquals("赎回份额错误", FundCreditDesk.toast());

        phone.type("id:shuhui_balance", "1000");
        FundCreditDesk.tap(phone, "id:otc_ok_button");
        FundCreditDesk.until(phone, () -> String.join(" ", FundCreditDesk.dialogTexts()).contains("赎回确认"), 10000);
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> (FundCreditDesk.toast() + FundCreditDesk.dialogTexts()).contains("电子合同"), 10000);

        String shown = FundCreditDesk.toast() + " " + FundCreditDesk.dialogTexts();
        assertTrue(shown, shown.contains("您未签署稳健精选净值型1号的电子合同"));
        assertEquals(orders, account.productOrders.size());
        assertEquals(cash, account.cash, 0.001);
    }
}
