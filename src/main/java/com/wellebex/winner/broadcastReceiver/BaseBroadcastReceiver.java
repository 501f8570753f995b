/*
 * Routes broadcasts by their action: message-view intents store their extras in a static pending
 * bundle and open the splash screen or an in-app screen; boot completion starts the message
 * service. Each of the two network-status actions sends a query through the shared handler and
 * keeps the returned channel id in sslChannelId or netChannelId, so ReceiverHandler can tell which
 * request a response answers. The pending bundle is static and outlives any receiver instance
 * until a screen consumes it with takePendingBundle.
 */
package com.wellebex.winner.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.model.ConfigItem;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.MessageServiceSwitcher;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseBroadcastReceiver extends BroadcastReceiver {
	private static Bundle pendingBundle;
	int sslChannelId;
	int netChannelId;

	private List<ConfigItem> items = new ArrayList<ConfigItem>();
	private List<ConfigItem> groups = new ArrayList<ConfigItem>();
	private String configString = null;

	/**
	 * Each receiver instance gets its own handler bound to it, so responses are checked against
	 * this instance's channel ids.
	 */
	private Handler handler = new ReceiverHandler(this);

	@Override
	public void onReceive(Context context, Intent intent) {
		String processName = StringUtils.getCurrentProcessName(context);
		// A null process name counts as the application not running, which sends the user through
		// the splash screen.
		boolean isRunningApplication = (null == processName) ? false : true;
		if ("com.wellebex.winner.message.view".equals(intent.getAction())) {
			// Stored before either branch so whichever screen opens can take it; a later message
			// intent overwrites an untaken bundle.
			pendingBundle = intent.getExtras();
			if (!isRunningApplication) {
				ActivityNavigator.startSplash(context);

			} else {
				// 在进程中启动activity是，判断应用是否在后台，在前台则跳转到信息列表，后台则跳转到主页
				// The app counts as foreground when its main process has foreground importance.
				boolean isForeground = StringUtils.isAppForeground(context);

				if (isForeground) {
					ActivityNavigator.navigate(context, "1-22");
				} else {
					Intent homeIntent = new Intent(context, HsMainActivity.class);
					homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					homeIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
					ActivityNavigator.navigate(context, "1-4", homeIntent);
				}

			}
		} else if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
			MessageServiceSwitcher.startMessageService(context);
		} else if ("com.wellebex.winner.network.status.sslchannel".equals(intent.getAction())) {

			Log.e("--------->", "-----NETWORK_STATUS_SSLCHANNEL---------");
			// The returned channel id is what ReceiverHandler compares against to recognise this
			// request's response.
			sslChannelId = TradeRequests.sendQueryRequest(handler);
		} else if ("com.wellebex.winner.network.status.netchannel".equals(intent.getAction())) {
			Log.e("--------->", "-----NETWORK_STATUS_NETCHANNEL---------");
			netChannelId = TradeRequests.sendQueryRequest(handler);
		}
	}

	public static boolean hasPendingBundle() {
		return pendingBundle != null;
	}

	/**
	 * Read-and-clear, so a bundle is handed out at most once and a second call returns null.
	 */
	public static Bundle takePendingBundle() {
		Bundle ret = pendingBundle;
		pendingBundle = null;
		return ret;
	}
}
