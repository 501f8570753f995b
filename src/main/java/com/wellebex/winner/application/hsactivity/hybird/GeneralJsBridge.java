/*
 * Exposes one method that page JavaScript can call with a JSON string. It stores the string's fund
 * code and product status on the general web view activity, then opens a native trade page chosen
 * by that status.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.json.JsonException;
import com.wellebex.winner.tools.ActivityJumper;

/**
 * Java-JavaScript Bridge通用类
 */
final class GeneralJsBridge
{
	final WebViewGeneralActivity activity;

	GeneralJsBridge(WebViewGeneralActivity activity)
	{
		this.activity = activity;
	}

	@JavascriptInterface
	public final void OTCdeal(String str){
		Log.d("20160930", "str----"+str);
		try {
			activity.customerInfo = new com.wellebex.winner.json.JSONObject(str);
			activity.sourceTitle = activity.customerInfo.getString("fund_code");
			activity.sourceUrl = activity.customerInfo.getString("prod_status");
			if(activity.sourceTitle == null && activity.sourceUrl == null) {

			}
			Intent extras = new Intent();
			String pageId = null;
			// The statuses "0", "1" and "2" each map to a page id. Any other value leaves pageId
			// null, and that null is still passed to navigateChecked.
			if ("0".equals(activity.sourceUrl)) {
				pageId = "1-21-21-1-3";
			} else if ("1".equals(activity.sourceUrl)) {
				pageId = "1-21-21-1-4";
			} else if ("2".equals(activity.sourceUrl)) {
				pageId = "1-21-21-4-1";
			}

			extras.putExtra("fund_code", activity.sourceTitle);
			extras.putExtra("prod_status", activity.sourceUrl);
			extras.putExtra("tradeType", 1);
			ActivityJumper.navigateChecked(activity, pageId, extras);
		} catch (JsonException e) {
			ThrowableExtension.printStackTrace(e);
		}

	}
}
