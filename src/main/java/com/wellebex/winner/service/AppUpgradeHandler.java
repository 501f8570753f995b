/*
 * Handles AppUpgradeService messages on the looper of the thread that built the service. Code -1
 * reports a failed download, 0 installs apkFile, and -2 reports a failed install (sent by
 * installApk). Any other code is ignored.
 */
package com.wellebex.winner.service;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class AppUpgradeHandler extends Handler {
	final AppUpgradeService service;

	AppUpgradeHandler(AppUpgradeService service) {
		this.service = service;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
			case -1:
				Toast.makeText(service.getApplicationContext(), "下载失败", Toast.LENGTH_LONG).show();
				service.notificationManager.cancel(111);
				break;
			case 0:
				Toast.makeText(service.getApplicationContext(), "下载成功", Toast.LENGTH_LONG).show();
				service.installApk(service.apkFile);
				service.notificationManager.cancel(111);
				break;
			case -2:
				Toast.makeText(service.getApplicationContext(), "安装失败", Toast.LENGTH_LONG).show();
				break;
		}
	}
}
