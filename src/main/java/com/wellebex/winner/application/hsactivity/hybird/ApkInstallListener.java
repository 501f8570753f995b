/*
 * Installs an already downloaded APK when a dialog button is clicked, by passing the stored file
 * and the activity to StringUtils.installApk. The file is not checked first.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.content.DialogInterface;

import com.wellebex.winner.tools.StringUtils;

import java.io.File;

final class ApkInstallListener implements DialogInterface.OnClickListener {
    final HtmlActivity htmlActivity;
    final File apkFile;

    ApkInstallListener(HtmlActivity htmlActivity, File apkFile) {
        this.htmlActivity = htmlActivity;
        this.apkFile = apkFile;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        StringUtils.installApk(apkFile, htmlActivity);
    }
}
