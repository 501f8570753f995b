/*
 * Message service built on MessageService that talks over a socket. checkServerAddress opens a
 * SocketConnection with HeartbeatManager, and startReceiving submits a TrafficTask on that
 * connection with an XyMessageCallback. The static helpers log data sets and reply tables.
 * showNotification changes this instance's notification fields and posts a notification that opens
 * NotificationDetail.
 */
package com.wellebex.winner.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.app.data.DataSet;
import com.app.net.heartbeat.HeartbeatManager;
import com.app.net.heartbeat.SocketConnection;
import com.net.util.ResultTable;
import com.net.client.http.task.TrafficTask;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.config.ConfigManager;
import com.wellebex.winner.requirements.RequirementsConfig;
import com.wellebex.winner.config2.RuntimeConfig;

import java.io.IOException;

public class XyMessageService extends MessageService {

	private SocketConnection connection;
	private String serverHost;
	private int serverPort;
	private String lastMessageId = "0";

	private ConfigManager serverConfig;
	private RequirementsConfig functionAuth;
	private RuntimeConfig userSettings;

	Notification notification;
	NotificationManager notificationManager;
	Intent intent;
	PendingIntent pendingIntent;
	/**
	 * Incremented before each post, so the first message uses id 2 and each later message gets its
	 * own notification.
	 */
	int notificationId = 1;

	String userPhone = "0";
	String lastMessage = "";

	@Override
	protected final void startReceiving() {
		// Uses the connection opened in checkServerAddress. MessageService.onCreate calls
		// startReceiving only after that check succeeds.
		TrafficTask task = new TrafficTask(context, connection);
		task.submit(new XyMessageCallback(this));
	}

	@Override
	protected final void disconnect() {
		// connection is null when checkServerAddress failed, so disconnect does nothing then.
		if (connection != null && connection.isConnected()) {
			connection.clearParams();
			connection.disconnect();
		}
	}

	@Override
	protected final void initServices() {
		serverConfig = WinnerApplication.getInstance().getPreferences();
		userSettings = WinnerApplication.getInstance().getSettingsStore();
		functionAuth = WinnerApplication.getInstance().getFileManager();
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		userPhone = userSettings.getConfigValue("user_telephone");
	}

	@Override
	protected final boolean canStart() {
		// Unlike HsMessageService, this check does not look at network availability.
		return functionAuth.isEnabled("1-22") && !userSettings.getBoolean("disable_message_service")
				&& !(userPhone == null || TextUtils.isEmpty(userPhone.trim()));
	}

	@Override
	protected final boolean checkServerAddress() {
		String serverAddresses = serverConfig.getValue("message_center_server");
		String[] serverArray = serverAddresses.split("\\:");
		serverHost = serverArray[0];
		// Expects "host:port". A port that is not a number throws NumberFormatException, which the
		// catch below does not handle.
		serverPort = Integer.parseInt(serverArray[1]);

		try
		{
			connection = (SocketConnection) HeartbeatManager.openConnection(serverHost, serverPort);
		}
		catch (IOException e)
		{
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
			// Returning false makes MessageService.onCreate call stopSelf.
			return false;
		}
		return true;
	}

	/**
	 * Dumps the columns and rows of the data set to the log, additionally logging each value of the given field.
	 */
	static void logDataset(DataSet dataSet, String fieldName) {
		// Rewinds the cursor before and after, so the caller's data set is left on its first row.
		// The header shows each column as "  i_[type](name)length".
		dataSet.moveToFirst();
		int columnCount = dataSet.getColumnCount();
		String header = "";
		for (int i = 0; i < columnCount; i++) {
			header = header + "  " + i + "_[" + dataSet.getField(i).type + "](" + dataSet.getField(i).name + ")" + dataSet.getField(i).length;
		}
		Log.v("Field", header);
		int row = 0;
		while (!dataSet.isAfterLast()) {
			String line = "";
			for (int column = 0; column < columnCount; column++) {
				line = line + "   " + dataSet.getValue(column);
				if (fieldName.equals(dataSet.getField(column).name)) {
					// A cell in the named column is logged again under the tag "row___column", for
					// example "3___2".
					Log.v(row + "___" + column, dataSet.getValue(column) + "\t");
				}
			}
			Log.v(row + "___", line);
			row++;
			dataSet.moveToNext();
		}
		dataSet.moveToFirst();
	}

	static void showNotification(XyMessageService service, String content, String date) {
		long now = System.currentTimeMillis();
		// Each call replaces the notification, intent and pendingIntent fields on the instance.
		service.notification = new Notification(R.drawable.xy_notification_icon, content, now);
		service.notification.flags |= Notification.FLAG_AUTO_CANCEL;
		service.notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		service.notification.defaults = Notification.DEFAULT_SOUND;
		service.notification.ledOnMS = 1000;
		service.notification.ledOffMS = 1000;
		service.notificationId++;
		service.intent = new Intent(service.context, NotificationDetail.class);
		service.intent.putExtra("content", content);
		service.intent.putExtra("date", date);
		service.intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls. Its
		// extras are replaced by the latest content and date.
		service.pendingIntent = PendingIntent.getActivity(service.context, 0, service.intent, PendingIntent.FLAG_UPDATE_CURRENT);
		service.notification.contentIntent = service.pendingIntent;
		service.notificationManager.notify(service.notificationId, service.notification);
	}

	/**
	 * Logs every row of a reply table (its text form per row); rows whose text contains fieldName
	 * are logged again under that name. An error reply is logged with its message.
	 */
	static void checkResponse(ResultTable table, String fieldName) {
		// A null table logs nothing. An error table logs only its message.
		if (table == null) {
			return;
		}
		if (table.isError()) {
			Log.v("XyMessage", "error " + table.getMessage());
			return;
		}
		int row = 0;
		// The row loop runs only if moveFirst finds a row, and continues while moveNext returns
		// true.
		if (table.moveFirst()) {
			do {
				String line = table.getText();
				Log.v(row + "___", String.valueOf(line));
				if (fieldName != null && fieldName.length() > 0 && line != null && line.contains(fieldName)) {
					Log.v(fieldName, line);
				}
				row++;
			} while (table.moveNext());
		}
	}

	/** Shows a message (content, date) as a notification that opens NotificationDetail. */
	static void notifyMessage(XyMessageService service, String content, String date) {
		showNotification(service, content, date);
	}

	@Override
	protected final void stopReceiving() {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
