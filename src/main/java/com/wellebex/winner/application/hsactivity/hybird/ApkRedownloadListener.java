/*
 * Replaces an old APK when a dialog button is clicked. The stored file is deleted first, then the
 * same FileDownloadTask steps as a plain download run, with the name, title, version-based file
 * name and fixed tag.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.content.DialogInterface;

import com.wellebex.winner.tools.FileDownloadTask;

import java.io.File;

// 删除旧文件后重新下载
final class ApkRedownloadListener implements DialogInterface.OnClickListener {

    final HtmlActivity htmlActivity;
    final File apkFile;
    final FileDownloadTask downloader;
    final String apkName;
    final String apkTitle;
    final String apkVersion;

    ApkRedownloadListener(HtmlActivity htmlActivity, File apkFile, FileDownloadTask downloader, String apkName, String apkTitle, String apkVersion) {
        this.htmlActivity = htmlActivity;
        this.apkFile = apkFile;
        this.downloader = downloader;
        this.apkName = apkName;
        this.apkTitle = apkTitle;
        this.apkVersion = apkVersion;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The result of delete is not checked, so the new download targets the same path whether
        // or not the old file was removed.
        apkFile.delete();
        downloader.setTargetFile(apkFile);
        downloader.execute(new String[]{apkName, apkTitle, HtmlActivity.resolveFileName(apkName, apkVersion), "general_apk_file_tag"});
    }
}
