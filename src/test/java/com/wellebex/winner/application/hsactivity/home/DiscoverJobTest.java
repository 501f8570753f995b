package com.wellebex.winner.application.hsactivity.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.AtHome;
import com.wellebex.winner.trade.TradeDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A15: the discover page (1-4-3, opened by the hybrid home's plugin with the column, e.g. the points
 * mall "3"): for the logged-in client, the discover server's column signed with its time.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverJobTest {
    @Test
    public void opensTheColumnForTheLoggedInClient() throws Exception {
        Phone phone = TradeDesk.loggedIn("买入");
        phone.back();
        Intent intent = new Intent();
        intent.putExtra("page", "3");
        ActivityNavigator.navigate(phone.current(), "1-4-3", intent);
        phone.waitFor(300);
        ZhiGuActivity discover = (ZhiGuActivity) phone.current();
        // the discover server's time is fetched first, then the column is loaded
        AtHome.until(phone, () -> shadowOf(discover.webView).getLastLoadedUrl() != null);
        String url = shadowOf(discover.webView).getLastLoadedUrl();
        assertNotNull(url);
        assertTrue(url, url.startsWith("http://127.0.0.1:9980/zhigu/loadModule?callback=&module=Mall&openId="));
        assertTrue(url, url.matches(".*&timestamp=\\d{13}&version=V1\\.0&sign=.+&password=.+"));
        assertTrue(AtHome.page(url).contains("<title>发现</title>"));
    }
}
