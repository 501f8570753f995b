package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;
import com.wellebex.winner.trade.TradeDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E10 the credit account's reference queries: the securities it may sell short ("1-21-9-3-8"
 * ClientCreditStocksObjectActivity, 727) with their margin ratio, the year rates of its contracts
 * ("1-21-9-5-11" RateQueryActivity, 729) and its shareholder accounts ("1-21-9-5-12"
 * CreditStockHolderQueryActivity, 407).
 */
@RunWith(RobolectricTestRunner.class)
public class MarginTargetsQueryJobTest {

    @Test
    public void lendableSecuritiesRatesAndShareholderAccountsShow() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-9-3-8", true);
        assertTrue(phone.current() instanceof ClientCreditStocksObjectActivity);
        standin.Book book = FundCreditDesk.book();
        FundCreditDesk.untilShown(phone, "招商银行");
        List<String> texts = phone.texts();
        assertEquals(texts.toString(), List.of("600036", "1.00", book.isSloTarget("600036") ? "可融券" : "不可融券"),
                after(texts, "招商银行", 3));

        phone.back().waitFor(500);
        TradeDesk.taps(phone, "查询", "利率信息查询");
        FundCreditDesk.settle(phone, 1000);
        assertTrue(phone.current() instanceof RateQueryActivity);
        FundCreditDesk.untilShown(phone, "融资年利率(%):");
        texts = phone.texts();
        assertEquals(texts.toString(), List.of(standin.Book.fmt(standin.Book.FIN_YEAR_RATE * 100, 2)),
                after(texts, "融资年利率(%):", 1));
        assertEquals(texts.toString(), List.of(standin.Book.fmt(standin.Book.SLO_YEAR_RATE * 100, 2)),
                after(texts, "融券年费率(%):", 1));

        phone.back().waitFor(500);
        TradeDesk.taps(phone, "查询", "信用股东查询");
        FundCreditDesk.settle(phone, 1000);
        assertTrue(phone.current() instanceof CreditStockHolderQueryActivity);
        FundCreditDesk.untilShown(phone, "深圳A");
        texts = phone.texts();
        for (standin.Book.Holder h : book.account(FundCreditDesk.CREDIT_ACCOUNT).holders) {
            assertTrue(texts.toString(), texts.contains(h.stockAccount));
        }
    }

    private static List<String> after(List<String> texts, String text, int n) {
        int i = texts.indexOf(text);
        return i < 0 || i + n >= texts.size() ? List.of() : texts.subList(i + 1, i + 1 + n);
    }
}
