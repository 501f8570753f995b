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
 * E8 credit account queries: the credit assets ("1-21-9-5-9" CreditMoneyActivity, 705 as a list)
 * show as titled pairs: assets, market value, cash, debts and the maintenance ratio of the
 * credit account.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditAssetsQueryJobTest {

    @Test
    public void theCreditAssetsShowWithTheirTitles() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-9-5-9", true);
        assertTrue(phone.current() instanceof CreditMoneyActivity);
        standin.Book.Account credit = FundCreditDesk.book().account(FundCreditDesk.CREDIT_ACCOUNT);
        FundCreditDesk.untilShown(phone, "总资产:");
        List<String> texts = phone.texts();
        assertEquals(texts.toString(), standin.Book.fmt(credit.asset(), 2), after(texts, "总资产:"));
        assertEquals(texts.toString(), standin.Book.fmt(credit.cash, 2), after(texts, "当前余额:"));
        assertEquals(texts.toString(), standin.Book.fmt(credit.finUsed(), 2), after(texts, "融资负债:"));
        assertEquals(texts.toString(), standin.Book.fmt(credit.assureRatio() * 100, 2), after(texts, "维持担保比例:"));
        assertTrue(texts.toString(), !texts.contains("币种:") && !texts.contains("assert_val:") && !texts.contains("0:"));

        // 融券负债汇总 (1-21-9-3-7) asks the same function in its own session: only the lending debts
        phone.back().waitFor(500);
        TradeDesk.taps(phone, "查询", "融券负债汇总");
        FundCreditDesk.untilShown(phone, "融券负债:");
        texts = phone.texts();
        assertEquals(texts.toString(), standin.Book.fmt(credit.sloQuota - credit.sloUsed(), 2), after(texts, "融券可用额度:"));
        assertTrue(texts.toString(), !texts.contains("总资产:") && !texts.contains("融资负债:"));

        // 资金变动流水 (1-21-9-5-16): the credit account's cash movements (308) of the days before, a bank
        // transfer in among them (stand-in fund_flow.csv)
        phone.back().waitFor(500);
        TradeDesk.taps(phone, "查询", "资金变动流水");
        FundCreditDesk.untilShown(phone, "50000.00");
        assertTrue(FundCreditDesk.toast(), phone.texts().containsAll(java.util.List.of("银行转证券", "50000.00")));

        // 担保物的提交 tapped in the 查询 tab with the credit account logged in gets its menu id
        phone.back().waitFor(500);
        TradeDesk.taps(phone, "查询", "担保物的提交");
        phone.waitFor(1500);
        assertTrue(phone.texts().toString(), phone.current() instanceof DanBWDActivity);
    }

    private static String after(List<String> texts, String title) {
        int i = texts.indexOf(title);
        return i < 0 || i + 1 >= texts.size() ? null : texts.get(i + 1);
    }
}
