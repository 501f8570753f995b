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
    static Object get(Object o, String f) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field x = c.getDeclaredField(f);
                x.setAccessible(true);
                return x.get(o);
            } catch (NoSuchFieldException e) {
            }
        }
        throw new NoSuchFieldException(f);
    }

    @Test
    public void showsQuote() throws Exception {
        System.setProperty("standin.trace", "true");
        Phone phone = QuoteScreens.started();
        ActivityNavigator.openStockDetail(phone.current(), QuoteScreens.stock("601318"));
        phone.waitFor(3000);
        System.out.println("activity: " + phone.current());
        System.out.println("texts: " + phone.texts());
        StockDetailActivity a = (StockDetailActivity) phone.current();
        Object fpv = get(a.stockDetailView, "fivePriceView");
        android.widget.TextView b1 = (android.widget.TextView) get(fpv, "buy1PriceView");
        System.out.println("buy1 " + b1.getText() + " shown " + b1.isShown() + " parent " + b1.getParent());
        phone.tap("日K").waitFor(2000);
        System.out.println("after dayK: " + phone.texts());
        System.out.println("stock: " + a.stock.getBuyPrice() + " new " + a.stock.getNewPrice() + " cur " + a.stock.getEffectivePrice() + " prev " + a.stock.getPrevClosePrice() + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
