/*
 * Receives the splash's events from TradeFacade.open and turns them into screen actions on the
 * SplashController's activity. It starts the splash, schedules the skip timeout, checks for an
 * upgrade, and shows dialogs for network failure, missing network or an expired session. It also
 * unpacks downloaded file content. Every dialog listener is given this object so it can reach both
 * the controller, with its activity and config, and the facade held as manager, for example to
 * pause, resume or restart startup.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.content.DialogInterface;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.protocol.request.FileContentRequest;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.sharetransfer.menu.ShareTransferMenu;
import com.wellebex.winner.tools.FileUtil;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.trade2.SplashView;
import com.wellebex.winner.trade2.TradeFacade;

final class UpgradeCallback implements SplashView {
    final SplashController controller;
    final TradeFacade manager;

    UpgradeCallback(SplashController splashcontroller, TradeFacade facade) {
        controller = splashcontroller;
        manager = facade;
    }

    @Override
    public final void startSplash() {
        controller.activity.startSplash();
    }

    @Override
    public final void onSplashTimeout(boolean skipIgnited) {
        // With skipping enabled, splash_out_time is read in seconds and converted to milliseconds,
        // so 3 becomes 3000. Without it, -1 is passed instead.
        controller.activity.scheduleSkip(skipIgnited ? controller.config.getPreferences().getInt("splash_out_time") * 1000 : -1);
    }

    @Override
    public final void checkUpgrade() {
        // The share-transfer menu is registered before the version check, so it happens whichever
        // branch is taken below.
        ShareTransferMenu.register((WinnerApplication) controller.activity.getApplication());

        final String suggestedVersion = controller.config.getPreferences().getString("c_update_sug_ver");
        final String forcedVersion = controller.config.getPreferences().getString("c_update_force_ver");
        final String upgradeMessage = controller.config.getPreferences().getString("c_update_str");
        DialogInterface.OnClickListener clickListener;
        String cancelText;
        boolean clearSessionOnDismiss;

        if (StringUtils2.compareVersion("5.7.3.2", forcedVersion) >= 0) {
            if (StringUtils2.compareVersion("5.7.3.2", suggestedVersion) >= 0) {
                controller.config.setNetworkReady();
                manager.pause();
                return;
            } else {
                clickListener = new UpgradeClickListener(this);
                cancelText = "继续使用";
                clearSessionOnDismiss = false;
            }
        } else {
            ConnectionManager.disconnect();
            clickListener = new UpgradeConfirmListener(this);
            cancelText = null;
            clearSessionOnDismiss = true;
        }
        // The last argument is false only for the optional upgrade and true for the forced one.
        // The two click listeners differ in whether startup resumes afterwards.
        controller.activity.showAlertDialog("版本升级", upgradeMessage, "确认升级", cancelText, clickListener, clearSessionOnDismiss);
    }

    @Override
    public final void onNetworkError() {
        controller.activity.showAlertDialog("信息提示", "连接服务器失败，再次尝试连接？", "连接", "退出", new NetworkErrorListener(UpgradeCallback.this), true);
    }

    @Override
    public final void onSessionExpired() {
        final String loginMethod = WinnerApplication2.getInstance().getPreferences().getString("reg_support");
        // A reg_support value of "7" selects the login-failure text; any other value, including
        // null, selects the certificate-expired text. The dialog has only a confirm button.
        controller.activity.showAlertDialog("信息提示", "7".equals(loginMethod) ? "登录失败，请重新登录！" : "证书失效，请重新注册！", "确定", null, new SessionExpiredListener(UpgradeCallback.this), true);
    }

    @Override
    public final void onNetworkUnavailable() {
        // A WAP connection gets instructions to set the access point to NET; any other state gets
        // the general "turn on networking" message.
        String errorMessage = StringUtils2.isWapConnection(controller.activity) ? "当前连接为WAP连接，请到系统设置中打开移动网络设置，进入接入点名称，设置接入点为NET。" : "网络连接不可用,请到系统设置中打开网络连接!";

        try {
            controller.activity.showAlertDialog("网络不可用", errorMessage, "设置", controller.activity.getResources().getString(R.string.cancel), new NetworkSettingsListener(UpgradeCallback.this), true);
        } catch (Exception e) {
            // An exception while the resource is read or the dialog is shown is printed and
            // swallowed, so the callback returns normally.
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public final void onFileContent(FileContentRequest request) {
        final byte downloadBytes[] = request.getResultSet().getBytes("vc_file_content");
        final String filesDir = controller.activity.getFilesDir().getPath();
        final String extractPath = filesDir + "/src";
        final String fileName = filesDir + "/cpsc.zip";
        // The zip has to be written to filesDir/cpsc.zip before unzip can read it back and extract
        // it into filesDir/src.
        FileUtil.getInstance().writeBytesToFile(downloadBytes, fileName, filesDir);
        FileUtil.getInstance().unzip(fileName, extractPath);
    }
}
