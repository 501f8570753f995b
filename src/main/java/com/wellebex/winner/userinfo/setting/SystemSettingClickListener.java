/*
 * Dispatches clicks on the system settings screen by view id. Most ids open another settings
 * activity. The trade-lock item opens a list dialog handled by TradeLockTimeListener, and reset
 * data shows a confirmation dialog whose OK button goes to SettingSystemClickListener. Other
 * branches cover the notice switch, the version check and the text size dialog. Ids not listed do
 * nothing.
 */
package com.wellebex.winner.userinfo.setting;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.StringUtils;

final class SystemSettingClickListener implements View.OnClickListener
{
    SystemSettingClickListener(SettingSystemActivity settingsystemactivity)
    {
        settingActivity = settingsystemactivity;
    }

    @Override
    public final void onClick(View view)
    {
        int i = view.getId();
        switch (i) {
            case R.id.SIV_quote_update:
                Intent intent = new Intent(settingActivity, QuoteUpdateTimeSettingActivity.class);
                settingActivity.startActivity(intent);
                return;
            case R.id.SIV_kline_set:
                Intent intent1 = new Intent(settingActivity, KLineSettingActivity.class);
                settingActivity.startActivity(intent1);
                return;
            case R.id.SIV_address:
                Intent intent2 = new Intent(settingActivity, AddressSelectActivity.class);
                settingActivity.startActivity(intent2);
                return;
            // The dialog items are the activity's timeIntervalOptions, and the chosen index is
            // passed to TradeLockTimeListener.
            case R.id.SIV_trade_lock_time:
                (new AlertDialog.Builder(settingActivity)).setItems(settingActivity.timeIntervalOptions, new TradeLockTimeListener(this)).show();
                return;
            case R.id.SIV_query_flow:
                Intent intent3 = new Intent(settingActivity, QueryFlowActivity.class);
                settingActivity.startActivity(intent3);
                return;
            case R.id.SIV_about:
                Intent intent4 = new Intent(settingActivity, AboutActivity.class);
                settingActivity.startActivity(intent4);
                return;
            case R.id.TV_reset_data:
                // The dialog is created but not shown here; StringUtils.createDialog receives it
                // with the layout and message and returns the content view used below.
                AlertDialog.Builder builder = new AlertDialog.Builder(settingActivity);
                AlertDialog alertDialog = builder.create();
                SettingSystemActivity settingsystemactivity = settingActivity;
                int j = R.layout.alert_dialog_default;
                String s = (new StringBuilder("重置系统会清除系统已经保存的数据 (如自选股，账号等数据)")).append(",确定执行?").toString();
                View dialogView = StringUtils.createDialog(settingsystemactivity, alertDialog, j, s, null, Boolean.valueOf(false));
                ((TextView) dialogView.findViewById(R.id.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, settingActivity.getResources().getDimension(R.dimen.font_smallest));
                dialogView.findViewById(R.id.btn_ok).setOnClickListener(new SettingSystemClickListener(settingActivity));
                return;
            case R.id.FL_notice:
                // The toggle's look and the stored flag are both flipped, and the stored value is
                // inverted from its own state rather than copied from the toggle.
                settingActivity.noticeToggle.setChecked(!settingActivity.noticeToggle.isChecked());
                if (WinnerApplication2.getInstance().getSettingsStore().getBooleanConfig("is_common_notice_switch_open")) {
                    WinnerApplication2.getInstance().getSettingsStore().setConfigValue("is_common_notice_switch_open", "false");
                    return;
                } else {
                    WinnerApplication2.getInstance().getSettingsStore().setConfigValue("is_common_notice_switch_open", "true");
                    return;
                }
            case R.id.TV_update:
                WinnerApplication2 app = WinnerApplication2.getInstance();
                // The suggested and forced versions both come from preferences and are compared
                // against the fixed string 5.7.3.2.
                String suggestVersion = app.getPreferences().getValue("c_update_sug_ver");
                AlertDialog.Builder updateBuilder = new AlertDialog.Builder(settingActivity)
                        .setIcon(android.R.drawable.ic_dialog_alert).setTitle("版本升级");
                updateBuilder.setMessage("有版本更新");
                updateBuilder.setCancelable(false);
                // the installed version is not below the forced one: the update is optional
                if (StringUtils.compareVersion("5.7.3.2", app.getPreferences().getValue("c_update_force_ver")) >= 0) {
                    // On the optional path, a negative comparison with the suggested version shows
                    // confirm and continue buttons. Otherwise the user is told the app is up to
                    // date.
                    if (StringUtils.compareVersion("5.7.3.2", suggestVersion) < 0) {
                        updateBuilder.setPositiveButton("确认升级", new UpgradeConfirmListener(settingActivity));
                        updateBuilder.setNegativeButton("继续使用", new DismissClickListener(settingActivity));
                        updateBuilder.show();
                        return;
                    }
                    Toast.makeText(settingActivity.getApplicationContext(), "已是最新版本.", Toast.LENGTH_LONG).show();
                    return;
                }
                // On the forced path the connection is dropped and only a neutral upgrade button
                // is offered, and because the dialog is not cancelable, the user cannot dismiss
                // it.
                ConnectionManager.disconnect();
                updateBuilder.setNeutralButton("确认升级", new UpdateDownloadListener(settingActivity));
                updateBuilder.show();
                return;
            case R.id.TV_text_size:
                SettingSystemActivity.showTextSizeDialog(settingActivity);
                return;
        }
    }

    final SettingSystemActivity settingActivity;

    /**
     * This constructor delegates to the one-argument constructor.
     */
    SystemSettingClickListener(SettingSystemActivity settingsystemactivity, byte byte0)
    {
        this(settingsystemactivity);
    }
}
