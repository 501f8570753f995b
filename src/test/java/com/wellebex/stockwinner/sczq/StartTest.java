package com.wellebex.stockwinner.sczq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The program's start: from the launcher activity to the main screen, behind the connection's
 * licence login (the stand-in holds the app's login and the test's own call logs the connection in,
 * standin.Session.loggedInAtStart), then the main screen's bottom tabs. One start per process, as
 * on a phone (the app ends its process when it exits; its start-up state is process-wide).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StartTest {

    private static final List<String> TABS = List.of("首页", "自选", "行情", "交易", "综合资讯");

    @Test
    public void launchReachesTheMainScreenWhoseTabsOpenTheirPages() throws Exception {
        Phone phone = started();
        List<String> texts = phone.texts();
        assertTrue(texts.toString(), phone.current() instanceof HsMainActivity);
        assertTrue(texts.toString(), texts.containsAll(TABS));
        // the home page: the first of the shipped home indexes with the stand-in's quote
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("上证指数 ")));
        // the start asked the market's trading hours (1558) and keeps them: Shanghai A shares 9:30-11:30, 13:00-15:00
        String hours = WinnerApplication2.getInstance().getRuntimeConfig().getConfigValue("ss_bound_open_close_time");
        assertTrue(hours, hours != null && hours.contains(":570-690:780-900"));

        String[][] pages = {{"自选", "最新价"}, {"行情", "涨幅榜"}, {"交易", "买入"}, {"综合资讯", "资讯"}, {"首页", "上证指数"}};
        for (String[] page : pages) {
            phone.tap(page[0]).waitFor(1000);
            texts = phone.texts();
            assertTrue(page[0] + ": " + texts, phone.current() instanceof HsMainActivity);
            assertTrue(page[0] + ": " + texts, texts.stream().anyMatch(t -> t.startsWith(page[1])));
            assertTrue(page[0] + ": " + texts, texts.containsAll(TABS));
        }
    }

    /**
     * Launches the app as a phone does, logs the connection in while the start waits for its login,
     * and goes through the first start's screens as a user: skips the guide and agrees to the
     * privacy policy.
     */
    private static Phone started() throws Exception {
        standin.StandIns.start();
        standin.Session.holdLogins();
        Phone phone = new Phone().launch();
        assertEquals("SplashActivity", phone.current().getClass().getSimpleName());
        standin.Session.loggedInAtStart(10000);
        for (int i = 0; i < 50 && !(phone.current() instanceof HsMainActivity); i++) {
            if (phone.find("跳过") != null) {
                phone.tap("跳过");
            }
            phone.waitFor(200);
        }
        Dialog policy = ShadowDialog.getLatestDialog();
        if (policy != null && policy.isShowing() && policy.findViewById(R.id.read_agreement_cb) != null) {
            ((CheckBox) policy.findViewById(R.id.read_agreement_cb)).setChecked(true);
            policy.findViewById(R.id.ok_btn).performClick();
        }
        return phone.waitFor(1000);
    }
}
