package com.wellebex.winner.application.hsactivity.trade.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.trade.stock.FundRiskTipsActivity;
import com.wellebex.winner.trade.FundCreditDesk;
import com.wellebex.winner.trade.base.AppropriatenessMatchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Errors of a fund purchase (D2, "1-21-5-2" FundShengouActivity) as the user meets them: a code of no
 * fund, an empty amount (the screen's own check), an amount over the cash available (refused by the
 * trading server after the documents are signed); each is shown and buys nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class FundPurchaseRulesTest {

    /**
     * Errors the user makes: a code of no fund (the stand-in's refusal of 7413 shown), then the
     * right code with no amount (the screen's own check); nothing is bought.
     */
    @Test
    public void anUnknownCodeAndAnEmptyAmountAreShownAndNothingBought() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-5-2", false);
        standin.Book.Account account = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT);
        int orders = account.productOrders.size();
        double cash = account.cash;

        phone.type("id:fund_code", "999999");
        FundCreditDesk.until(phone, () -> FundCreditDesk.toast().contains("999999"), 10000);
        assertTrue(FundCreditDesk.toast(), FundCreditDesk.toast().endsWith("代码不存在: 999999"));
        assertTrue(phone.texts().toString(), !phone.texts().contains("华夏沪深300指数A"));

        phone.type("id:fund_code", "000051");
        FundCreditDesk.untilShown(phone, "华夏沪深300指数A");
        phone.tap("id:fund_ok_button").waitFor(500);
        assertEquals("请输入金额", FundCreditDesk.toast());
        assertEquals(orders, account.productOrders.size());
        assertEquals(cash, account.cash, 0.001);
    }

    /** A purchase over the cash available: after the documents the stand-in refuses it, and says why. */
    @Test
    public void aPurchaseOverTheCashIsRefusedAndTheCashKept() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-5-2", false);
        standin.Book.Account account = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT);
        int orders = account.productOrders.size();
        double cash = account.cash;
        double shares = account.holdings.get("000051").share;

        phone.type("id:fund_code", "000051");
        FundCreditDesk.untilShown(phone, "华夏沪深300指数A");
        String over = String.valueOf((long) cash + 100000);
        phone.type("id:balance", over);
        phone.tap("id:fund_ok_button").waitFor(500);
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        signTheDocuments(phone);
        FundCreditDesk.until(phone, () -> FundCreditDesk.toast().contains("可用资金不足"), 10000);

        assertEquals("可用资金不足，可用" + standin.Book.fmt(cash, 2) + "元", FundCreditDesk.toast());
        assertTrue(phone.current() instanceof FundShengouActivity);
        assertEquals(orders, account.productOrders.size());
        assertEquals(cash, account.cash, 0.001);
        assertEquals(shares, account.holdings.get("000051").share, 0.001);
    }

    /**
     * The documents a purchase asks for, each signed: the product summary, the risk disclosure
     * (FundRiskTipsActivity) and the appropriateness letter (AppropriatenessMatchActivity).
     */
    private static void signTheDocuments(Phone phone) {
        // the product summary, signed
        FundCreditDesk.until(phone, () -> FundCreditDesk.dialogTexts().contains("华夏沪深300指数A基金产品资料概要"), 10000);
        FundCreditDesk.tapInDialog(phone, "btn_confirm");
        FundCreditDesk.until(phone, () -> phone.current() instanceof FundRiskTipsActivity, 10000);
        // the risk disclosure, signed
        assertTrue(phone.texts().toString(), phone.texts().contains("华夏沪深300指数A风险揭示书"));
        FundCreditDesk.tap(phone, "id:btn_confirm");
        FundCreditDesk.until(phone, () -> phone.current() instanceof AppropriatenessMatchActivity, 10000);
        // the appropriateness letter: signed once its reading time is over
        FundCreditDesk.untilShown(phone, "签署");
        String letter = String.join(" ", phone.texts());
        assertTrue(letter, letter.contains("产品风险揭示书") && letter.contains("华夏沪深300指数A"));
        FundCreditDesk.tap(phone, "id:sign_btn");
    }
}
