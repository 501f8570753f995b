package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;
import com.wellebex.winner.trade.TradeDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E6 a margin order cancelled: "1-21-9-1-5" opens the credit trade tabs on 委托撤单 (the open orders
 * of the credit account, 112/401); a row tapped and confirmed is cancelled (112/304) and its cash
 * freed, which the credit account's money ("1-21-9-1-6" MoneyActivity, 405) then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MarginOrderCancelJobTest {

    @Test
    public void anOpenMarginOrderIsCancelledAndItsCashFreed() throws Exception {
        standin.StandIns.start();
        standin.Book book = standin.StandIns.get().book;
        standin.Book.Account credit = book.account(FundCreditDesk.CREDIT_ACCOUNT);
        // a collateral buy below the market, made at the counter and still open
        standin.Instrument cmb = book.market().find("600036");
        standin.Book.Order order = book.entrust(credit, "1", null, "600036", "1", "0", "0", cmb.downLimit(), 500);
        assertTrue(credit.enableBalance() < credit.cash);

        Phone phone = FundCreditDesk.open("1-21-9-1-5", true);
        FundCreditDesk.untilShown(phone, "招商银行");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("委托撤单", "买入", "500", "已报")));
        FundCreditDesk.tap(phone, "招商银行");
        String confirm = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(confirm, confirm.startsWith("确定撤单") && confirm.contains("600036") && confirm.contains("500"));
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> String.join(" ", FundCreditDesk.dialogTexts()).contains("撤单已提交"), 10000);
        String shown = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(shown, shown.contains("撤单已提交"));
        assertFalse(order.open());
        assertEquals(credit.cash, credit.enableBalance(), 0.001);

        // the money of the credit account: all of its cash available again
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        TradeDesk.taps(phone, "查询", "资金查询");
        FundCreditDesk.settle(phone, 1000);
        assertTrue(phone.current() instanceof MoneyActivity);
        FundCreditDesk.untilShown(phone, "可用资金:");
        List<String> texts = phone.texts();
        assertEquals(texts.toString(), standin.Book.fmt(credit.cash, 2), after(texts, "当前余额:"));
        assertEquals(texts.toString(), standin.Book.fmt(credit.enableBalance(), 2), after(texts, "可用资金:"));
        assertEquals(texts.toString(), standin.Book.fmt(credit.marketValue(), 2), after(texts, "市值:"));
    }

    private static String after(List<String> texts, String title) {
        int i = texts.indexOf(title);
        return i < 0 || i + 1 >= texts.size() ? null : texts.get(i + 1);
    }
}
