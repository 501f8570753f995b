package com.wellebex.winner.application.hsactivity.quote.option;

import static org.junit.Assert.*;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.quote.QuoteScreens;
import com.wellebex.winner.tools.ActivityNavigator;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.Instrument;
import standin.StandIns;

/**
 * B20: stock-option quotes ("1-35", 期权行情, the Shanghai options market 0x7100): every option of the stand-in
 * market with its code, change % against the previous close and volume in lots.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StockOptionJobTest {
    @Test
    public void listsTheOptions() throws Exception {
        Phone phone = QuoteScreens.started();
        ActivityNavigator.navigate(phone.current(), "1-35");
        phone.waitFor(2000);
        assertTrue(phone.current() instanceof StockOptionActivity);

        List<String> texts = phone.texts();
        int options = 0;
        for (Instrument i : StandIns.get().market.all()) {
            if ((i.type & 0xFF00) != 0x7100) {
                continue;
            }
            options++;
            int at = texts.indexOf(i.name);
            assertTrue(texts.toString(), at >= 0);
            assertEquals(i.code, texts.get(at + 1));
            assertEquals(String.format(Locale.US, "%.2f%%", i.ratio()), texts.get(at + 4));
            assertEquals(String.format(Locale.US, "%.2f", i.volume() / 100.0), texts.get(at + 6));
        }
        assertTrue(options > 1);
    }
}
