package com.wellebex.winner.trade.bus.margin;

import static org.junit.Assert.assertTrue;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E12 margin risk analysis ("1-21-9-7" MarginRiskAnalysisActivity, 28027): the five figures of the
 * credit account's trading with their rankings, here the concentration of its holdings (largest
 * holding / all holdings) and the days its open contracts have run, then again for the period
 * "当前" (query type 2).
 */
@RunWith(RobolectricTestRunner.class)
public class MarginRiskAnalysisJobTest {

    @Test
    public void theRiskFiguresOfTheCreditAccountShow() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-9-7", true);
        assertTrue(phone.current() instanceof MarginRiskAnalysisActivity);
        standin.Book book = FundCreditDesk.book();
        standin.Book.Account credit = book.account(FundCreditDesk.CREDIT_ACCOUNT);
        double total = 0;
        double largest = 0;
        for (standin.Book.Position p : credit.positions.values()) {
            double value = p.amount * book.market().find(p.code).last();
            total += value;
            largest = Math.max(largest, value);
        }
        String concentration = percent(largest / total);
        FundCreditDesk.untilShown(phone, concentration);
        List<String> texts = phone.texts();
        assertTrue(texts.toString(), texts.contains(concentration));
        long days = 0;
        for (standin.Book.Compact k : credit.compacts) {
            days += java.time.temporal.ChronoUnit.DAYS.between(date(k.openDate), date(book.market().tradeDate()));
        }
        assertTrue(texts.toString(), texts.contains(standin.Book.fmt((double) days / credit.compacts.size(), 1)));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("您的持股比") && t.endsWith("的客户更分散")));

        // the other period asks again and shows its figures
        phone.tap("当前").waitFor(300);
        assertTrue(((android.widget.RadioButton) phone.find("id:now")).isChecked());
        FundCreditDesk.untilShown(phone, concentration);
        assertTrue(phone.texts().toString(), phone.texts().contains(concentration));
    }

    /** A ratio as the screen shows it: sent with four decimals, shown as a percentage with one. */
    private static String percent(double ratio) {
        return standin.Book.fmt(Double.parseDouble(standin.Book.fmt(ratio, 4)) * 100, 1) + "%";
    }

    private static java.time.LocalDate date(int yyyymmdd) {
        return java.time.LocalDate.of(yyyymmdd / 10000, yyyymmdd / 100 % 100, yyyymmdd % 100);
    }
}
