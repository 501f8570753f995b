package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import static org.junit.Assert.assertEquals;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;
import com.wellebex.winner.trade.FundCreditDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E14 refinancing by agreement ("1-21-22-2", 转融通约定融资): an empty amount is stopped by the page, an
 * application for more than may be applied for is refused with the reason shown; nothing is booked.
 */
@RunWith(RobolectricTestRunner.class)
public class ConventionRulesTest {

    @Test
    public void anEmptyOrTooLargeApplicationIsNotBooked() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-22-2", true);
        TransferDesk.tapRow(phone, "转融通约定融资").waitFor(1000);
        standin.Book.Account credit = FundCreditDesk.book().account(FundCreditDesk.CREDIT_ACCOUNT);
        double most = credit.finQuota - credit.finUsed();
        FundCreditDesk.untilShown(phone, standin.Book.fmt(most, 2));

        // no amount: the page's own check
        phone.tap("id:trade_submit").waitFor(500);
        assertEquals("请输入正确的金额", FundCreditDesk.toast());
        // more than the financing limit left: the counter refuses
        phone.type("id:trade_amount", standin.Book.fmt(most + 10000, 0));
        FundCreditDesk.tap(phone, "id:trade_submit");
        FundCreditDesk.until(phone, () -> FundCreditDesk.dialogTexts().contains("提示"), 10000);
        assertEquals(List.of("提示", "申请金额超过可申请金额" + standin.Book.fmt(most, 2), "OK"), FundCreditDesk.dialogTexts());

        assertEquals(0, credit.conventions.size());
    }

    @Test
    public void aCodeThatIsNoSecurityIsToldOf() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-22-2", true);
        TransferDesk.tapRow(phone, "转融通约定融券").waitFor(1000);
        phone.type("id:trade_code", "999999");
        // the lookup (217) finds no row: the page says so
        FundCreditDesk.until(phone, () -> "输入的股票代码不存在！".equals(FundCreditDesk.toast()), 10000);
        assertEquals("输入的股票代码不存在！", FundCreditDesk.toast());
    }
}
