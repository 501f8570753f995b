/*
 * Home-screen component that owns a HomeIconView and sends its item clicks to SplashAdHandler,
 * using the WebRequest stored in the tag of the clicked view. attachTo must run first, because it
 * creates the view that clearIconCache and the parsing task later update. On pause it queries the
 * menu service and sends the last stored data flag as a header, so the response callback can tell
 * whether the icon list has changed.
 */
package com.wellebex.winner.application.hsactivity.home.components.homeicon;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.home.components.HomeFunctionButtons;
import com.wellebex.winner.model.WebRequest;
import com.wellebex.winner.network.http.HttpUtils;
import com.wellebex.winner.tools.SplashAdHandler;
import com.wellebex.winner.userinfo.util.UserInfoUrls;

import java.util.HashMap;
import java.util.Map;

public final class HomeIconComponent extends HomeFunctionButtons {

	HomeIconView iconView;

	public HomeIconComponent(Activity activity, Handler handler) {
		super(activity, handler);
	}

	@Override
	public final void onReceive(ResponseMessage message) {

	}

	/**
	 * 图标点击事件
	 */
	@Override
	public final void onClick(View view) {
		// HomeIconView sets this tag, and attaches this listener, only on items whose action is
		// not empty.
		SplashAdHandler.handleWebRequest((WebRequest) view.getTag(R.id.home_event_data), activity);
	}

	@Override
	public final void attachTo(ViewGroup layout) {
		iconView = new HomeIconView(activity);
		iconView.setItemClickListener(this);
		iconView.init();
		layout.addView(iconView);
	}

	@Override
	public final void requestData() {

	}

	@Override
	public final void onPause() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("template", "tzyj");
		Map<String, String> headers = new HashMap<String, String>();
		// A default flag string is sent when no flag has been stored yet.
		headers.put("data_flag", WinnerApplication2.getInstance()
				.getServiceManager().getCache().getString("home_icon_data_flag", "app_menu_tzyj=0"));
		HttpUtils.getWithHeaders(UserInfoUrls.appMenuQueryUrl, params, headers,
				new IconDataCallback(this));
	}

	/**
	 * 清空图标缓存并恢复默认图标
	 */
	static void clearIconCache(HomeIconComponent component) {
		// The default icons are restored only if a cached list existed, so clearing a second time
		// leaves the view unchanged.
		if(WinnerApplication2.getInstance().getServiceManager().getCache().get("home_icon_data") != null) {
			WinnerApplication2.getInstance().getServiceManager().getCache().put("home_icon_data", null);
			component.iconView.showDefaultIcons();
		}
	}

	@Override
	public final void onDestroy() {

	}

}
