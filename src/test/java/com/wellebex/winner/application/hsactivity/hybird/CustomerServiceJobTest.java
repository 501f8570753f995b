package com.wellebex.winner.application.hsactivity.hybird;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.tools.AtHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A14: online customer service: the service's web page (menu 1-70, the home function button 在线客服). */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceJobTest {
    @Test
    public void opensTheCustomerServicePage() throws Exception {
        Phone phone = AtHome.phone().tap("在线客服").waitFor(500);
        KeFuHybridActivity service = (KeFuHybridActivity) phone.current();
        String url = shadowOf(service.webView).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:9980/im-client/index.html", url);
        assertTrue(AtHome.page(url).contains("<title>在线客服</title>"));
        // the page reaches the app through its "mobile" bridge
        assertNotNull(shadowOf(service.webView).getJavascriptInterface("mobile"));
    }
}
