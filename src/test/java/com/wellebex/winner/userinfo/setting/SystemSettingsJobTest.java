package com.wellebex.winner.userinfo.setting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.AtHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A10: system settings: lock time, quote refresh interval, update check (menu 1-20). */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingsJobTest {
    @Test
    public void changesLockTimeAndRefreshIntervalAndChecksForUpdates() throws Exception {
        Phone phone = AtHome.phone().tap("设置").waitFor(500);
        assertTrue(phone.current() instanceof SettingSystemActivity);
        assertTrue(phone.texts().toString(), phone.texts().contains("10分"));
        // the site row shows the name of the shipped site (site_cm)
        assertEquals("本地主站", phone.texts().get(phone.texts().indexOf("站点选择") + 1));

        phone.tap("交易锁屏时间");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        phone.waitFor(200);
        assertTrue(phone.texts().contains("30分"));
        assertEquals(1800000, WinnerApplication2.getInstance().getPreferences().getInt("trade_timeinterval"));

        phone.tap("行情刷新频率").waitFor(300);
        QuoteUpdateTimeSettingActivity refresh = (QuoteUpdateTimeSettingActivity) phone.current();
        assertEquals("5秒", refresh.selectedView.getText().toString());
        phone.tap("10秒");
        assertEquals(10000, WinnerApplication2.getInstance().getPreferences().getInt("refresh_time"));
        phone.back();
        phone.tap("行情刷新频率").waitFor(300);
        assertEquals("10秒", ((QuoteUpdateTimeSettingActivity) phone.current()).selectedView.getText().toString());
        phone.back();

        // the shipped settings suggest no newer version than the installed 5.7.3.2
        phone.tap("检查更新");
        assertEquals("已是最新版本.", ShadowToast.getTextOfLatestToast());
    }
}
