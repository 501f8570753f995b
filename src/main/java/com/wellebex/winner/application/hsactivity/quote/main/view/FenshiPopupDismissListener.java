package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Undoes the dimming that showOverlapPopuWindow applies when it builds the index popup.
 */
final class FenshiPopupDismissListener implements PopupWindow.OnDismissListener {
	final FenshiMainView mainView;

	FenshiPopupDismissListener(FenshiMainView fenshiView) {
		super();
		this.mainView = fenshiView;
	}

	@Override
	public void onDismiss() {
		// The window was dimmed to 0.5 when the popup opened; full opacity is restored.
		WindowManager.LayoutParams lp = ((Activity) this.mainView.context).getWindow().getAttributes();
		lp.alpha = 1.0f;
		((Activity) this.mainView.context).getWindow().setAttributes(lp);
	}
}
