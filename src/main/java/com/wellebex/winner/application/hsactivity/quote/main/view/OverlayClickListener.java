/*
 * Opens the index overlay popup. When the analytics preference is "1" it records TCAgent event
 * "200028", then it shows the popup anchored to the hosting activity's decor view and passes on
 * the flag given at construction.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.app.Activity;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.tendcloud.tenddata.TCAgent;

final class OverlayClickListener implements View.OnClickListener {
	final FenshiMainView mainView;
	final boolean showOverlay;

	OverlayClickListener(FenshiMainView fenshiView, boolean showIndexMenu) {
		super();
		this.mainView = fenshiView;
		this.showOverlay = showIndexMenu;
	}

	@Override
	public void onClick(View view) {

		if (WinnerApplication2.getInstance().getPreferences().getValue("talkigdata_enable").equals("1")) {
			String labelName = "叠加指数";
			TCAgent.onEvent(view.getContext(), "200028", labelName);
		}
		// The cast requires the main view's context to be an Activity.
		this.mainView.showOverlapPopuWindow(((Activity) this.mainView.getContext()).getWindow().getDecorView(), this.showOverlay);
	}
}
