/*
 * Updates the app from a URL passed in the "mDownloadUrl" extra. If external storage is mounted
 * and a valid APK for this package is already in the "winner" folder, it installs that file and
 * stops. Otherwise it posts a progress notification with id 111 and starts an
 * AppUpgradeDownloader. AppUpgradeCallback and AppUpgradeHandler read and change this service's
 * package-private fields, so the notification must be built before the downloader starts.
 */
package com.wellebex.winner.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.widget.RemoteViews;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.tools.CryptoUtil;
import com.wellebex.winner.tools.ProgressListener;

import java.io.File;
import java.util.Arrays;

public class AppUpgradeService extends Service {
	/**
	 * Shared with AppUpgradeCallback and AppUpgradeHandler. onStartCommand fills them before it
	 * starts the downloader.
	 */
	NotificationManager notificationManager = null;
	Notification notification = null;
	PendingIntent contentIntent = null;

	String downloadUrl;
	File storageDir = null;
	File apkFile = null;

	/**
	 * AppUpgradeHandler uses the implicit Handler constructor, which binds to the looper of the
	 * thread that constructs the service.
	 */
	Handler handler = new AppUpgradeHandler(this);
	ProgressListener progressListener;

	public AppUpgradeService() {
		progressListener = new AppUpgradeCallback(this);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// A null intent gives no URL to work with, so the service stops at once.
		if (intent == null) {
			stopSelf();
			return super.onStartCommand(intent, flags, startId);
		}
		downloadUrl = intent.getStringExtra("mDownloadUrl");

		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

			// 1. check if file exists

			storageDir = new File(Environment.getExternalStorageDirectory().getPath() + "/winner");
			if (storageDir.exists()) {
				// The part kept starts at the last "/". A URL ending "/app.apk" gives "/app.apk",
				// then the encoded version and ".apk" are added. A URL with no "/" makes
				// substring(-1) throw.
				String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/"), downloadUrl.length());
				byte[] versionBytes = "5.7.3.2".getBytes();
				fileName += new String(CryptoUtil.encode(versionBytes)) + ".apk";
				apkFile = new File(storageDir.getPath() + "/" + fileName);
				// A file already in place that passes isValidApk is installed without downloading
				// again.
				if (apkFile.exists() && apkFile.isFile() && isValidApk(apkFile.getPath())) {
					installApk(apkFile);
					this.stopSelf();
					return super.onStartCommand(intent, flags, startId);
				}
			}

			// 2. otherwise start downloading
			NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
			RemoteViews contentView = new RemoteViews(this.getPackageName(), R.layout.app_upgrade_notification);
			notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

			Intent intent1 = new Intent();
			intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent1.setClass(getApplicationContext(), AppUpgradeService.class);
			contentIntent = PendingIntent.getActivity(this, R.string.app_name, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

			builder.setSmallIcon(R.drawable.app_icon);
			builder.setContent(contentView);
			builder.setTicker("开始下载");
			builder.setOnlyAlertOnce(true);
			builder.setContentIntent(contentIntent);

			contentView.setProgressBar(R.id.app_upgrade_progressbar, 100, 0, false);
			contentView.setTextViewText(R.id.app_upgrade_text, "当前进度：" + 0 + "%");
			contentView.setTextViewText(R.id.app_upgrade_title, "正在下载...");
			// API 26 and above need a channel. "app_update" is created (or reused) and assigned to
			// the builder.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				String notificationId = "app_update";
				String channelName = "下载通知";
				int importance = NotificationManager.IMPORTANCE_DEFAULT;
				NotificationChannel channel = new NotificationChannel(notificationId, channelName, importance);
				channel.setDescription("程序更新");
				notificationManager.createNotificationChannel(channel);
				builder.setChannelId(notificationId);
			}
			// Any earlier notification with id 111 is removed before the new one is posted.
			notificationManager.cancel(111);
			notification = builder.build();
			notificationManager.notify(111, notification);

			new AppUpgradeDownloader(this).start();

		}
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * On API 24 and above the file is shared through the FileProvider authority
	 * "<package>.fileProvider", with read permission granted. Any exception becomes message -2.
	 */
	public final void installApk(File apkFile) {
		try {
			Intent installIntent = new Intent(Intent.ACTION_VIEW);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				Context context = getApplicationContext();
				Uri uri = FileProvider.getUriForFile(context, getPackageName() + ".fileProvider", apkFile);
				installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
			} else {
				installIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
				installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			startActivity(installIntent);
		} catch (Exception e) {
			handler.sendEmptyMessage(-2);
		}
	}
	/**
	 * Accepts an archive only if it parses, has this app's package name, and has signatures equal
	 * to the installed app's, or no signatures at all. Any exception yields false.
	 */
	public final boolean isValidApk(String apkFilePath) {
		try {
			PackageManager pm = getPackageManager();
			PackageInfo info = pm.getPackageArchiveInfo(apkFilePath, PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);
			if (info == null || !getPackageName().equals(info.packageName)) {
				return false;
			}
			if (info.signatures == null || info.signatures.length == 0) {
				// the system installer still requires an update to carry the installed app's signature
				return true;
			}
			PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			return installed.signatures != null && Arrays.equals(installed.signatures, info.signatures);
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
		return false;
	}

}
