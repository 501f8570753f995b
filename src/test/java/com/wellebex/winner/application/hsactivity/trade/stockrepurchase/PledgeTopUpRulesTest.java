package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;
import com.wellebex.winner.trade.FundCreditDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E17 stock pledge top-up ("1-51", 补仓): more shares than the account holds, picked for the top-up,
 * are refused with the reason shown, at the fee trial and again when the top-up is confirmed anyway;
 * nothing moves into the contract.
 */
@RunWith(RobolectricTestRunner.class)
public class PledgeTopUpRulesTest {

    @Test
    public void moreSharesThanHeldAreNotPledged() throws Exception {
        PledgeTopUpJobTest.embeddedScreensAsOnADevice();
        Phone phone = FundCreditDesk.open("1-51", false);
        standin.Book.Account account = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT);
        standin.Pledge.Contract contract = account.pledges.get(0);
        long held = account.position("600036").amount;
        Long pledged = contract.pledged.get("600036");

        phone.tap("补仓");
        FundCreditDesk.untilShown(phone, contract.id);
        TransferDesk.tapLast(phone, "补仓");
        FundCreditDesk.untilShown(phone, "143.14");
        phone.tap("添加补仓证券");
        FundCreditDesk.settle(phone, 1000);
        PledgeTopUpJobTest.firstAmountBox(phone).setText(String.valueOf(held + 1000));
        FundCreditDesk.tap(phone, "id:repurchase_add_ok");
        // the fees of the top-up are worked out by the counter (7790), which refuses the shares
        FundCreditDesk.until(phone, () -> String.join(" ", FundCreditDesk.dialogTexts()).contains("不足"), 10000);
        assertEquals(List.of("提示", "招商银行可用股份不足，可用" + held + "股", "OK"), FundCreditDesk.dialogTexts());
        // confirmed anyway (the message closed first: it is modal, and while one shows the app drops
        // further messages), the top-up itself (7789) is refused with the same reason
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        phone.tap("id:repurchase_submit_btn").waitFor(500);
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> String.join(" ", FundCreditDesk.dialogTexts()).contains("不足"), 10000);
        assertEquals(List.of("提示", "招商银行可用股份不足，可用" + held + "股", "OK"), FundCreditDesk.dialogTexts());

        assertEquals(pledged, contract.pledged.get("600036"));
        assertEquals(held, account.position("600036").amount);
    }
}
