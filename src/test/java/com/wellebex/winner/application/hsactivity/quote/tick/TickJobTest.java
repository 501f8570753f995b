package com.wellebex.winner.application.hsactivity.quote.tick;

import static org.junit.Assert.*;

import android.app.Activity;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.quote.QuoteScreens;
import com.wellebex.winner.tools.ActivityNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** B6: tick-by-tick trades ("1-6-4"). */
@RunWith(RobolectricTestRunner.class)
public class TickJobTest {
    @Test
    public void listsTheDaysTrades() throws Exception {
        System.setProperty("standin.trace", "true");
        Phone phone = QuoteScreens.started();
        ActivityNavigator.openTickDetail(phone.current(), QuoteScreens.stock("601318"));
        phone.waitFor(2500);
        Activity a = phone.current();
        System.out.println("ACT " + a + " " + phone.texts());
        if (a instanceof TurnChengjiaomingxiActivity) {
            TurnChengjiaomingxiView v = ((TurnChengjiaomingxiActivity) a).chengjiaoView;
            System.out.println("ITEMS " + (v.items == null ? null : v.items.size()));
            if (v.items != null) for (MingXiItem m : v.items) System.out.println("  " + m.getMinute() + " " + m.getPrice() + " " + m.getVolume());
        }
    }
}
