/*
 * Routes the detail window's close, enlarge and shrink buttons, which all share this one listener,
 * by view id. Close dismisses the window, and the zoom buttons change its text size by 2 dip
 * either way.
 */
package com.wellebex.winner.application.hsactivity.message;

import android.view.View;

import com.wellebex.stockwinner.sczq.R;

final class DetailButtonClickListener implements View.OnClickListener{
	final MessageDetailWindow detailWindow;

	DetailButtonClickListener(MessageDetailWindow detailWindow) {
		this.detailWindow = detailWindow;
	}
	

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.info_content_close:
			detailWindow.dismiss();
			break;
		case R.id.info_content_add:
			detailWindow.changeTextSize(2);
			break;
		case R.id.info_content_reduce:
			detailWindow.changeTextSize(-2);
			break;
		}
	}
}
