package com.wellebex.winner.application.hsactivity.trade.etf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Errors of an ETF redemption (D11, "1-21-13", 赎回 ShuHuiActivity) as the user meets them: no share
 * count (the screen's own check), more shares than held (refused by the trading server, its reason
 * shown); the ETF shares stay.
 */
@RunWith(RobolectricTestRunner.class)
public class EtfRedemptionRulesTest {

    @Test
    public void noAmountAndMoreSharesThanHeldAreRefused() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-13", false);
        FundCreditDesk.tapRow(phone, "赎回");
        standin.Book.Account account = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT);
        long etf = account.position("510300").amount;

        phone.type("id:code_et", "510300");
        FundCreditDesk.untilShown(phone, "沪深300ETF");
        FundCreditDesk.tap(phone, "id:trade_ok_btn");
        assertEquals("请输入委托数量", FundCreditDesk.toast());

        phone.type("id:price_amount", String.valueOf(etf + 10000));
        FundCreditDesk.tap(phone, "id:trade_ok_btn");
        FundCreditDesk.until(phone, () -> !FundCreditDesk.dialogTexts().isEmpty(), 10000);

        String shown = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(shown, shown.contains("ETF可用份额不足，可用" + etf + "份"));
        assertEquals(etf, account.position("510300").amount);
    }
}
