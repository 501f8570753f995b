package com.wellebex.winner.trade.bus.fixedinvest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Errors of a new fixed-investment plan (D9, "1-21-54-1", 可投产品) as the user meets them, each the
 * settings screen's own check: a debit day that not every month has, an amount under the fund's
 * least purchase; no plan is made.
 */
@RunWith(RobolectricTestRunner.class)
public class FundFixedInvestRulesTest {

    @Test
    public void aWrongDebitDayAndTooSmallAnAmountAreRefused() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-54-1", false);
        FundCreditDesk.tap(phone, "可投产品");
        FundCreditDesk.untilShown(phone, "华夏沪深300指数A");
        FundCreditDesk.tapRow(phone, "华夏沪深300指数A");
        FundCreditDesk.untilShown(phone, "1.2350");
        assertTrue(phone.current() instanceof FundFixedUnInvestSettingActivity);

        phone.type("id:pay_date", "31");
        phone.type("id:balance", "500");
        phone.type("id:end_date_tv", "20271231");
        phone.tap("id:fund_invest_agreement");
        FundCreditDesk.tap(phone, "确定");
        assertEquals("请输入正确的扣款日", FundCreditDesk.toast());

        // data/funds.csv: 000051's least purchase is 100 yuan
        phone.type("id:pay_date", "8");
        phone.type("id:balance", "50");
        FundCreditDesk.tap(phone, "确定");
        assertEquals("申购金额不能低于最低定投额", FundCreditDesk.toast());

        phone.waitFor(1000);
        assertTrue(phone.current() instanceof FundFixedUnInvestSettingActivity);
        assertTrue(FundCreditDesk.book().account(FundCreditDesk.ACCOUNT).plans.isEmpty());
    }
}
