package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import static org.junit.Assert.*;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.quote.QuoteScreens;
import com.wellebex.winner.tools.ActivityNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StockDetailJobTest {
    @Test
    public void showsQuote() throws Exception {
        System.setProperty("standin.trace", "true");
        Phone phone = QuoteScreens.started();
        ActivityNavigator.openStockDetail(phone.current(), QuoteScreens.stock("600036"));
        phone.waitFor(3000);
        System.out.println("activity: " + phone.current());
        System.out.println("texts: " + phone.texts());
        StockDetailActivity a = (StockDetailActivity) phone.current();
        System.out.println("stock: " + a.stock.getBuyPrice() + " new " + a.stock.getNewPrice() + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
