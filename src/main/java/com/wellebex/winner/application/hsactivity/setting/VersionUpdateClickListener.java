package com.wellebex.winner.application.hsactivity.setting;

import android.app.AlertDialog;
import android.preference.Preference;
import android.widget.Toast;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.StringUtils;
import com.tendcloud.tenddata.TCAgent;

final class VersionUpdateClickListener implements
        Preference.OnPreferenceClickListener {
    final UserSetActivity activity;
    VersionUpdateClickListener(final UserSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Sends an analytics event only when the activity's flag equals "1".
        if (activity.talkingDataEnable.equals("1")) TCAgent.onEvent(activity, "100000", "软件升级");
        String versionUpdateStatus = "5.7.3.2";
        String forceVersion = WinnerApplication2.getInstance().getPreferences().getValue("c_update_force_ver");
        String suggestVersion = WinnerApplication2.getInstance().getPreferences().getValue("c_update_sug_ver");
        String title = "版本升级";
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert).setTitle(title);
        builder.setMessage("有版本更新");
        // The same non-cancelable builder is used for both the suggested and the forced dialog.
        builder.setCancelable(false);
        if (StringUtils.compareVersion(versionUpdateStatus, forceVersion) >= 0) {
            if (StringUtils.compareVersion(versionUpdateStatus, suggestVersion) < 0) {
                builder.setPositiveButton("确认升级", new UpdateConfirmListener(activity));
                builder.setNegativeButton("继续使用", new ContinueUsingListener(activity));
                builder.show();
            } else {
                Toast.makeText(activity.getApplicationContext(),
                        "已是最新版本.", Toast.LENGTH_LONG).show();
            }
        } else {
            // The connection is dropped before the forced dialog, and its one neutral button
            // offers no way to continue without upgrading.
            ConnectionManager.disconnect();
            builder.setNeutralButton("确认升级", new ForceUpdateListener(activity));
            builder.show();
        }
        // Returns true on every path, so the click is always reported as handled.
        return true;
    }
}
