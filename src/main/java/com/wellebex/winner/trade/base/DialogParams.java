package com.wellebex.winner.trade.base;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * Window settings of a full-screen-style dialog built by hand (the SMS check dialog of the
 * appropriateness flow): size, position, animation and the content view.
 */
final class DialogParams {
	int width = WindowManager.LayoutParams.MATCH_PARENT;
	int height = WindowManager.LayoutParams.WRAP_CONTENT;
	int gravity = Gravity.CENTER;
	int windowAnimations = 0;
	boolean cancelable = true;
	boolean canceledOnTouchOutside = false;
	/**
	 * The content; when null, layoutView (a layout id) is used instead.
	 */
	View contentView;
	int layoutView;
}
