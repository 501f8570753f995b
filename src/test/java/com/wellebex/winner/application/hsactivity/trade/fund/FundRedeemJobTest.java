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
 * D3 redeem fund shares (赎回): "1-21-5-3"; the fund holdings are listed, the fund's name, net value
 * and the shares that may be redeemed show for the code typed; the confirmed redemption (7403)
 * takes the shares.
 */
@RunWith(RobolectricTestRunner.class)
public class FundRedeemJobTest {

    @Test
    public void aRedemptionShowsTheSharesAndTakesThem() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-5-3", false);
        assertTrue(phone.current() instanceof FundShuhuiActivity);
        standin.Book.Holding held = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT).holdings.get("000051");
        double shares = held.share;

        // the fund holdings (7411) listed below the form: name, code, shares, net value, market value
        FundCreditDesk.untilShown(phone, standin.Book.fmt(shares * held.product.nav, 2));
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("华夏沪深300指数A", "000051")));

        phone.type("id:fund_code", "000051");
        FundCreditDesk.untilShown(phone, String.format("%.2f", shares));
        assertTrue(phone.texts().toString(), phone.texts().contains("华夏沪深300指数A"));
        assertTrue(phone.texts().toString(), phone.texts().contains("1.2350"));
        assertTrue(phone.texts().toString(), phone.texts().contains(String.format("%.2f", shares)));
        phone.type("id:balance", "1000");
        phone.tap("id:fund_ok_button").waitFor(500);
        String confirm = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(confirm, confirm.contains("基金代码：000051") && confirm.contains("赎回数量：1000"));
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> String.join(" ", FundCreditDesk.dialogTexts()).contains("合同号"), 10000);

        String shown = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(shown, shown.contains("基金赎回已提交"));
        assertEquals(shares - 1000, held.share, 0.001);
        standin.Book.ProductOrder order = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT).productOrders
                .get(FundCreditDesk.book().account(FundCreditDesk.ACCOUNT).productOrders.size() - 1);
        assertEquals("024", order.business);
        assertTrue(shown, shown.contains("合同号:" + order.entrustNo));
    }

    /** More shares than held: the screen sends it, the stand-in refuses it and the reason shows. */
    @Test
    public void aRedemptionOverTheSharesHeldIsRefused() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-5-3", false);
        standin.Book.Account account = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT);
        standin.Book.Holding held = account.holdings.get("000051");
        double shares = held.share;
        double cash = account.cash;
        int orders = account.productOrders.size();

        phone.type("id:fund_code", "000051");
        FundCreditDesk.untilShown(phone, String.format("%.2f", shares));
        phone.type("id:balance", String.valueOf((long) shares + 1000));
        phone.tap("id:fund_ok_button").waitFor(500);
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> FundCreditDesk.toast().contains("可用份额不足"), 10000);

        assertEquals("可用份额不足，可用" + standin.Book.fmt(shares, 2) + "份", FundCreditDesk.toast());
        assertEquals(shares, held.share, 0.001);
        assertEquals(cash, account.cash, 0.001);
        assertEquals(orders, account.productOrders.size());
    }
}
