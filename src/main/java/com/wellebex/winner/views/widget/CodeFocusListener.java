/*
 * On each focus change of an HsCodeEditText, resets its clear button's visibility to the value the
 * owner's getClearVisibility returns.
 */
package com.wellebex.winner.views.widget;

import android.view.View;

/**
 * 焦点改变事件
 * 
 */
final class CodeFocusListener implements View.OnFocusChangeListener {

	final HsCodeEditText owner;

	CodeFocusListener(final HsCodeEditText text) {
		this.owner = text;
	}

	public final void onFocusChange(View v, boolean hasFocus) {
		owner.clearButton.setVisibility(owner.getClearVisibility());
	}
}
