package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;
import com.wellebex.winner.trade.FundCreditDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E13 refinancing lending (转融通出借, "1-21-22-1" menu, 转融通出借交易): after the code the name, the
 * reference rate of the term (9003) and the shares that may be lent (9050) show; the order (9051,
 * sent at once: the page asks for no confirmation) lends the shares, which stay frozen in the account.
 * The order is then listed on 转融通出借可撤单委托查询 (9055) and cancelled there (9052): the shares are free;
 * 转融通当日出借委托查询 shows it cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanJobTest {

    @Test
    public void lendingFreezesTheLentShares() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-22-1", false);
        TransferDesk.tapRow(phone, "转融通出借交易").waitFor(1000);
        assertTrue(phone.current() instanceof LoanActivity);
        assertEquals("证券代码", ((TextView) phone.find("id:trade_code")).getHint().toString());

        phone.type("id:trade_code", "600036");
        FundCreditDesk.untilShown(phone, "1.50");
        // name, the 3-day lending rate and the free shares of the holding
        assertEquals("招商银行", ((TextView) phone.find("id:trade_name")).getText().toString());
        FundCreditDesk.until(phone, () -> "2000".contentEquals(((TextView) phone.find("id:trade_available")).getText()),
                5000);
        assertEquals("2000", ((TextView) phone.find("id:trade_available")).getText().toString());
        assertEquals("委托数量", ((TextView) phone.find("id:trade_amount")).getHint().toString());
        phone.type("id:trade_amount", "500");
        FundCreditDesk.tap(phone, "id:trade_submit");
        FundCreditDesk.until(phone, () -> String.join(" ", FundCreditDesk.dialogTexts()).contains("委托编号"), 10000);

        standin.Book.Account account = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT);
        assertEquals(1, account.loans.size());
        standin.Refinance.Loan loan = account.loans.get(0);
        String shown = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(shown, shown.contains("委托成功，委托编号：" + loan.entrustNo));
        assertEquals("600036", loan.instrument.code);
        assertEquals(500, loan.amount);
        assertEquals(3, loan.term);
        assertEquals(500, account.position("600036").frozen);

        // the order is listed among those that may be cancelled (9055); cancelled (9052), its shares are free
        FundCreditDesk.tapDialog(phone, android.app.AlertDialog.BUTTON_POSITIVE);
        phone.back().waitFor(500);
        TransferDesk.tapRow(phone, "转融通出借可撤单委托查询").waitFor(1000);
        assertTrue(phone.current() instanceof LoanWithdrawActivity);
        FundCreditDesk.untilShown(phone, loan.entrustNo);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("招商银行", "500", "已报")));
        phone.tap("撤单").waitFor(500);
        assertEquals(java.util.List.of("提示", "是否撤单? 委托号：" + loan.entrustNo, "确定", "取消"), FundCreditDesk.dialogTexts());
        FundCreditDesk.tapDialog(phone, android.app.AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> "撤单委托提交成功！".equals(FundCreditDesk.toast()), 10000);
        assertEquals("撤单委托提交成功！", FundCreditDesk.toast());
        assertEquals(0, account.position("600036").frozen);

        // 转融通当日出借委托查询 (9055) shows the day's order as cancelled
        phone.back().waitFor(500);
        TransferDesk.tapRow(phone, "转融通当日出借委托查询").waitFor(1000);
        FundCreditDesk.untilShown(phone, loan.entrustNo);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("招商银行", "500", "已撤")));
        // the row's fields in columns of two as the titles (证券名称/委托数量 ...): the amount under the name
        android.view.View name = phone.find("招商银行");
        android.view.View amount = phone.find("500");
        assertTrue(name.getParent() == amount.getParent() && ((android.widget.LinearLayout) name.getParent()).getOrientation()
                == android.widget.LinearLayout.VERTICAL);
    }
}
