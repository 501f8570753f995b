/*
 * Starts an APK download when a dialog button is clicked. The click hands the stored target file
 * to the shared FileDownloadTask. It then launches the task with the name, the title, the resolved
 * file name and a fixed tag.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.content.DialogInterface;

import com.wellebex.winner.tools.FileDownloadTask;

import java.io.File;

// 点击后开始下载apk
final class ApkDownloadListener implements DialogInterface.OnClickListener {

    final HtmlActivity htmlActivity;
    final FileDownloadTask downloader;
    final File apkFile;
    final String apkName;
    final String apkTitle;
    final String apkVersion;

    ApkDownloadListener(HtmlActivity htmlActivity, FileDownloadTask downloader, File apkFile, String apkName, String apkTitle, String apkVersion) {
        this.htmlActivity = htmlActivity;
        this.downloader = downloader;
        this.apkFile = apkFile;
        this.apkName = apkName;
        this.apkTitle = apkTitle;
        this.apkVersion = apkVersion;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The destination file is set before execute so the task already has it when it starts
        // with only the four strings.
        downloader.setTargetFile(apkFile);
        downloader.execute(new String[]{apkName, apkTitle, HtmlActivity.resolveFileName(apkName, apkVersion), "general_apk_file_tag"});
    }
}
