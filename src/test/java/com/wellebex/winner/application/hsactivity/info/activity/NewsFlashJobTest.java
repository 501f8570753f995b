package com.wellebex.winner.application.hsactivity.info.activity;

import static org.junit.Assert.*;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.AtHome;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** H3: the real-time news flash lists the notices of its two services, each once, newest first (menu 1-44). */
@RunWith(RobolectricTestRunner.class)
public class NewsFlashJobTest {
    @Test
    public void listsTheNoticesNewestFirst() throws Exception {
        Phone phone = AtHome.phone().tap("实时资讯").waitFor(500);
        assertTrue(phone.current() instanceof InfoRealtimeActivity);
        // the replies of both markets of the setting (xnrealtime_market_type) are merged
        AtHome.until(phone, "欢迎使用模拟环境");
        phone.waitFor(300);
        List<String> texts = phone.texts();
        int upgrade = texts.indexOf("关于系统升级的公告");
        int ipo = texts.indexOf("新股申购提示");
        int welcome = texts.indexOf("欢迎使用模拟环境");
        assertTrue(texts.toString(), upgrade > 0 && upgrade < ipo && ipo < welcome);
        assertEquals("本周无新股发行", texts.get(ipo + 1));
        assertEquals("2024-06-14", texts.get(ipo + 2));
        // each service lists its own notices: none is shown twice
        assertEquals(texts.toString(), ipo, texts.lastIndexOf("新股申购提示"));
        assertEquals(texts.toString(), welcome, texts.lastIndexOf("欢迎使用模拟环境"));

        // with no market set no request goes, and the progress dialog doesn't stay up
        String markets = WinnerApplication2.getInstance().getPreferences().getString("xnrealtime_market_type");
        WinnerApplication2.getInstance().getPreferences().setValue("xnrealtime_market_type", "");
        try {
            phone.back().waitFor(300).tap("实时资讯").waitFor(500);
            assertFalse(((InfoRealtimeActivity) phone.current()).isProgressDialogShowing());
        } finally {
            WinnerApplication2.getInstance().getPreferences().setValue("xnrealtime_market_type", markets);
        }
    }
}
