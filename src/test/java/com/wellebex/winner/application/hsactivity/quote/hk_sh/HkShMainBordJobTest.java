package com.wellebex.winner.application.hsactivity.quote.hk_sh;

import static org.junit.Assert.*;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.quote.QuoteScreens;
import com.wellebex.winner.tools.ActivityNavigator;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Instrument;
import standin.StandIns;

/** B17: the Stock-Connect board ("1-36", 沪港通): the Hong Kong shares of the Shanghai Connect with their quotes. */
@RunWith(RobolectricTestRunner.class)
public class HkShMainBordJobTest {
    @Test
    public void listsTheConnectShares() throws Exception {
        Phone phone = QuoteScreens.started();
        ActivityNavigator.navigate(phone.current(), "1-36");
        phone.waitFor(2000);
        assertTrue(phone.current() instanceof HkShMainBordActivity);
        List<String> texts = phone.texts();
        // type 0x2601 (Hong Kong shares of the Shanghai Connect) in the stand-in market: 00700 only
        Instrument tencent = StandIns.get().market.find("00700");
        int row = texts.indexOf(tencent.name);
        assertTrue(texts.toString(), row > 0);
        // Hong Kong prices with their own 3 decimals
        assertEquals(List.of(tencent.code, standin.Book.fmt(tencent.last(), 3), standin.Book.fmt(tencent.change(), 3),
                String.format(java.util.Locale.US, "%.2f%%", tencent.ratio()), standin.Book.fmt(tencent.prevClose, 3)),
                texts.subList(row + 1, row + 6));
        assertFalse(texts.contains(StandIns.get().market.find("00005").name));
    }
}
