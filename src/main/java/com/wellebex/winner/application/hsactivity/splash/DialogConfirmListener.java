/*
 * Exits the application, then dismisses the dialog. PermissionResultCallback attaches it to the
 * left button of the permission dialog.
 */
package com.wellebex.winner.application.hsactivity.splash;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.widget.CommonSelectDialog;
import com.wellebex.winner.application.widget.DialogButtonCallback;

/**
 * 权限提示弹窗中退出程序按钮的回调
 */
final class DialogConfirmListener implements DialogButtonCallback {
    final SplashActivity activity;

    DialogConfirmListener(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public final void onButtonClick(CommonSelectDialog dialog) {
        WinnerApplication2.getInstance().exit();
        dialog.dismiss();
    }

}
