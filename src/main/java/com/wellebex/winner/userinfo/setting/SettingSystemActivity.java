/*
 * System settings screen. initData fills in the notice switch, the trade lock interval and the
 * rounded font scale from stored settings. onResume relabels the server address item whenever the
 * screen comes back, and every item click goes to one shared SystemSettingClickListener. resetData
 * removes the device binding and clears caches, settings, preferences, version records and K-line
 * options, then asks for a restart. showTextSizeDialog maps fontScale onto a 0-to-10 seek bar
 * whose confirm and cancel buttons share FontSizeDialogListener.
 */
package com.wellebex.winner.userinfo.setting;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.AppStorage;
import com.wellebex.winner.tools.DeviceId;
import com.wellebex.winner.tools.MessageServiceSwitcher;
import com.wellebex.winner.tools.DatabaseStore;
import com.wellebex.winner.tools.SiteSelector;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;
import com.wellebex.winner.userinfo.view.SettingItemView;

/**
 * 系统设置Activity.
 */
public class SettingSystemActivity extends UserInfoAbstractActivity {

    SettingItemView tradeLockItem;
    ToggleButton noticeToggle;
    private SettingItemView addressItem;
    private Handler handler = new Handler();
    private SystemSettingClickListener clickListener = new SystemSettingClickListener(this);
    final String[] timeIntervalOptions = { "5分", "10分", "15分", "30分", "60分", "120分", "180分" };
    protected int textSizeIndex;
    /**
     * Font scale rounded to one decimal by initData; showTextSizeDialog converts it into the seek
     * bar position.
     */
    float fontScale = 0;

    @Override
    protected final void initLayout() {
        setContentView(R.layout.user_setting_layout);
        tradeLockItem = (SettingItemView) findViewById(R.id.SIV_trade_lock_time);
        addressItem = (SettingItemView) findViewById(R.id.SIV_address);
        noticeToggle = (ToggleButton) findViewById(R.id.TB_notice);
    }

    @Override
    protected final void initData() {
        boolean toggle = WinnerApplication2.getInstance().getSettingsStore().getBoolean("is_common_notice_switch_open");
        noticeToggle.setChecked(toggle);

        String time = WinnerApplication2.getInstance().getPreferences().getString("trade_timeinterval");
        // trade_timeinterval must parse as a whole number. It is divided by 60 and shown with the
        // minute suffix: "600" gives 10 and the label 10分. A non-numeric value throws
        // NumberFormatException.
        int index = Integer.parseInt(time) / 60;
        tradeLockItem.setValue(index + "分");

        fontScale = roundToOneDecimal(WinnerApplication2.getInstance().getSettingsStore().getFontScale());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the label is read from storage again each time; a positive
        // site_random_count shows the fixed preferred-site label instead.
        if (WinnerApplication2.getInstance().getPreferences().getInt("site_random_count") > 0) {
            addressItem.setValue("优选主站");
        } else {
            String siteConf = WinnerApplication2.getInstance().getSettingsStore().getString("site_current");
            if (siteConf == null) {
                return;
            }
            // Only the first comma-separated entry is used, and its last colon-separated part is
            // shown, so "a:b:Main,c:d:Backup" shows Main.
            String[] sites = siteConf.split(",");
            String[] desc = sites[0].split(":");
            addressItem.setValue(desc[desc.length - 1]);
        }
    }

    @Override
    protected final void bindViews() {
        super.bindViews();
        rightTextView.setVisibility(View.GONE);
        titleTextView.setText("系统设置");
    }

    @Override
    protected final void initListeners() {
        this.findViewById(R.id.TV_update).setOnClickListener(clickListener);
        this.findViewById(R.id.TV_reset_data).setOnClickListener(clickListener);
        this.findViewById(R.id.SIV_query_flow).setOnClickListener(clickListener);
        addressItem.setOnClickListener(clickListener);
        this.findViewById(R.id.FL_notice).setOnClickListener(clickListener);
        tradeLockItem.setOnClickListener(clickListener);
        findViewById(R.id.SIV_quote_update).setOnClickListener(clickListener);
        findViewById(R.id.SIV_kline_set).setOnClickListener(clickListener);
        findViewById(R.id.SIV_about).setOnClickListener(clickListener);
        findViewById(R.id.TV_text_size).setOnClickListener(clickListener);
    }

    /**
     * 把浮点型数据保留一位小数(四舍五入).
     * 
     * @param d
     *            待处理的数据
     * @return 处理后的数据
     */
    public static float roundToOneDecimal(float d) {
        // Math.round(float) returns an int, and dividing its float cast by 10 restores one
        // decimal. For example, 1.25 becomes 12.5, rounds to 13 and returns 1.3, while -1.25
        // becomes -12.5, rounds up to -12 and returns -1.2.
        return (float) Math.round(d * 10) / 10;
    }

    /**
     * 重置数据.
     */
    protected final void resetData() {
        final Handler handler = this.handler;
        // Unbinding happens only when the 1-22 entry is present and message_center_mode is "1";
        // these reads come before the stores are cleared further down.
        if (WinnerApplication2.getInstance().getFileManager().contains("1-22")) {
            if (WinnerApplication2.getInstance().getPreferences().getString("message_center_mode").equals("1")) {
                String uid = StringUtils2.getUid();
                DeviceId.getInstance(this);
                TradeRequests.unbindDevice(uid, DeviceId.getDeviceId(), handler);
                // 清除绑定的手机号
                WinnerApplication2.getInstance().getSettingsStore().putString("messagecenter_bind_mobile", "");
                if (WinnerApplication2.getInstance().getSettingsStore().getBoolean("disable_message_service")) {
                    MessageServiceSwitcher.stopMessageService(this);
                }
            }
        }

        SiteSelector st = SiteSelector.getInstance();
        st.lockSelection();

        AppStorage.getInstance().clear();

        // 清除设置数据
        WinnerApplication2 app = WinnerApplication2.getInstance();
        app.getSettingsStore().clear();
        app.getSettingsStore().reset();
        // 清除首选项数据
        app.getPreferences().clear();
        app.getPreferences().reset();

        DatabaseStore prefs = DatabaseStore.getInstance(getApplicationContext());

        // 重置版本信息
        saveOrUpdateRecord(prefs, "version", "", 3, "", "", "0");
        saveOrUpdateRecord(prefs, "version", "", 4, "", "", "0");
        // 重置K线设置
        WinnerApplication2.getInstance().getConfigHolder().getConfig().put("kline_rise_type", (Object) "0");
        WinnerApplication2.getInstance().getConfigHolder().getConfig().put("kline_fuquan_type", (Object) "1");

        AlertDialog.Builder builder = new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setTitle(R.string.confirm_title).setMessage("重置成功，需要重启系统！");
        builder.setPositiveButton(android.R.string.ok, new ClearCacheConfirmListener(this));
        // The dialog cannot be cancelled, so the only way out is the OK button, handled by
        // ClearCacheConfirmListener.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 保存或者更新记录.
     */
    private static void saveOrUpdateRecord(DatabaseStore prefs, String appName, String appVersion, int appType,
            String isFirst, String isConfirm, String loadTimes) {
        // Lookup uses the name, type and isFirst; the remaining values are only written, so a
        // record matching those three keys is updated in place.
        if (prefs.find(appName, appType, isFirst) == null) {
            prefs.insert(appName, appType, appVersion, isFirst, isConfirm, loadTimes);
        } else {
            prefs.update(appName, appType, appVersion, isFirst, isConfirm, loadTimes);
        }
    }

    /**
     * 弹出字体大小设置对话框.
     */
    static void showTextSizeDialog(SettingSystemActivity activity) {
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        View view = ((LayoutInflater) activity.getSystemService("layout_inflater"))
                .inflate(R.layout.system_text_settting, null);
        SeekBar seekBar = (SeekBar) view.findViewById(R.id.seekBar1);
        seekBar.setMax(10);
        TextView minText = (TextView) view.findViewById(R.id.min);
        TextView midText = (TextView) view.findViewById(R.id.mid);
        TextView maxText = (TextView) view.findViewById(R.id.max);
        double density = roundToOneDecimal(Resources.getSystem().getDisplayMetrics().scaledDensity);
        roundToOneDecimal((float) (density + 0.5));
        // The low end of the scale is the rounded system scaled density minus 0.5, rounded again
        // to one decimal.
        float minScale = roundToOneDecimal((float) (density - 0.5));
        minText.setOnClickListener(new SeekBarResetListener(activity, seekBar));
        midText.setOnClickListener(new SeekBarPresetListener(activity, seekBar));
        maxText.setOnClickListener(new SeekBarMaxPresetListener(activity, seekBar));
        // 进度按 0.1 的字体缩放步长计算
        int progress = (int) (activity.fontScale * 10.0F - 10.0F * minScale);
        seekBar.setProgress(progress);
        minText.setTextColor(activity.getResources().getColor(R.color.white));
        midText.setTextColor(activity.getResources().getColor(R.color.white));
        maxText.setTextColor(activity.getResources().getColor(R.color.white));
        // Only an exact 0, 5 or 10 turns one label red; any other position leaves all three white.
        if (progress == 0) {
            minText.setTextColor(activity.getResources().getColor(R.color.red));
        } else if (progress == 5) {
            midText.setTextColor(activity.getResources().getColor(R.color.red));
        } else if (progress == 10) {
            maxText.setTextColor(activity.getResources().getColor(R.color.red));
        }
        // The starting position is stored on the activity as textSizeIndex.
        activity.textSizeIndex = progress;
        seekBar.setOnSeekBarChangeListener(new FontSizeSeekListener(activity, minText, midText, maxText));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(true).setTitle(R.string.confirm_title).setView(view);
        // A single listener object serves both buttons and is given minScale and the seek bar.
        FontSizeDialogListener dialogListener = new FontSizeDialogListener(activity, minScale, seekBar);
        builder.setPositiveButton(R.string.button_confirm, dialogListener);
        builder.setNegativeButton(R.string.cancel_btn_text, dialogListener);
        builder.create().show();
    }
}
