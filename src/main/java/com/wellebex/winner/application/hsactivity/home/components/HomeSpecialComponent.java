package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Handler;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Home block 10: the special (web) pages of the home page, the pages of the "web_url_home"
 * setting in a HomeHybridViewPage, at a fixed height inside the home list.
 */
public final class HomeSpecialComponent extends BaseComponent {

	private HomeHybridViewPage pages;

	public HomeSpecialComponent(Activity activity, Handler handler) {
		super(activity, handler);
	}

	@Override
	public final void attachTo(ViewGroup container) {
		pages = new HomeHybridViewPage(activity);
		int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200,
				activity.getResources().getDisplayMetrics());
		container.addView(pages, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
	}
}
