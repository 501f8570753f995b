package com.wellebex.winner.application.hsactivity.trade.etf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * D11 ETF redemption ("1-21-13" ETF交易, its menu, 赎回 "1-21-13-1-4" ShuHuiActivity): the ETF's name and
 * the shares that may be redeemed show for the code typed; the redemption (7710) of a creation unit
 * gives back the basket of component stocks.
 */
@RunWith(RobolectricTestRunner.class)
public class EtfRedemptionJobTest {

    @Test
    public void aCreationUnitIsRedeemedIntoItsBasket() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-13", false);
        FundCreditDesk.tapRow(phone, "赎回");
        assertTrue(phone.current() instanceof ShuHuiActivity);
        standin.Book.Account account = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT);
        long etf = shares(account, "510300");
        long cmb = shares(account, "600036");
        long pingan = shares(account, "601318");

        phone.type("id:code_et", "510300");
        FundCreditDesk.untilShown(phone, "沪深300ETF");
        phone.type("id:price_amount", "10000");
        FundCreditDesk.tap(phone, "id:trade_ok_btn");
        FundCreditDesk.until(phone, () -> !FundCreditDesk.dialogTexts().isEmpty(), 10000);

        String shown = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(shown, shown.contains("委托提交成功！ 委托号："));
        // one unit of 10000 shares gives back its basket (data/etf.csv: 600036 x160, 601318 x130 ...)
        assertEquals(etf - 10000, shares(account, "510300"));
        assertEquals(cmb + 160, shares(account, "600036"));
        assertEquals(pingan + 130, shares(account, "601318"));
    }

    private static long shares(standin.Book.Account account, String code) {
        standin.Book.Position p = account.position(code);
        return p == null ? 0 : p.amount;
    }
}
