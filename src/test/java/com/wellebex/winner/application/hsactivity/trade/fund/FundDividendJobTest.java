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
 * D4 set a fund's dividend method (分红方式): "1-21-5-4"; the fund's name and net value show for the
 * code typed, the confirmed choice (7406) becomes the holding's dividend method.
 */
@RunWith(RobolectricTestRunner.class)
public class FundDividendJobTest {

    @Test
    public void reinvestingIsSetForAHeldFund() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-5-4", false);
        assertTrue(phone.current() instanceof FundFenhongActivity);
        standin.Book.Holding held = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT).holdings.get("000051");
        assertEquals("1", held.dividend);

        phone.type("id:fund_code", "000051");
        FundCreditDesk.untilShown(phone, "华夏沪深300指数A");
        assertTrue(phone.texts().toString(), phone.texts().contains("1.2350"));
        phone.tap("红利再投资");
        phone.tap("id:fund_ok_button").waitFor(500);
        String confirm = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(confirm, confirm.contains("基金代码：000051") && confirm.contains("分红方式：红利再投资"));
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> String.join(" ", FundCreditDesk.dialogTexts()).contains("基金分红设置"), 10000);

        String shown = String.join(" ", FundCreditDesk.dialogTexts());
        standin.Book.Account account = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT);
        standin.Book.ProductOrder order = account.productOrders.get(account.productOrders.size() - 1);
        assertTrue(shown, shown.contains("基金分红设置成功！" + order.entrustNo));
        assertEquals("029", order.business);
        assertEquals("0", held.dividend);
    }
}
