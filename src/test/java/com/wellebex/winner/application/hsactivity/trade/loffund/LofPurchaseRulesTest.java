package com.wellebex.winner.application.hsactivity.trade.loffund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Errors of a listed-fund (LOF) purchase (D10, "1-21-51", 上证LOF基金申购) as the user meets them.
 */
@RunWith(RobolectricTestRunner.class)
public class LofPurchaseRulesTest {

    /**
     * No amount: the screen's own check says so; an amount over the cash: the trading server refuses
     * the confirmed purchase and its reason shows; no shares are bought, no cash moves.
     */
    @Test
    public void anEmptyAmountAndAnAmountOverTheCashAreRefused() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-51", false);
        FundCreditDesk.tapRow(phone, "上证LOF基金申购");
        standin.Book.Account account = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT);
        double cash = account.cash;
        String enable = standin.Book.fmt(account.enableBalance(), 2);
        Double lof = account.lofShares.get("160706");

        phone.type("id:loffund_stockCode_ET", "160706");
        FundCreditDesk.untilShown(phone, "华夏沪深300LOF");
        FundCreditDesk.untilShown(phone, enable);
        phone.tap("id:ot_loffund_purchase_entrust_Btn").waitFor(300);
        assertEquals("申购数量不能为0或空，请确认并重新输入!", FundCreditDesk.toast());

        phone.type("id:loffund_purchaseCount_ET", String.valueOf((long) account.enableBalance() + 100000));
        phone.tap("id:ot_loffund_purchase_entrust_Btn").waitFor(300);
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> FundCreditDesk.toast().contains("可用资金不足"), 10000);

        assertEquals("可用资金不足，可用" + enable + "元", FundCreditDesk.toast());
        assertEquals(cash, account.cash, 0.001);
        assertEquals(lof, account.lofShares.get("160706"));
    }
}
