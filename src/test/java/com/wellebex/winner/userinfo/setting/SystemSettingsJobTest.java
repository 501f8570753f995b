package com.wellebex.winner.userinfo.setting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.data.DataCache;
import com.wellebex.winner.tools.AtHome;
import com.wellebex.winner.trade.TradeDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A10: system settings: lock time, quote refresh interval, data usage reset, update check, font size, K-line settings, reset (menu 1-20). */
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

        // data usage: its reset button (流量重置) asks, then counts from zero and shows when it was reset
        phone.tap("流量查询").waitFor(300);
        phone.tap("流量重置");
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);
        assertEquals("流量重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("0KB", "0KB"), phone.texts().subList(1, 3));
        assertEquals(WinnerApplication2.getInstance().getSettingsStore().getString("flow_reset_time").trim(),
                phone.texts().get(3));
        phone.back();

        // the shipped settings suggest no newer version than the installed 5.7.3.2
        phone.tap("检查更新");
        assertEquals("已是最新版本.", ShadowToast.getTextOfLatestToast());

        // font size: the dialog names its three sizes
        phone.tap("字体大小");
        assertTrue(AtHome.dialogTexts().toString(), AtHome.dialogTexts().containsAll(List.of("小", "中", "大")));
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_NEGATIVE);

        // K-line settings: the option tapped is kept and marked when the screen opens again
        DataCache store = WinnerApplication2.getInstance().getServiceManager().getUserConfig();
        phone.tap("K线设置").waitFor(300);
        phone.tap("后复权");
        assertEquals("2", store.read("kline_fuquan_type", "1"));
        phone.back();
        phone.tap("K线设置").waitFor(300);
        assertEquals("后复权", ((KLineSettingActivity) phone.current()).selectedFuquanView.getText().toString());
        phone.back();

        // 关于 of the user settings ("1-91"): the quote site's name as the site answers it (232)
        com.wellebex.winner.tools.ActivityNavigator.navigate(phone.current(), "1-91");
        phone.waitFor(1000);
        assertEquals("当前行情站点信息：模拟主站", ((android.widget.TextView) phone.find("id:help_server_version_tx")).getText().toString());
        phone.back();

        // reset data: the confirm dialog's OK clears the settings (K-line back to 前复权) and asks for a restart
        phone.tap("重置数据");
        TradeDesk.tap(phone, ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(AtHome.dialogTexts().toString(), AtHome.dialogTexts().contains("重置成功，需要重启系统！"));
        assertEquals("1", store.read("kline_fuquan_type", "1"));
    }
}
