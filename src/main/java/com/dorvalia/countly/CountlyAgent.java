/*
 * Client-facing singleton that collects app analytics and hands them to the background upload
 * service. init stores the app key, secret code, device id and policy in CountlyConfig and in the
 * "networks-countly" preferences, creates the shared EventQueue and starts NetworksCountlyService,
 * which reads those preferences. After that, the lifecycle and page methods each build a record
 * (runtime, page, user info or app start), stamp it with the current session id, serialize it to
 * JSON and insert it into the queue. init must run first: the tracking methods read the static
 * userInfo and queue, and any exception they raise is caught and printed, so that event is
 * dropped.
 */
package com.dorvalia.countly;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.util.Calendar;
import java.util.UUID;

public final class CountlyAgent {

	/**
	 * CountlyPolicy应用于Service，取本地value
	 */
	protected static CountlyPolicy policy;

	/**
	 * 用户基本信息
	 */
	protected static UserInfoRecord userInfo;

	/**
	 * 传值
	 */
	private Context context = null;

	private String currentPage = "";

	/**
	 * Random UUID created by onResume when a new session starts; null until the first onResume
	 * with a context.
	 */
	private String sessionId = null;

	/**
	 * Kept across trackUserInfo calls unless recordid is null, which resets it to "".
	 */
	private String userId = "";

	/**
	 * init resets this to null; records copy it only when it is non-blank.
	 */
	private String referrer = null;

	/**
	 * Time of the last onPause in milliseconds; it starts at 0, so the first onResume always
	 * counts as a new session.
	 */
	private long lastPauseTime = 0;

	/**
	 * Created by init; every track method inserts into it.
	 */
	protected static EventQueue queue;

	/**
	 * Becomes true only at the end of a complete init, so later init calls do nothing, while the
	 * early returns leave it false and allow a retry.
	 */
	private boolean started = false;

	/**
	 * @param tag
	 *            日志标签
	 * @param msg
	 *            日志内容
	 */
	protected static void debugLog(final String tag, final String msg) {
		// init sets CountlyConfig.debug to false, so these messages print only if something sets
		// the flag afterwards.
		if (CountlyConfig.debug) {
			Log.d(tag, msg);
		}
	}

	/**
	 * The byte is ignored; this package-visible constructor lets CountlyAgentHolder build the
	 * single instance.
	 */
	CountlyAgent(byte b) {
		this();
	}

	// 单例模式，私有化构造方法
	private CountlyAgent() {
	}

	/**
	 * 单例类CountlyAgent.class
	 * 
	 * @return CountlyAgent
	 */
	public static CountlyAgent getInstance() {
		// The instance is built when the JVM first initializes CountlyAgentHolder, which happens
		// lazily on first access, so creation needs no locking here.
		return CountlyAgentHolder.instance;
	}

	/**
	 * 获取设备ID，优先级依次为： <br>
	 * 1、imei:《需要READ_PHONE_STATE权限》 <br>
	 * 2、wifi mac :《需要ACCESS_WIFI_STATE权限》 <br>
	 * 3、android id <br>
	 * 结果会存入本地。
	 * 
	 * @param context
	 *            上下文
	 * @return 返回设备id
	 */
	private static String resolveDeviceId(Context context) {
		// Tries the telephony device id, then the Wi-Fi MAC, then ANDROID_ID. A blank device id
		// moves on to the MAC; an id made only of '0' characters goes straight to ANDROID_ID
		// without trying the MAC. The chosen id is saved under "deviceId" so init reuses it later;
		// any exception skips the save and returns ANDROID_ID directly.
		try {
			// imei
			String id = ((TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
			// mac address
			WifiManager wifi = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			String wifiMac = wifi.getConnectionInfo().getMacAddress();

			// If imei is not usable,strategy is 1>2>3
			if (id == null || id.trim().length() == 0) {
				id = wifiMac;
			}

			// still not usable (empty or all zeros), use android id
			if (id == null || id.trim().length() == 0) {
				id = Settings.Secure.getString(context.getContentResolver(),
						Settings.Secure.ANDROID_ID);
			} else if (id != null && id.trim().length() != 0
					&& id.trim().replaceAll("0", "").trim().length() == 0) {
				// id = "000000000000000"
				id = Settings.Secure.getString(context.getContentResolver(),
						Settings.Secure.ANDROID_ID);
			}

			// store
			SharedPreferences.Editor sp_edit = context
					.getSharedPreferences("networks-countly", Context.MODE_PRIVATE).edit();
			sp_edit.putString("deviceId", id);
			sp_edit.apply();
			return id;

		} catch (final Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
			return Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
		}
	}

	/**
	 * 初始化
	 * 
	 * @param context
	 *            上下文
	 * @return CountlyAgent
	 */
	public synchronized CountlyAgent init(final Context context,
			final String txtAppKey, final String txtSecretCode) {

		String tmpSession = null;
		referrer = null;

		try {
			if (!started) {

				CountlyAgent.debugLog("NetworksCountly",
						"[" + txtAppKey + "],[" + tmpSession + "],[false]");

				if (context == null) {
					debugLog("NetworksCountly", "valid context is required");
					return this;
				}
				this.context = context;
				// A null txtAppKey throws here; the outer catch prints it and init returns with
				// started still false.
				if (txtAppKey.length() == 0) {
					debugLog("NetworksCountly", "valid appKey is required");
					return this;
				}
				// init
				CountlyConfig.appKey = txtAppKey;
				// A null secret code is stored as "" so the value written to preferences and
				// posted later is a string.
				CountlyConfig.secretCode = (txtSecretCode == null) ? "" : txtSecretCode;
				CountlyConfig.packageName = context.getPackageName();
				CountlyConfig.debug = false;
				PackageManager localPackageManager = context
						.getPackageManager();
				// A missing package leaves appVersion unchanged and init carries on.
				try {
					CountlyConfig.appVersion = localPackageManager.getPackageInfo(
							CountlyConfig.packageName, 0).versionName;
				} catch (final PackageManager.NameNotFoundException e) {
					com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
				}
				if (context != null) {
					// A device id saved by an earlier run is reused; it is resolved again only
					// when it is null or blank.
					String deviceId = context
							.getSharedPreferences("networks-countly", Context.MODE_PRIVATE)
							.getString("deviceId", null);
					// 判断是否为空
					if (isEmpty(deviceId)) {
						deviceId = resolveDeviceId(context);
					}
					// 找到deviceId后，赋值到常量中
					CountlyConfig.deviceId = deviceId;
				}

				String tmpCarrier = ((TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE))
						.getSimOperator();
				// A null carrier code is recorded as "0".
				CountlyConfig.simOperator = (tmpCarrier == null) ? "0" : tmpCarrier;

				// 创建用户相关信息
				userInfo = new UserInfoRecord();

				// 创建策略
				policy = new CountlyPolicy(NetworkPolicy.WHOLE_LIFE);
				queue = new EventQueue(context, CountlyConfig.appKey);

				// 存储set
				SharedPreferences.Editor sp_edit = context.getSharedPreferences(
						"networks-countly", Context.MODE_PRIVATE).edit();
				sp_edit.putString("appKey", CountlyConfig.appKey);
				sp_edit.putString("secretCode", CountlyConfig.secretCode);
				sp_edit.putString("networks", policy.getNetworkPolicy().name());
				sp_edit.putInt("timeInterval", policy.getTimeInterval());
				// 日志调试
				sp_edit.putBoolean("isDebug", CountlyConfig.debug);
				sp_edit.apply();

				// 开启Service服务，执行Service的onCreate(),onStartCommand()方法。
				context.startService(new Intent(context,
						NetworksCountlyService.class));
				// Set last, so an exception anywhere above leaves started false.
				started = true;
			}
		} catch (final Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
		return this;
	}

	/**
	 * 事件注册
	 * 
	 * @param eventname
	 *            事件名称名称
	 * @param action
	 *            事件目的(0 | 1) "0":启动APP;1:退出APP.
	 */
	private void trackEvent(final String eventname, final String action) {
		// Action "0" is app open and "1" app close, as passed by onResume and onPause. Before
		// init, userInfo and queue are null, the call throws and the catch drops the event.
		try {
			// 封装QueueItem
			final QueueItem item = new QueueItem(Calendar.getInstance()
					.getTimeInMillis());

			// 封装事件对象
			RuntimeRecord record = new RuntimeRecord();
			record.setTimestamp(Calendar.getInstance().getTimeInMillis());
			// 名称
			record.setEventName(eventname);
			// 状态
			record.setEventAction(action);
			// 电话运营商
			record.setSimOperator(CountlyConfig.simOperator);
			// 设备型号
			record.setDeviceModel(CountlyConfig.deviceModel);
			// 版本号
			record.setAppVersion("");
			// ID
			record.setDeviceId(CountlyConfig.deviceId);
			// 唯一ID
			record.setRecordId(userInfo.getRecordId());
			// 会话ID
			record.setSessionId(sessionId);

			// Left unset when blank, so Gson's default null handling omits it from the JSON.
			if (!isEmpty(referrer)) {
				record.setReferrer(referrer);
			}

			// sdk版本
			record.setSdkVersion("0.4.1");

			// 插入
			item.setData(record.toJson());
			queue.insert(item);
		} catch (final Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
	}

	/**
	 * 标记用户 <br>
	 * <br>
	 * <strong>目前只会记录记录ID，其它字段不做统计</strong>
	 * 
	 * @param recordid
	 *            记录ID
	 */
	public synchronized void trackUserInfo(final String recordid) {
		// Even a null or empty recordid is recorded after the debug message. A null recordid
		// clears userId and stores "" as record id; otherwise userId keeps the value given to
		// setUserId. The new userInfo's record id is then carried by every later record.
		try {
			if (recordid == null || recordid.length() == 0) {
				debugLog("NetworksCountly", "valid appKey is required");
			}
			// 封装用户对象
			userInfo = new UserInfoRecord();
			userInfo.setTimestamp(Calendar.getInstance().getTimeInMillis());
			// 用户ID（记录ID为null时，如注销，清空）
			if (recordid == null)
				this.userId = "";
			userInfo.setUserId(this.userId);
			// 唯一ID
			userInfo.setRecordId(recordid == null ? "" : recordid);
			// 计数器
			userInfo.resetCount();
			// 用户名称
			userInfo.setUserName("");
			// 扩展参数
			userInfo.clearParams();
			// ID
			userInfo.setDeviceId(CountlyConfig.deviceId);
			userInfo.setRecordId(userInfo.getRecordId());
			userInfo.setSessionId(sessionId);

			if (!isEmpty(referrer)) {
				userInfo.setReferrer(referrer);
			}

			// 封装QueueItem
			final QueueItem item = new QueueItem(Calendar.getInstance()
					.getTimeInMillis());
			// 插入队列
			item.setData(userInfo.toJson());
			queue.insert(item);
		} catch (final Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
	}

	/**
	 * 页面跳转注册 <br>
	 * <br>
	 * 页面标记为空时记为空字符串，封装为页面记录后插入队列。
	 * 
	 * @param pageId
	 *            路径
	 * @param action
	 *            进入/退出 (0 | 1) "0":进入页面;1:退出该页面.
	 */
	private void trackPage(String pageId, final int action) {
		// action 0 marks entering a page and 1 leaving it; a null or empty pageId is recorded as
		// "".
		try {
			if (pageId == null || pageId.length() == 0) {
				debugLog("NetworksCountly", "valid pageId is required");
				pageId = "";
			}

			// 封装QueueItem
			final QueueItem item = new QueueItem(Calendar.getInstance()
					.getTimeInMillis());
			// 封装事件对象
			PageRecord record = new PageRecord();
			record.setTimestamp(Calendar.getInstance().getTimeInMillis());
			// action
			record.setAction(action);
			// page
			record.setPageId(pageId);

			record.setDeviceId(CountlyConfig.deviceId);

			record.setRecordId(userInfo.getRecordId());
			// 清空扩展参数
			record.clearParams();

			record.setSessionId(sessionId);

			if (!isEmpty(referrer)) {
				record.setReferrer(referrer);
			}
			// 插入
			item.setData(record.toJson());
			queue.insert(item);
		} catch (final Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
	}

	// 页面进入
	/**
	 * 设置用户ID，之后上报的用户信息带上它
	 */
	public synchronized void setUserId(final String userId) {
		// null is stored as ""; trackUserInfo copies this value into the next user record, and the
		// current userInfo object is updated as well.
		this.userId = (userId == null) ? "" : userId;
		if (userInfo != null) {
			userInfo.setUserId(userId == null ? "" : userId);
		}
	}

	public void onPageStart(final String pageId) {
		// Records an entry (action 0) before remembering the page as current.
		trackPage(pageId, 0);
		this.currentPage = pageId;
	}

	// 页面退出
	public void onPageEnd(final String pageId) {
		// Records an exit (action 1) for the given page.
		trackPage(pageId, 1);
	}

	// 系统继续
	public synchronized void onResume(final Context context) {
		if (null != context) {
			// 如果系统继续事件中获取的上下文不为空则去执行操作
			final long currentPauseTime = (System.currentTimeMillis() - this.lastPauseTime);
			// Example: paused at 100000 ms and resumed at 145000 ms gives a gap of 45000, above
			// 30000, so a new session id and app-start record follow; resumed at 110000 ms gives
			// 10000 and keeps the session. A gap of exactly 30000 also keeps it.
			final boolean isNewSession = (currentPauseTime > 30000);
			if (isNewSession) {

				this.sessionId = UUID.randomUUID().toString();

				// Device Resolution <width x height>
				try {
					// An exception anywhere in this block is caught here, so the app-start record
					// may be lost while the AppOpen event below is still tracked.
					WindowManager wm = (WindowManager) context
							.getSystemService("window");
					Display dis = wm.getDefaultDisplay();
					Point dimensions = new Point();
					String resolution;
					// Display.getSize is used above HONEYCOMB_MR2; older devices use getWidth and
					// getHeight. Either way the result is "widthxheight", e.g. "1080x1920".
					if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
						dis.getSize(dimensions);
						resolution = dimensions.x + "x" + dimensions.y;
					} else {
						resolution = dis.getWidth() + "x" + dis.getHeight();
					}
					CountlyConfig.resolution = resolution;

					// 补充会话上报内容
					// 封装QueueItem
					final QueueItem item = new QueueItem(Calendar.getInstance()
							.getTimeInMillis());
					// 封装事件对象
					AppStartRecord record = new AppStartRecord();
					record.setTimestamp(Calendar.getInstance().getTimeInMillis());

					record.setSecretCode(CountlyConfig.secretCode);
					record.setBrand(android.os.Build.BRAND);
					record.setModel(android.os.Build.MODEL);
					record.setOsVersion(android.os.Build.VERSION.RELEASE);
					record.setResolution(CountlyConfig.resolution);
					// 版本号
					record.setAppVersion(CountlyConfig.appVersion);
					// ID
					record.setDeviceId(CountlyConfig.deviceId);
					record.setRecordId(userInfo.getRecordId());
					record.setSessionId(sessionId);
					if (!isEmpty(referrer)) {
						record.setReferrer(referrer);
					}

					item.setData(record.toJson());
					queue.insert(item);
				} catch (Exception e) {
					com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
				}
			}
			// isEmpty(null) is always true, so the event name is always "AppOpen", logged on every
			// resume whether or not a session began.
			final String countlyAction = isEmpty(null) ? "AppOpen" : null;
			trackEvent(countlyAction, "0");
		}
	};

	// 系统暂停
	public synchronized void onPause(final Context context) {
		if (null != context) {
			// Recording the pause time here is what lets the next onResume measure the gap.
			this.lastPauseTime = System.currentTimeMillis();
			// As in onResume, this always yields "AppClose".
			final String countlyAction = isEmpty(null) ? "AppClose" : null;
			trackEvent(countlyAction, "1");
		}
	};

	private static boolean isEmpty(final String param) {
		// A whitespace-only string counts as empty.
		return param == null || param.trim().length() == 0;
	}
}
