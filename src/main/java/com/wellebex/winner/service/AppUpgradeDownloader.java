/*
 * Runs on its own thread to get an upgrade package for AppUpgradeService, reading and writing that
 * service's storage directory, target file and handler. If a file at the target path passes the
 * service's validity check, it is installed; otherwise the URL is downloaded into that file using
 * the service's progress listener. A download exception is reported to the handler as a message
 * with what = -1.
 */
package com.wellebex.winner.service;

import android.os.Environment;
import android.os.Message;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.winner.tools.CryptoUtil;
import com.wellebex.winner.tools.FileDownloader;

import java.io.File;

/**
 * 应用升级的下载工作线程
 */
final class AppUpgradeDownloader extends Thread {
	/**
	 * Shared with the owning service: this thread sets its storageDir and apkFile fields and uses
	 * its URL, handler and progress listener.
	 */
	final AppUpgradeService service;

	AppUpgradeDownloader(AppUpgradeService service) {
		this.service = service;
	}

	/**
	 * 下载新版本
	 */
	@Override
	public final void run() {
		// 储存卡正常挂载时才下载
		if (Environment.getExternalStorageState().equals("mounted")) {
			// The directory is computed only once; later runs reuse the path already stored on the
			// service.
			if (this.service.storageDir == null)
				this.service.storageDir = new 
						File(new StringBuilder().append(Environment.getExternalStorageDirectory().getPath()).append("/winner").toString());
			if (this.service.storageDir.exists() || this.service.storageDir.mkdirs()) {
				// The substring starts at the last slash, so the slash stays in the name. For
				// ".../pkg/app.apk" it gives "/app.apk", and the transformed version bytes and
				// ".apk" are then appended to it.
				String fileName = this.service.downloadUrl.substring(this.service.downloadUrl.lastIndexOf("/"),
						this.service.downloadUrl.length());
				byte[] versionBytes = "5.7.3.2".getBytes();
				fileName = new StringBuilder().append(fileName).append(new String(CryptoUtil.transform(versionBytes))).append(".apk").toString();
				this.service.apkFile = new File(new StringBuilder().append(this.service.storageDir.getPath()).append("/").append(fileName).toString());
				// 已有可用的安装包时直接安装，否则重新下载
				if ((this.service.apkFile.exists()) && (this.service.apkFile.isFile())
						&& (this.service.isValidApk(this.service.apkFile.getPath()))) {
					this.service.installApk(this.service.apkFile);
				} else {
					try {
						FileDownloader.download(this.service.downloadUrl, this.service.apkFile, this.service.progressListener);
					} catch (Exception e) {
						Message message = this.service.handler.obtainMessage();
						message.what = -1;
						this.service.handler.sendMessage(message);
						ThrowableExtension.printStackTrace(e);
					}
				}
			}
		}
		// Reached after whichever branch ran, including when storage is not mounted or the
		// directory can't be created.
		this.service.stopSelf();
	}
}
