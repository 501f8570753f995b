/*
 * Handles the menu query response and posts its UI work through the owner activity's
 * runOnUiThread. It compares the response's data_flag header with the stored flag. If they match,
 * the list is unchanged and the body is never read. Otherwise a non-empty body goes to
 * ParseIconDataTask, and an empty body clears the icon cache.
 */
package com.wellebex.winner.application.hsactivity.home.components.homeicon;

import android.text.TextUtils;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.userinfo.UserInfoCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

final class IconDataCallback extends UserInfoCallback {

	final HomeIconComponent owner;

	IconDataCallback(HomeIconComponent owner) {
		this.owner = owner;
	}

	@Override
	public final void onFailure(Call call, IOException e) {
		super.onFailure(call, e);
	}

	@Override
	public final void onResponse(Call call, Response response) throws IOException {
		if (response.isSuccessful()) {
			// 获取返回Header
			String dataflag = response.header("data_flag");
			String odf = WinnerApplication2.getInstance()
					.getServiceManager().getCache().getString("home_icon_data_flag", "app_menu_tzyj=0");
			boolean isChanged = true;
			// A missing header counts as a change and leaves the stored flag as it was. A header
			// that is present is stored for the next request.
			if (!TextUtils.isEmpty(dataflag)) {
				if (!TextUtils.isEmpty(odf) && dataflag.equals(odf)) {
					isChanged = false;
				}
				WinnerApplication2.getInstance().getServiceManager().getCache().put("home_icon_data_flag", dataflag);
			}
			if (isChanged) {
				final String iconData = response.body().string();
				if (!TextUtils.isEmpty(iconData)) {
					owner.activity.runOnUiThread(new ParseIconDataTask(this, iconData));
				} else {
					owner.activity.runOnUiThread(new ClearIconCacheTask(this));
				}
			}
		}
		super.onResponse(call, response);
	}
}
