package com.wellebex.winner.application.hsactivity.quote.mystock;

import static org.junit.Assert.*;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.quote.QuoteScreens;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** B2's rules: a stock that is in the watch list already is not added twice; delete needs a checked stock. */
@RunWith(RobolectricTestRunner.class)
public class EditMyStockRulesTest {
    @Test
    public void stockAlreadyInTheListIsNotAddedTwiceAndDeleteNeedsACheckedOne() throws Exception {
        Phone phone = com.wellebex.winner.tools.AtHome.bottom(QuoteScreens.started(), "自选");
        phone.tap("编辑").waitFor(1500);
        EditMyStockActivity screen = (EditMyStockActivity) phone.current();
        assertEquals(List.of("1A0001", "2A01"), screen.stockCodes);

        // 2A01 is in the list already: it is kept once, moved to the front
        phone.tap("id:search_button").waitFor(500);
        QuoteScreens.type(screen.softKeyBoard, "2A01");
        phone.waitFor(1500);
        assertEquals(List.of("2A01", "1A0001"), screen.stockCodes);
        String kept = WinnerApplication2.getInstance().getSettingsStore().getConfigValue("my_stocks");
        assertTrue(kept, kept.startsWith("4608-2A01,"));
        assertEquals(kept, kept.indexOf("2A01"), kept.lastIndexOf("2A01"));

        // delete with no stock checked: told to check one, nothing removed
        phone.tap("id:delete_layout").waitFor(300);
        assertEquals("请选中需删除的股票!", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("2A01", "1A0001"), screen.stockCodes);
        assertEquals(kept, WinnerApplication2.getInstance().getSettingsStore().getConfigValue("my_stocks"));
    }
}
