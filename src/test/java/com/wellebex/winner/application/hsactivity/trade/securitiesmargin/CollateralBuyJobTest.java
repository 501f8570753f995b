package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;
import com.wellebex.winner.trade.HsTradeMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E1 margin account: buy collateral (担保品买入): "1-21-9-1-1" opens the trade screen of the credit
 * account (HsTradeMainActivity, tabs for trade type 3) on its first tab; the confirmed buy is an
 * order of the credit account (302 on subsystem 112) paid with its own cash.
 */
@RunWith(RobolectricTestRunner.class)
public class CollateralBuyJobTest {

    @Test
    public void aCollateralBuyIsPaidByTheCreditAccount() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-9-1-1", true);
        assertTrue(phone.current() instanceof HsTradeMainActivity);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("担保品买入", "担保品卖出")));
        standin.Book.Account credit = FundCreditDesk.book().account(FundCreditDesk.CREDIT_ACCOUNT);
        double cash = credit.cash;

        FundCreditDesk.pickCode(phone, "id:code_et", "600036");
        String ask = standin.Book.fmt(FundCreditDesk.book().market().find("600036").asks()[0], 2);
        FundCreditDesk.untilShown(phone, ask);
        phone.type("id:amount_et", "100");
        phone.tap("id:trade_ok_btn").waitFor(500);
        String confirm = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(confirm, confirm.contains("证券名称：招商银行") && confirm.contains("委托数量：100")
                && confirm.contains("委托买入"));
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> String.join(" ", FundCreditDesk.dialogTexts()).contains("委托号"), 10000);

        String shown = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(shown, shown.contains("委托提交成功"));
        standin.Book.Order order = credit.orders.get(credit.orders.size() - 1);
        assertTrue(shown, shown.contains("委托号：" + order.entrustNo));
        assertEquals("1", order.bs);
        assertEquals(100, credit.position("600036").amount);
        assertTrue(credit.cash < cash);
    }
}
