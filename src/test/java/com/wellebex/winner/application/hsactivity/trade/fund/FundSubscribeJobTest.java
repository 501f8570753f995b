package com.wellebex.winner.application.hsactivity.trade.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.trade.stock.FundRiskTipsActivity;
import com.wellebex.winner.trade.FundCreditDesk;
import com.wellebex.winner.trade.TradeDesk;
import com.wellebex.winner.trade.base.AppropriatenessMatchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * D1 subscribe to a fund in its offer period (认购, "1-21-5-1" FundRengouActivity), for a client
 * with a TA account at the fund's company: the documents are signed as for a purchase and the
 * subscription (7401) is made; a fund out of its offer period is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class FundSubscribeJobTest {

    @Test
    public void aFundInItsOfferPeriodIsSubscribed() throws Exception {
        standin.StandIns.start();
        standin.Book book = standin.StandIns.get().book;
        standin.Book.Account account = book.account(FundCreditDesk.ACCOUNT);
        // the client opened a TA account with the fund's company (银华基金) at the counter
        book.openTaAccount(account, "04");
        double cash = account.cash;

        Phone phone = FundCreditDesk.open("1-21-5-1", false);
        assertTrue(phone.current() instanceof FundRengouActivity);
        // a fund out of its offer period (000051, open for purchase) is refused, nothing is ordered;
        // then, on the screen opened anew, 银华价值优选 (519001) in its offer period
        int orders = account.productOrders.size();
        phone.type("id:fund_code", "000051");
        FundCreditDesk.untilShown(phone, "华夏沪深300指数A");
        phone.waitFor(1000);
        phone.type("id:balance", "2000");
        phone.tap("id:fund_ok_button").waitFor(500);
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> FundCreditDesk.dialogTexts().contains("华夏沪深300指数A基金产品资料概要"), 10000);
        FundCreditDesk.tapInDialog(phone, "btn_confirm");
        FundCreditDesk.until(phone, () -> phone.current() instanceof FundRiskTipsActivity, 10000);
        FundCreditDesk.tap(phone, "id:btn_confirm");
        FundCreditDesk.until(phone, () -> phone.current() instanceof AppropriatenessMatchActivity, 10000);
        FundCreditDesk.untilShown(phone, "签署");
        FundCreditDesk.tap(phone, "id:sign_btn");
        FundCreditDesk.until(phone, () -> FundCreditDesk.toast().contains("认购期"), 10000);
        assertEquals("华夏沪深300指数A不在认购期，不能认购", FundCreditDesk.toast());
        assertEquals(orders, account.productOrders.size());
        TradeDesk.taps(TradeDesk.home(phone), "基金交易", "基金认购");
        FundCreditDesk.settle(phone, 1000);
        phone.type("id:fund_code", "519001");
        FundCreditDesk.untilShown(phone, "银华价值优选");
        // an amount that is no number (".") is refused with a toast, and nothing is asked
        phone.type("id:balance", ".");
        phone.tap("id:fund_ok_button").waitFor(500);
        assertEquals("认购金额不能为空", FundCreditDesk.toast());
        assertTrue(phone.current() instanceof FundRengouActivity);
        phone.type("id:balance", "2000");
        phone.tap("id:fund_ok_button").waitFor(500);
        String confirm = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(confirm, confirm.contains("519001"));
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);

        FundCreditDesk.until(phone, () -> FundCreditDesk.dialogTexts().contains("银华价值优选基金产品资料概要"), 10000);
        FundCreditDesk.tapInDialog(phone, "btn_confirm");
        FundCreditDesk.until(phone, () -> phone.current() instanceof FundRiskTipsActivity, 10000);
        assertTrue(phone.texts().toString(), phone.texts().contains("银华价值优选风险揭示书"));
        FundCreditDesk.tap(phone, "id:btn_confirm");
        FundCreditDesk.until(phone, () -> phone.current() instanceof AppropriatenessMatchActivity, 10000);
        FundCreditDesk.untilShown(phone, "签署");
        FundCreditDesk.tap(phone, "id:sign_btn");
        FundCreditDesk.until(phone, () -> String.join(" ", FundCreditDesk.dialogTexts()).contains("委托编号"), 10000);

        assertTrue(phone.current() instanceof FundRengouActivity);
        String shown = String.join(" ", FundCreditDesk.dialogTexts());
        standin.Book.ProductOrder order = account.productOrders.get(account.productOrders.size() - 1);
        assertTrue(shown, shown.contains("基金认购已提交!委托编号:" + order.entrustNo));
        assertEquals("020", order.business);
        assertEquals(cash - 2000, account.cash, 0.001);
    }
}
