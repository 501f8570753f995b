package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Errors of an intention to buy in the OTC transfer zone (D14, "1-21-21-5-9", 意向买入) as the user
 * meets them: no price (the screen's own check), an order worth more than the cash (refused by the
 * trading server, its reason shown); no order reaches the market.
 */
@RunWith(RobolectricTestRunner.class)
public class OtcTransferZoneRulesTest {

    @Test
    public void noPriceAndAnOrderOverTheCashAreRefused() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-21-5-9", false);
        FundCreditDesk.tap(phone, "意向买入");
        standin.Book.Account account = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT);
        int offers = FundCreditDesk.book().offers().size();
        double cash = account.cash;

        phone.type("id:otc_code", "SC0003");
        FundCreditDesk.untilShown(phone, "稳健精选净值型1号");
        phone.type("id:amount", "1000000");
        phone.type("id:otc_contacts", "张明");
        phone.type("id:otc_phone_number", "13800000001");
        FundCreditDesk.tap(phone, "id:otc_ok_button");
        assertEquals("价格不能为空", FundCreditDesk.toast());

        phone.type("id:otc_price", "1.06");
        FundCreditDesk.tap(phone, "id:otc_ok_button");
        FundCreditDesk.until(phone, () -> FundCreditDesk.dialogTexts().contains("您未签署电子合同"), 10000);
        FundCreditDesk.tapInDialog(phone, "ok_btn");
        FundCreditDesk.tapInDialogText(phone, "同意");
        FundCreditDesk.until(phone, () -> String.join(" ", FundCreditDesk.dialogTexts()).contains("委托确认书"), 10000);
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> (FundCreditDesk.toast() + FundCreditDesk.dialogTexts()).contains("可用资金不足"), 10000);

        String shown = FundCreditDesk.toast() + " " + FundCreditDesk.dialogTexts();
        assertTrue(shown, shown.contains("可用资金不足，需要1060000.00元"));
        assertEquals(offers, FundCreditDesk.book().offers().size());
        assertEquals(cash, account.cash, 0.001);
    }
}
