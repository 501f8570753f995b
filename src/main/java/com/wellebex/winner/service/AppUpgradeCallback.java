/*
 * Receives download progress for AppUpgradeService and writes it into the service's notification
 * (id 111). When the download finishes, it checks the file with isValidApk and, if it passes,
 * posts message 0 so AppUpgradeHandler starts the install.
 */
package com.wellebex.winner.service;

import android.app.Notification;
import android.os.Message;
import android.view.View;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.tools.ProgressListener;

final class AppUpgradeCallback implements ProgressListener {
	final AppUpgradeService service;

	AppUpgradeCallback(AppUpgradeService service) {
		this.service = service;
	}

	@Override
	public final void onProgress(int progress) {
		// Progress is a percent against a maximum of 100. For example, 42 fills the bar to 42/100
		// and shows "当前进度：42%".
		service.notification.contentView.setProgressBar(R.id.app_upgrade_progressbar, 100, progress, false);
		service.notification.contentView.setTextViewText(R.id.app_upgrade_text, "当前进度：" + progress + "%");
		service.notificationManager.notify(111, service.notification);
	}

	@Override
	public final void onFinished() {
		service.notification.contentView.setViewVisibility(R.id.app_upgrade_progressbar, View.GONE);
		service.notification.defaults = Notification.DEFAULT_SOUND;
		service.notification.contentIntent = service.contentIntent;
		service.notification.contentView.setTextViewText(R.id.app_upgrade_title, "下载完成");
		service.notificationManager.notify(111, service.notification);
		// Message 0 is posted only for an existing file that isValidApk accepts. Otherwise nothing
		// is posted.
		if (service.apkFile.exists() && service.apkFile.isFile() && service.isValidApk(service.apkFile.getPath())) {
            // 成功则发送消息
            Message message = service.handler.obtainMessage();
            message.what = 0;
            service.handler.sendMessage(message);
        }
        // Runs right after the completed state is posted, so the finished notification is removed
        // whether or not the file was valid.
        service.notificationManager.cancel(111);
	}
}
