package com.wellebex.winner.trade.bus.stock;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.TradeDesk;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Book;

/**
 * C7: the holdings tab (1-21-4-6, asked for on the trade tab) shows the account's money (total
 * assets, market value, cash, available and fetchable cash) and one row per holding with its
 * market value, shares and cost and last prices, as the stand-in's book has them; today's reference
 * profit comes from the chain of today's deals, the holdings' codes and their previous closes.
 */
@RunWith(RobolectricTestRunner.class)
public class StockHoldingsJobTest {

    @Test
    public void theHoldingsTabShowsTheMoneyAndEveryHolding() throws Exception {
        Phone phone = TradeDesk.loggedIn("持仓");
        View page = TradeDesk.find(phone, TradeStockHoldPage.class);
        Book book = TradeDesk.book();
        Book.Account account = book.account(TradeDesk.ACCOUNT);
        List<String> shown = TradeDesk.texts(page);

        assertTrue(shown.toString(), shown.containsAll(List.of(
                "总资产", money(account.asset() + account.fundValue()),
                "总市值", money(account.marketValue()),
                "资金余额", money(account.cash), "可用", money(account.enableBalance()), "人民币")));
        // today's reference profit (no deals yet): every holding's shares times the day's change
        double today = 0;
        for (Book.Position p : account.positions.values()) {
            today += p.amount * book.market().find(p.code).change();
        }
        assertTrue(shown.toString(), shown.containsAll(List.of("当日参考盈亏", money(Book.round2(today)))));
        for (Book.Position p : account.positions.values()) {
            standin.Instrument i = book.market().find(p.code);
            if (!"1".equals(i.exchangeType) && !"2".equals(i.exchangeType)) {
                continue; // the stock holdings list shows the two exchanges' securities
            }
            List<String> row = List.of(i.name, Book.fmt(p.amount * i.last(), 2), String.valueOf(p.amount),
                    Book.fmt(p.costPrice(), 3));
            assertTrue(row + " in " + shown, shown.containsAll(row));
        }
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%,.2f", value);
    }
}
