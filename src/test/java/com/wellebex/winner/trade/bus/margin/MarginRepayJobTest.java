package com.wellebex.winner.trade.bus.margin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginMQHKActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.XianJinHaiKuanActivity;
import com.wellebex.winner.trade.FundCreditDesk;
import com.wellebex.winner.trade.TradeDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E3 repay financing: in cash ("1-21-9-2-3" XianJinHaiKuanActivity, 707) and by selling securities
 * ("1-21-9-2-2" MarginMQHKActivity with MarginMQHKPage, credit order 704 type 6 sell), with the
 * credit account logged in once.
 */
@RunWith(RobolectricTestRunner.class)
public class MarginRepayJobTest {

    @Test
    public void cashAndSaleProceedsPayTheFinancingDebt() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-9-2-3", true);
        assertTrue(phone.current() instanceof XianJinHaiKuanActivity);
        standin.Book.Account credit = FundCreditDesk.book().account(FundCreditDesk.CREDIT_ACCOUNT);
        double cash = credit.cash;
        double debt = credit.finUsed();
        // the money that may repay, and what is owed
        FundCreditDesk.untilShown(phone, standin.Book.fmt(cash, 2));
        assertTrue(phone.texts().toString(), phone.texts().contains(standin.Book.fmt(debt, 2)));
        // each figure under its label
        java.util.List<String> texts = phone.texts();
        assertEquals(texts.toString(), standin.Book.fmt(cash, 2), texts.get(texts.indexOf("可还资金") + 1));
        assertEquals(texts.toString(), standin.Book.fmt(debt, 2), texts.get(texts.indexOf("融资负债") + 1));

        phone.type("id:balance_et", "10000");
        phone.tap("id:ok_button").waitFor(500);
        String confirm = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(confirm, confirm.contains("还款金额  :  10000"));
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> FundCreditDesk.dialogTexts().contains("现金还款委托请求已提交"), 10000);
        assertTrue(FundCreditDesk.dialogTexts().toString(), FundCreditDesk.dialogTexts().contains("现金还款委托请求已提交"));
        assertEquals(cash - 10000, credit.cash, 0.001);
        // interest is paid first, then the loan
        assertTrue(credit.finUsed() < debt);
        FundCreditDesk.untilShown(phone, standin.Book.fmt(credit.cash, 2));

        // selling held shares to repay
        debt = credit.finUsed();
        long held = credit.position("601318").amount;
        phone.back();
        TradeDesk.taps(phone, "查询", "卖券还款");
        FundCreditDesk.settle(phone, 1000);
        assertTrue(phone.current() instanceof MarginMQHKActivity);
        FundCreditDesk.pickCode(phone, "id:code_et", "601318");
        FundCreditDesk.untilShown(phone, String.valueOf(held));
        phone.type("id:amount_et", "1000");
        phone.tap("id:trade_ok_btn").waitFor(500);
        confirm = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(confirm, confirm.contains("证券代码：601318") && confirm.contains("委托卖出"));
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> String.join(" ", FundCreditDesk.dialogTexts()).contains("委托号"), 10000);
        String shown = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(shown, shown.contains("委托提交成功"));
        assertEquals(held - 1000, credit.position("601318").amount);
        assertTrue(credit.finUsed() < debt);

        // 融券现金还款: the money that may repay under its label (the fund query is one record, not a list)
        phone.back();
        TradeDesk.taps(phone, "查询", "融券现金还款");
        FundCreditDesk.untilShown(phone, standin.Book.fmt(credit.cash, 2));
        texts = phone.texts();
        assertEquals(texts.toString(), standin.Book.fmt(credit.cash, 2), texts.get(texts.indexOf("可还资金") + 1));
    }
}
