/*
 * Forwards focus changes of an HsAddSubEditText to the owner's changeListener, when one is set, as
 * onFocusChanged(hasFocus).
 */
package com.wellebex.winner.views.widget;

import android.view.View;

/**
 * 焦点改变监听
 * 
 */
final class AddSubFocusListener implements View.OnFocusChangeListener {

	final HsAddSubEditText owner;

	AddSubFocusListener(final HsAddSubEditText text) {
		this.owner = text;
	}

	public final void onFocusChange(View v, boolean hasFocus) {
		if (owner.changeListener != null) {
			owner.changeListener.onFocusChanged(hasFocus);
		}
	}

}
