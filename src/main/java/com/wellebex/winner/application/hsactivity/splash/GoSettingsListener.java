package com.wellebex.winner.application.hsactivity.splash;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.wellebex.winner.application.widget.CommonSelectDialog;
import com.wellebex.winner.application.widget.DialogButtonCallback;

/**
 * 权限提示弹窗中去设置按钮的回调: opens this app's details page in the system settings, where the
 * permissions can be granted. onResume checks them again on return.
 */
final class GoSettingsListener implements DialogButtonCallback {
    final SplashActivity activity;

    GoSettingsListener(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public final void onButtonClick(CommonSelectDialog dialog) {
        dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
