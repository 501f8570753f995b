package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;
import com.wellebex.winner.trade.FundCreditDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E14 refinancing by agreement (转融通约定融资, "1-21-22-2" menu of the credit account): the screen shows
 * the money the account may still apply for (9011: financing quota less what it used) and the
 * reference rate of the term (9003); an application (9013) is booked with its number. It is then
 * listed on 转融通约定撤销 (9018, those still open) and cancelled there (9017). On 转融通约定融券 an
 * application for shares (9014) is booked within what the securities-lending quota gives (9010).
 */
@RunWith(RobolectricTestRunner.class)
public class ConventionFinancingJobTest {

    @Test
    public void anApplicationIsBookedWithItsNumber() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-22-2", true);
        TransferDesk.tapRow(phone, "转融通约定融资").waitFor(1000);
        assertTrue(phone.current() instanceof ConventionRzActivity);
        standin.Book.Account credit = FundCreditDesk.book().account(FundCreditDesk.CREDIT_ACCOUNT);
        String most = standin.Book.fmt(credit.finQuota - credit.finUsed(), 2);
        FundCreditDesk.untilShown(phone, most);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of(most, "4.20", "T+0约定", "3天")));

        // the amount field says what it takes
        assertEquals("委托金额", ((android.widget.TextView) phone.find("id:trade_amount")).getHint().toString());
        phone.type("id:trade_amount", "50000");
        FundCreditDesk.tap(phone, "id:trade_submit");
        FundCreditDesk.until(phone, () -> String.join(" ", FundCreditDesk.dialogTexts()).contains("申请编号"), 10000);

        assertEquals(1, credit.conventions.size());
        standin.Refinance.Convention applied = credit.conventions.get(0);
        String shown = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(shown, shown.contains("委托成功，申请编号：" + applied.applyNo));
        assertEquals(50000, applied.balance, 0.001);
        assertEquals(3, applied.term);
        assertEquals("0", applied.mode);
        assertEquals(4.20, applied.rate, 0.0001);

        // the open application is listed on 转融通约定撤销 (9018) and cancelled there (9017)
        FundCreditDesk.tapDialog(phone, android.app.AlertDialog.BUTTON_POSITIVE);
        phone.back().waitFor(500);
        TransferDesk.tapRow(phone, "转融通约定撤销").waitFor(1000);
        assertTrue(phone.current() instanceof ConventionWithdrawActivity);
        FundCreditDesk.untilShown(phone, applied.applyNo);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("50000.00", "3", "4.20")));
        phone.tap("撤单").waitFor(500);
        assertEquals(List.of("提示", "是否撤单? 委托号：" + applied.applyNo, "确定", "取消"), FundCreditDesk.dialogTexts());
        FundCreditDesk.tapDialog(phone, android.app.AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> "撤单委托提交成功！".equals(FundCreditDesk.toast()), 10000);
        assertTrue(FundCreditDesk.toast(), !applied.open());

        // 转融通约定融券: after the code, the 3-day rate of securities (9003) and the most shares the
        // securities-lending quota still gives at the last price (9010) show; 1000 shares applied for (9014)
        phone.back().waitFor(500);
        TransferDesk.tapRow(phone, "转融通约定融券").waitFor(1000);
        assertTrue(phone.current() instanceof ConventionRqActivity);
        assertEquals("证券代码", ((android.widget.TextView) phone.find("id:trade_code")).getHint().toString());
        phone.type("id:trade_code", "600036");
        standin.Instrument cmb = FundCreditDesk.book().market().find("600036");
        String shares = String.valueOf((long) ((credit.sloQuota - credit.sloUsed()) / cmb.last()) / 100 * 100);
        FundCreditDesk.untilShown(phone, shares);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("招商银行", "8.80", shares)));
        phone.type("id:trade_amount", "1000");
        FundCreditDesk.tap(phone, "id:trade_submit");
        FundCreditDesk.until(phone, () -> String.join(" ", FundCreditDesk.dialogTexts()).contains("申请编号"), 10000);
        assertEquals(2, credit.conventions.size());
        standin.Refinance.Convention borrowed = credit.conventions.get(1);
        shown = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(shown, shown.contains("委托成功，申请编号：" + borrowed.applyNo));
        assertEquals("600036", borrowed.stockCode);
        assertEquals(1000, borrowed.amount);
        assertEquals(8.80, borrowed.rate, 0.0001);
    }
}
