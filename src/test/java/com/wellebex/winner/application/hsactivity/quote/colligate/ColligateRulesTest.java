package com.wellebex.winner.application.hsactivity.quote.colligate;

import static org.junit.Assert.*;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.quote.QuoteScreens;
import com.wellebex.winner.tools.ActivityNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** B5's rules: a tap on the order book of a Hong Kong stock opens no order form (not traded here). */
@RunWith(RobolectricTestRunner.class)
public class ColligateRulesTest {
    @Test
    public void hongKongStockIsNotTradedFromTheOrderBook() throws Exception {
        Phone phone = QuoteScreens.started();
        ActivityNavigator.navigateStockPage(phone.current(), ColligateActivity.class, QuoteScreens.stock("00700"));
        phone.waitFor(2000);
        ColligateActivity screen = (ColligateActivity) phone.current();

        phone.tap("id:buy1_tr").waitFor(500);
        assertEquals("不支持港股和期货交易", ShadowToast.getTextOfLatestToast());
        assertSame(screen, phone.current());
    }
}
