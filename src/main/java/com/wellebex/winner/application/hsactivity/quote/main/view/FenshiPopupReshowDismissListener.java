package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Set when an already built index popup is shown again; closing it brings the dimmed window back
 * to full opacity.
 */
final class FenshiPopupReshowDismissListener implements PopupWindow.OnDismissListener {
	final FenshiMainView mainView;

	FenshiPopupReshowDismissListener(FenshiMainView fenshiView) {
		super();
		this.mainView = fenshiView;
	}

	@Override
	public void onDismiss() {
		WindowManager.LayoutParams lp = ((Activity) this.mainView.context).getWindow().getAttributes();
		lp.alpha = 1.0f;
		((Activity) this.mainView.context).getWindow().setAttributes(lp);
	}
}
