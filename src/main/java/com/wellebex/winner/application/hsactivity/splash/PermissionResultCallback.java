/*
 * Receives the result of the splash screen's permission check. On success it checks storage and
 * phone-state permissions again itself. Only when all three are granted does it create and start a
 * SplashController on the activity and save the device identifiers read from TelephonyManager. On
 * failure it shows a single, reused dialog with an exit button and a button wired to
 * GoSettingsListener.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import com.wellebex.hybrid.utils.PermissionCallBack;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.widget.DialogBuilder;
import com.wellebex.winner.tools.StringUtils;

final class PermissionResultCallback implements PermissionCallBack {
    final SplashActivity activity;

    PermissionResultCallback(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public final void onSucessed(Bundle bundle) {
        boolean enableLoad = true;
        // Any missing permission re-requests all three with code 10001
        // and holds back the launch.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"}, 10001);
            enableLoad = false;
        } else if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"}, 10001);
            enableLoad = false;
        } else if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"}, 10001);
            enableLoad = false;
        }
        // pageLauncher is assigned only here, so every SplashActivity path that calls pageLauncher
        // needs this branch to have run first.
        if (enableLoad) {
            activity.pageLauncher = new SplashController(activity);
            activity.pageLauncher.start();
            String imei;
            TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            // On API 26 and later getImei is used; older releases fall back to getDeviceId.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = tm.getImei();
            } else {
                imei = tm.getDeviceId();//手机的IMEI码
            }
            NetworkConfig.getInstance().setProxyAddress(imei);
            WinnerApplication2.getInstance().getSettingsStore().setValue("phone_imei", imei);
            // Reading the subscriber id needs READ_PHONE_STATE, which is known to be granted in
            // this branch.
            String imsi = tm.getSubscriberId();
            WinnerApplication2.getInstance().getSettingsStore().setValue("phone_imsi", imsi);
        }
    }

    @Override
    public final void onFailed(Bundle bundle) {
        DialogConfirmListener confirmListener = new DialogConfirmListener(activity);
        // The variable names do not match the buttons: confirmListener exits and goes on the left
        // button, while cancelListener goes on the right, settings button.
        GoSettingsListener cancelListener = new GoSettingsListener(activity);
        String message = "根据证监会要求和应用需要需要 " + "获取手机信息权限和读取手机存储权限，请添加上述手机权限";
        String cancelText = "退出程序";
        String confirmText = "去设置";
        // The dialog is built once at 74.7% of the screen width, so a 1080 px screen gives 806 px.
        // A repeated failure only shows the dialog again if it is hidden.
        if (activity.permissionDialog == null) {
            activity.permissionDialog = new DialogBuilder(activity).setTitle("信息提示").setMessage(message).setLeftButton(cancelText, confirmListener).setRightButton(confirmText, cancelListener).showDialog((int) (0.747f * StringUtils.getScreenWidth()));
        }
        if (!activity.permissionDialog.isShowing()) {
            activity.permissionDialog.show();
        }
    }

}
