/*
 * Push message service built on MessageService. initServices reads the user's phone and settings.
 * canStart needs a network, function "1-22", a phone number and the disable flag off.
 * checkServerAddress connects to the "message_center_server" address. startReceiving sends a
 * PushRequest carrying the device id and registers pushCallback. handlePushMessage writes each
 * received packet to a log file, shows a notification for its first dataset and sends a receipt
 * through ConnectionManager.
 */
package com.wellebex.winner.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.wellebex.network.push.PushCallback;
import com.wellebex.network.exception.PushException;
import com.wellebex.network.request.PushRequest;
import com.wellebex.dataset.api.DatasetCollection;
import com.wellebex.dataset.api.MessageRecord;
import com.wellebex.message2.MessageAccessor;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.config.ConfigManager;
import com.wellebex.winner.requirements.RequirementsConfig;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.tools.DeviceId;
import com.wellebex.winner.tools.LogFileWriter;
import com.wellebex.winner.tools.StringUtils;

import java.util.HashMap;

public class HsMessageService extends MessageService {

	private RuntimeConfig userSettings;
	private RequirementsConfig functionAuth;
	private String userPhone;
	private ConfigManager configManager;

	private String tokenKey = "token";
	private String deviceToken;

	public int defaultPort = 62003;
	public int backupPort = 62005;
	public int fallbackPort = 62001;
	public int maxRetries = 100;
	PushCallback pushCallback;

	/**
	 * Sent as the app id of the PushRequest.
	 */
	private String pushAppId = "com.wellebex.cpsb.push";
	/**
	 * Stays -1 until ConnectionManager.send returns a value. stopReceiving passes it to
	 * ConnectionManager.query.
	 */
	private int connectionId;

	public HsMessageService() {
		DeviceId.getInstance(WinnerApplication.getInstance().getContext());
		deviceToken = DeviceId.getDeviceId();
		connectionId = -1;
		pushCallback = new HsMessageCallback(this);
	}

	@Override
	protected final void initServices() {
		configManager = WinnerApplication.getInstance().getPreferences();
		userSettings = WinnerApplication.getInstance().getSettingsStore();
		userPhone = userSettings.getConfigValue("user_telephone");
		functionAuth = WinnerApplication.getInstance().getFileManager();
	}

	@Override
	protected final boolean canStart() {
		// isBlank trims first, so a phone number of spaces counts as missing.
		return StringUtils.isNetworkAvailable(context) && functionAuth.isEnabled("1-22") && !isBlank(userPhone) && !userSettings.getBoolean("disable_message_service");
	}

	@Override
	protected final boolean checkServerAddress() {
		String serverAddresses = configManager.getValue("message_center_server");
		if (StringUtils.isEmpty((CharSequence) serverAddresses)) {
			return false;
		}
		// The value is split on ':'. "h:9000" becomes "h:9000:9000:9000:9000". A value with no ':'
		// throws ArrayIndexOutOfBoundsException at index 1.
		String[] serverArray = serverAddresses.split("\\:");
		String servers = serverArray[0] + ":" + serverArray[1] + ":" + serverArray[1] + ":" + serverArray[1] + ":" + serverArray[1];
		return servers != null && servers.length() >= 5 && ConnectionManager.connect(servers, context);
	}

	@Override
	protected final void startReceiving() {

		try {
			PushRequest request = new PushRequest();
			request.setAppId(pushAppId);
			request.addParam(tokenKey, deviceToken);
			request.build();

			connectionId = ConnectionManager.send(userPhone, request, pushCallback);

		} catch (PushException e) {
			// On failure connectionId keeps its old value, -1 on first start.
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}

	}

	@Override
	protected final void stopReceiving() {
		ConnectionManager.query(connectionId);
	}

	@Override
	protected final void disconnect() {
		ConnectionManager.disconnect();
	}

	/**
	 * Logs the received push message (every record of every dataset), shows a notification for the
	 * first dataset and sends a receipt.
	 */
	static void handlePushMessage(HsMessageService service, MessageAccessor packet) {
		DatasetCollection datasets = packet.getHeader();
		// With no header or no datasets the log stays null, so nothing is written, shown or
		// acknowledged.
		int datasetCount = datasets == null ? 0 : datasets.getCount();
		StringBuilder log = null;
		if (datasetCount != 0) {
			log = new StringBuilder();
		}
		for (int i = 0; i < datasetCount; i++) {
			MessageRecord dataset = datasets.getDataset(i);
			// Row and column indexes start at 1. Each cell adds a "name:value" line ending in
			// CRLF.
			for (int row = 1; row <= dataset.getRowCount(); row++) {
				for (int column = 1; column <= dataset.getColumnCount(); column++) {
					log.append(dataset.getColumnName(column) + ":" + dataset.getStringAt(row, column) + "\r\n");
				}
			}
		}
		if (log != null) {
			String logText = log.toString() + "\r\n";
			LogFileWriter.getInstance();
			LogFileWriter.write("log.txt", logText);
			// Only the first dataset feeds the notification and the receipt.
			MessageRecord dataset = datasets.getDataset(0);
			String content = dataset.getString("content");
			int bizType = dataset.getInt("biz_type");
			int msgId = dataset.getInt("msg_id");
			String msgTime = dataset.getString("msg_time");
			int opType = dataset.getInt("optype");
			String extend = dataset.getString("extend");
			String title = dataset.getString("title");
			String pushUserId = dataset.getString("push_user_id");
			String gateId = dataset.getString("gate_id");
			if (!isBlank(content)) {
				// A blank title falls back to "投资赢家".
				String notificationTitle = isBlank(title) ? "投资赢家" : title;
				Bundle bundle = new Bundle(2);
				bundle.putString("ACCESS", "PUSH");
				bundle.putInt("msg_id", msgId);
				bundle.putString("title", notificationTitle);
				bundle.putString("content", content);
				bundle.putString("msg_time", msgTime);
				bundle.putInt("biz_type", bizType);
				bundle.putInt("optype", opType);
				bundle.putString("extend", extend);
				bundle.putString("push_user_id", pushUserId);
				Intent intent = new Intent();
				intent.setAction("com.wellebex.winner.message.view");
				intent.putExtras(bundle);
				// The fixed id 1 makes each new message replace the previous notification.
				Notification notification = new Notification(R.drawable.app_icon, content, System.currentTimeMillis());
				notification.flags |= Notification.FLAG_AUTO_CANCEL;
				notification.flags |= Notification.FLAG_SHOW_LIGHTS;
				notification.defaults = Notification.DEFAULT_SOUND;
				notification.ledOnMS = 1000;
				notification.ledOffMS = 1000;
				RemoteViews views = new RemoteViews(service.context.getPackageName(), R.layout.view_push_status);
				views.setTextViewText(R.id.content, content);
				notification.contentView = views;
				// Using msgId as the request code gives each message id its own broadcast
				// PendingIntent. FLAG_UPDATE_CURRENT refreshes the extras of a repeated id.
				notification.contentIntent = PendingIntent.getBroadcast(service.context, msgId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
				((NotificationManager) service.context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, notification);
			}
			// The receipt is sent even when content is blank and no notification was shown.
			HashMap<String, String> receipt = new HashMap<>();
			receipt.put("push_user_gate_id", gateId);
			receipt.put("push_receipt_status", "2");
			ConnectionManager.sendReceipt(receipt);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	static boolean isBlank(CharSequence msg) {
		return msg == null || TextUtils.isEmpty(msg.toString().trim());
	}
}
