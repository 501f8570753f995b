package com.wellebex.winner.application.hsactivity.quote.hk_sh;

import static org.junit.Assert.*;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.quote.QuoteScreens;
import com.wellebex.winner.tools.AtHome;
import com.wellebex.winner.trade.TradeDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Instrument;
import standin.StandIns;

/**
 * B17: the Stock-Connect boards (the home grid's 沪港通 and 深港通): the Hong Kong shares of the Shanghai Connect,
 * then, on the 深港通 tab, those of the Shenzhen Connect, with their quotes.
 */
@RunWith(RobolectricTestRunner.class)
public class HkShMainBordJobTest {
    @Test
    public void listsTheConnectShares() throws Exception {
        Phone phone = QuoteScreens.started();
        // the Hong Kong shares the Shanghai Connect lists (type 0x2601 with a Connect flag): 00700 only
        Instrument tencent = StandIns.get().market.find("00700");
        Instrument hsbc = StandIns.get().market.find("00005");
        AtHome.until(phone.tap("沪港通"), tencent.name);
        shows(phone.texts(), tencent);
        assertFalse(phone.texts().contains(hsbc.name));

        // the Shenzhen Connect's (type 0x2701): 00005
        TradeDesk.tap(phone, phone.current().getWindow().getDecorView(), "深港通");
        AtHome.until(phone, hsbc.name);
        shows(phone.texts(), hsbc);

        // the home grid's 深港通 opens the board with no refusal (its balance codes HK2SZ/SZ2HK are not in the market)
        org.robolectric.shadows.ShadowToast.reset();
        AtHome.until(AtHome.bottom(phone, "首页").tap("深港通"), hsbc.name);
        assertEquals("", TradeDesk.toast());
        shows(phone.texts(), hsbc);
    }

    /** With 手动刷新 (refresh_time 0) chosen in the settings, both boards still open with their shares. */
    @Test
    public void opensWithManualRefresh() throws Exception {
        Phone phone = QuoteScreens.started();
        com.wellebex.winner.application.base.WinnerApplication2.getInstance().getPreferences().putString("refresh_time", "0");
        Instrument tencent = StandIns.get().market.find("00700");
        Instrument hsbc = StandIns.get().market.find("00005");
        AtHome.until(phone.tap("沪港通"), tencent.name);
        shows(phone.texts(), tencent);
        AtHome.until(AtHome.bottom(phone, "首页").tap("深港通"), hsbc.name);
        shows(phone.texts(), hsbc);
    }

    /** The share's row: name, code, last price in its 3 Hong Kong decimals, change in percent. */
    private static void shows(List<String> texts, Instrument share) {
        int row = texts.indexOf(share.name);
        assertTrue(texts.toString(), row > 0);
        assertEquals(List.of(share.code, standin.Book.fmt(share.last(), 3),
                String.format(java.util.Locale.US, "%.2f%%", share.ratio())), texts.subList(row + 1, row + 4));
    }
}
