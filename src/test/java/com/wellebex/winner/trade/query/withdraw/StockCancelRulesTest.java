package com.wellebex.winner.trade.query.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.TradeDesk;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustBuyPage;
import com.wellebex.winner.trades.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Book;

/**
 * C6: an order that filled at once is not offered on the cancel tab (1-21-4-5), while an open
 * one beside it is: the tab asks the counter for the orders that may still be cancelled, so the
 * filled one cannot be tapped, and it stays filled in the book.
 */
@RunWith(RobolectricTestRunner.class)
public class StockCancelRulesTest {

    @Test
    public void aFilledOrderIsNotOfferedForCancelling() throws Exception {
        Phone phone = TradeDesk.loggedIn("买入");
        View buy = TradeDesk.find(phone, TradeStockEntrustBuyPage.class);
        Book.Order filled = buy(phone, buy, "600036", null);
        assertEquals("8", filled.status);
        // an open order beside it: a buy at the down limit
        Book.Order open = buy(phone, buy, "600000", Book.fmt(TradeDesk.book().market().find("600000").downLimit(), 2));
        assertEquals("2", open.status);

        phone.tap("撤单").waitFor(2000);
        List<String> listed = TradeDesk.texts(TradeDesk.find(phone, TradeWithdrawPage.class));
        assertTrue(listed.toString(), listed.containsAll(List.of("浦发银行", open.entrustNo)));
        assertFalse(listed.toString(), listed.contains("招商银行") || listed.contains(filled.entrustNo));
        assertEquals("8", filled.status);
        assertEquals(200, filled.dealt);
    }

    /** Buys 200 of a code on the buy tab (at the quote's price when none is given) and confirms. */
    private static Book.Order buy(Phone phone, View page, String code, String price) {
        TradeDesk.pickCode(phone, page, code);
        if (price != null) {
            TradeDesk.type(page, R.id.price_et, price);
        }
        TradeDesk.type(page, R.id.amount_et, "200");
        page.findViewById(R.id.trade_ok_btn).performClick();
        phone.waitFor(500);
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);
        Book.Account account = TradeDesk.book().account(TradeDesk.ACCOUNT);
        return account.orders.get(account.orders.size() - 1);
    }
}
