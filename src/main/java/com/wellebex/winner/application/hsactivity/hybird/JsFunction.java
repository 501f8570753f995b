/*
 * Functions meant to be called by scripts running in a WebView, bound to the Context passed in.
 * forwardUrl opens page "1-92" with the given address as the "url" extra. exitApp clears all
 * WebView cookies before showing the exit dialog. The class also keeps request code constants, a
 * static counter for request codes, and a map from event id to callback name that is created on
 * first use.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.DialogHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 提供给WebView中JS使用的功能
 */
@SuppressLint("UseSparseArrays")
public class JsFunction {
	private Context mContext;
	/**
	 * Static, so the counter is shared by every instance; createRequestCode returns 1000 on the
	 * first call and 1001 on the next.
	 */
	private static int RequestCodeBasic = 1000;
	public static int INTENT_REQUEST_CODE = 1000;
	public static int CAMERA_REQUEST_CODE = 9001;
	public static int IMAGE_REQUEST_CODE = 9002;
	public static int IMAGES_REQUEST_CODE = 9003;

	/**
	 * Null until regJsCallBack first runs; registering the same event id again replaces the
	 * earlier callback.
	 */
	private Map<Integer, String> jsCallbackMap;
	private int requestEventId = -1;

	public JsFunction(Context context) {
		this.mContext = context;
	}

	public void forward(String eventIdStr) {
		int requestEventId = this.requestEventId;
	}

	private int createRequestCode() {
		int code = (RequestCodeBasic++) % (Integer.MAX_VALUE);
		return code;
	}

	private void regJsCallBack(int eventId, String callback) {
		if (jsCallbackMap == null)
			jsCallbackMap = new HashMap<Integer, String>();

		jsCallbackMap.put(eventId, callback);
	}

	public void forwardUrl(String url) {
		Intent intent = new Intent();
		intent.putExtra("url", url);
		ActivityJumper.navigate(mContext, "1-92", intent);
	}

	public void exitApp() {

		// createInstance must run before CookieSyncManager.getInstance, which fails if no instance
		// exists yet.
		CookieSyncManager.createInstance(mContext);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.removeAllCookie();
		CookieSyncManager.getInstance().sync();
		
		// The stored context must be an Activity, or this cast throws.
		DialogHelper.showExitDialog((Activity) mContext);
	
	}
}
