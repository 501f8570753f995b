package com.wellebex.winner.trade.bus.margin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginMQHQActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginXQHQActivity;
import com.wellebex.winner.trade.FundCreditDesk;
import com.wellebex.winner.trade.TradeDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E5 return borrowed securities: by buying them ("1-21-9-3-2" MarginMQHQActivity with MarginMQHQPage,
 * a market order): after the pick the shares that may be bought to return (702, credit type 7) show;
 * the confirmed order (704, type 7 buy) returns them against the lending contract. With held shares
 * ("1-21-9-3-3" MarginXQHQActivity, MarginXQHQPage): the held shares that may return owed ones show (701), 708 returns them.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnBorrowedSharesJobTest {

    @Test
    public void boughtAndHeldSharesReturnTheBorrowedOnes() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-9-3-2", true);
        assertTrue(phone.current() instanceof MarginMQHQActivity);
        standin.Book.Account credit = FundCreditDesk.book().account(FundCreditDesk.CREDIT_ACCOUNT);
        standin.Instrument vanke = FundCreditDesk.book().market().find("000002");
        long owed = owed(credit, vanke);

        FundCreditDesk.pickCode(phone, "id:code_et", "000002");
        FundCreditDesk.untilShown(phone, standin.Book.fmt(vanke.asks()[0], 2));
        // the shares owed that may be bought back at the price shown
        FundCreditDesk.untilShown(phone, String.valueOf(owed));
        assertTrue(phone.texts().toString(), phone.texts().contains(String.valueOf(owed)));
        phone.type("id:amount_et", "1000");
        phone.tap("id:trade_ok_btn").waitFor(500);
        String confirm = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(confirm, confirm.contains("证券代码：000002") && confirm.contains("委托数量：1000"));
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> String.join(" ", FundCreditDesk.dialogTexts()).contains("委托号"), 10000);

        String shown = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(shown, shown.contains("委托提交成功"));
        assertEquals(owed - 1000, owed(credit, vanke));

        // returning held shares: the client bought 600 as collateral before (stand-in order)
        FundCreditDesk.book().entrust(credit, "2", null, "000002", "1", "0", "0", 0, 600);
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        phone.back();
        TradeDesk.taps(phone, "查询", "现券还券");
        FundCreditDesk.settle(phone, 1000);
        assertTrue(phone.current() instanceof MarginXQHQActivity);
        FundCreditDesk.pickCode(phone, "id:code_et", "000002");
        // the shares still owed, and the held ones that may return them (可还数量)
        FundCreditDesk.untilShown(phone, "1000");
        FundCreditDesk.untilShown(phone, "600");
        assertEquals("600", ((android.widget.TextView) phone.find("id:enable_tv")).getText().toString());
        assertTrue(phone.texts().toString(), phone.texts().contains("还券"));
        phone.type("id:amount_et", "600");
        phone.tap("id:trade_ok_btn").waitFor(500);
        confirm = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(confirm, confirm.contains("证券代码：000002") && confirm.contains("600"));
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> String.join(" ", FundCreditDesk.dialogTexts()).contains("委托提交成功"), 10000);
        assertTrue(FundCreditDesk.dialogTexts().toString(), FundCreditDesk.dialogTexts().contains("委托提交成功！"));
        assertEquals(400, owed(credit, vanke));
        assertEquals(null, credit.position("000002"));
    }

    private static long owed(standin.Book.Account credit, standin.Instrument i) {
        long owed = 0;
        for (standin.Book.Compact k : credit.compacts) {
            if (!k.fin && k.instrument == i) {
                owed += k.amount;
            }
        }
        return owed;
    }
}
