/*
 * Background service that uploads queued analytics. onCreate loads the app key, secret code,
 * upload URL, network policy, interval and debug flag from the "networks-countly" preferences
 * written by CountlyAgent.init. It then registers ConnectivityReceiver to keep sendable in step
 * with the network, opens its own EventQueue on the same app key and schedules UploadTask on a
 * Timer. buildPayload turns a queue batch into the JSON array and id list that UploadTask posts
 * and then deletes; onDestroy unregisters the receiver and cancels the timer.
 */
package com.dorvalia.countly;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class NetworksCountlyService extends Service {

	/**
	 * 是否允许发送数据，由网络监听根据网络策略设置。
	 */
	boolean sendable = false;
	/**
	 * A separate EventQueue instance on the same app key as the agent's; UploadTask reads and
	 * deletes through it.
	 */
	EventQueue sender;
	String appKey;
	String secretCode;
	String uploadUrl;
	/**
	 * Policy name that ConnectivityReceiver compares against on each broadcast.
	 */
	String networkPolicy;
	private ConnectivityReceiver netReceiver;
	private Timer timer;
	// 日志开关
	private static boolean debug;

	// 日志记录
	protected static void log(final String TAG, final String msg) {
		if (NetworksCountlyService.debug) {
			Log.d(TAG, msg);
		}
	}

	@Override
	public void onCreate() {
		log("NetworksCountlyService", "service onCreate()");
		// 加载参数
		SharedPreferences sp = this.getSharedPreferences("networks-countly",
				Context.MODE_PRIVATE);
		this.appKey = sp.getString("appKey", "");
		this.secretCode = sp.getString("secretCode", "");
		// Falls back to the string resource when no "uploadUrl" key is stored, and init does not
		// write that key.
		this.uploadUrl = sp.getString("uploadUrl", getString(com.wellebex.stockwinner.sczq.R.string.countly_upload_url));
		this.networkPolicy = sp.getString("networks",
				NetworkPolicy.WHOLE_NETWORK.name());
		// Upload interval in seconds, 30 when nothing is stored.
		Integer ss_timeInterval = sp.getInt("timeInterval", 30);
		NetworksCountlyService.debug = sp.getBoolean("isDebug", false);

		log("NetworksCountlyService", "appKey [" + this.appKey
				+ "] secretCode [***] ss_network ["
				+ this.networkPolicy + "] ss_timeInterval ["
				+ ss_timeInterval + "]");

		// 网络监听
		IntentFilter netfilter = new IntentFilter(
				"android.net.conn.CONNECTIVITY_CHANGE");
		netReceiver = new ConnectivityReceiver(this, (byte) 0);
		this.registerReceiver(netReceiver, netfilter);
		// 定时器
		timer = new Timer();
		// 事件队列
		this.sender = new EventQueue(this, appKey);

		// 任务发送
		UploadTask myTask = new UploadTask(this);
		long delay = 5000;
		// Example: an interval of 30 gives a first run after 5000 ms and then one every 30000 ms.
		// A stored interval of 0 or less makes Timer.schedule throw IllegalArgumentException.
		long period = ss_timeInterval * 1000;
		timer.schedule(myTask, delay, period);
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		log("NetworksCountlyService", "service onStartCommand()");
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		log("NetworksCountlyService", "onDestroy()");
		// Undoes the registration made in onCreate.
		this.unregisterReceiver(netReceiver);
		timer.cancel();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Example: items with ids 3 and 4 whose data is "{...}" and "abc" give event "[{...}]" and ids
	 * "3,4". Every id is listed even when its data is skipped, so a successful upload removes
	 * malformed items too. An empty list gives "[]" and "".
	 */
	static Map<String, String> buildPayload(final List<QueueItem> items) {
		Map<String, String> payload = new HashMap<String, String>();
		String event = "[";
		String ids = "";
		for (QueueItem item : items) {
			ids += item.getId() + ",";
			if (item.getData() != null // not null
					&& item.getData().startsWith("{") // begin {
					&& item.getData().endsWith("}")) {// end }
				event += item.getData() + ",";
			}
		}
		if (event.endsWith(",")) {
			event = event.substring(0, event.length() - 1);// 去除最后的","
		}
		if (ids.endsWith(",")) {
			ids = ids.substring(0, ids.length() - 1);// 去除最后的","
		}
		payload.put("event", event + "]");
		payload.put("ids", ids);

		log("NetworksCountlyService", "event : " + event + "]");
		log("NetworksCountlyService", "ids : " + ids);
		return payload;
	}

}
