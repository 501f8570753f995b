package com.wellebex.winner.application.hsactivity.sites;

import static org.junit.Assert.*;

import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.AtHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A6: test the configured sites and choose the one to use after a restart (menu 1-1: the home grid's 站点选择). */
@RunWith(RobolectricTestRunner.class)
public class SiteSelectJobTest {
    @Test
    public void testsAndChoosesASite() throws Exception {
        Phone phone = AtHome.phone();
        phone.tap("站点选择").waitFor(500);
        assertTrue(phone.current() instanceof SiteSelectActivity);
        LinearLayout sites = AtHome.view(phone, R.id.sites_list);
        assertEquals(1, sites.getChildCount());
        assertEquals("127.0.0.1:9901:9901:0:0:本地主站", sites.getChildAt(0).getTag());
        assertTrue(AtHome.texts(sites).contains("本地主站"));
        assertTrue(((RadioButton) sites.getChildAt(0).findViewById(R.id.site_radiobtn)).isChecked());

        // the speed test logs in with the licence, which the stand-in refuses: the site shows "--"
        AtHome.until(phone.tap("测速"), "--");
        assertTrue(phone.texts().toString(), phone.texts().contains("--"));

        phone.tap("确定");
        assertEquals("重启软件后生效.", ShadowToast.getTextOfLatestToast());
        assertTrue(WinnerApplication2.getInstance().getSettingsStore().getValue("site_current")
                .startsWith("127.0.0.1:9901:9901"));
        assertFalse(phone.current() instanceof SiteSelectActivity);
    }
}
