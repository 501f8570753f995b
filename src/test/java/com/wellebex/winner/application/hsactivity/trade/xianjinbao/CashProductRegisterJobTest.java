package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.Spinner;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;
import com.wellebex.winner.trade.TradeDesk;
import com.wellebex.winner.trade.base.AppropriatenessMatchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * D17 cash-management product (现金宝): register/sign ("1-21-17-7" CashRegisterActivity): for a
 * client whose risk test is of the new version, the product and the status to sign with are
 * confirmed, the product's risk disclosure is signed (241), the product's TA account is found
 * (7414) and the agreement is signed (7475); 协议状态 ("1-21-17-4") then pauses the agreement, and
 * 资金保留额度 ("1-21-17-6") sets the cash kept out (28503).
 */
@RunWith(RobolectricTestRunner.class)
public class CashProductRegisterJobTest {

    @Test
    public void theCashProductAgreementIsSigned() throws Exception {
        standin.StandIns.start();
        standin.Book.Account account = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT);
        // the test client has signed at the counter (stubs/standin/data/product_shares.csv): not yet here
        account.cashAgreement = "";

        Phone phone = FundCreditDesk.open("1-21-17-7", false);
        assertTrue(phone.current() instanceof CashRegisterActivity);
        FundCreditDesk.untilShown(phone, "现金宝");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("XJB001", "正常开放")));

        phone.tap("id:ok_btn").waitFor(1000);
        String confirm = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(confirm, confirm.contains("产品代码：XJB001") && confirm.contains("产品状态：正常开放"));
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> phone.current() instanceof AppropriatenessMatchActivity, 5000);
        FundCreditDesk.untilShown(phone, "金融产品风险揭示书");
        phone.waitFor(11000); // the letter's reading time
        FundCreditDesk.tap(phone, "id:sign_btn");
        FundCreditDesk.until(phone, () -> !account.cashAgreement.isEmpty(), 10000);

        assertTrue(phone.current() instanceof CashRegisterActivity);
        assertEquals("登记成功", FundCreditDesk.toast());
        assertFalse(account.cashAgreement.isEmpty());
        assertEquals("0", account.cashStatus);

        // 协议状态 ("1-21-17-4", beside 现金产品登记 in the 现金宝 menu): the agreement is paused
        phone.back().waitFor(500);
        TradeDesk.taps(phone, "协议状态");
        FundCreditDesk.untilShown(phone, "XJB001");
        assertTrue(phone.current() instanceof AgreementStatusActivity);
        ((Spinner) phone.find("id:spinner1")).setSelection(1);
        FundCreditDesk.tap(phone, "设定");
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> "1".equals(account.cashStatus), 5000);
        assertEquals("1", account.cashStatus);

        // 资金保留额度 ("1-21-17-6"): the amount typed is asked for, confirmed and kept out of the product
        phone.back().waitFor(500);
        TradeDesk.taps(phone, "资金保留额度");
        FundCreditDesk.untilShown(phone, "XJB001");
        FundCreditDesk.tap(phone, "设定");
        assertTrue(FundCreditDesk.dialogTexts().contains("请设置金额后在提交。"));
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        phone.type("id:et_funds_reserve_position", "1500");
        FundCreditDesk.tap(phone, "设定");
        assertTrue(String.join(" ", FundCreditDesk.dialogTexts()).contains("保留金额：1500"));
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.untilShown(phone, "1500.00");
        assertEquals(1500.0, account.reserveBalance, 0.001);
    }
}
