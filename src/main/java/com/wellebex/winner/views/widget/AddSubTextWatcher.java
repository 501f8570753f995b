/*
 * Forwards each finished text edit of an HsAddSubEditText to the owner's changeListener as a
 * String. beforeTextChanged and onTextChanged do nothing, so afterTextChanged is the only callback
 * that reports.
 */
package com.wellebex.winner.views.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 文字改动监听
 * 
 */
final class AddSubTextWatcher implements TextWatcher {

	final HsAddSubEditText owner;

	AddSubTextWatcher(final HsAddSubEditText text) {
		this.owner = text;
	}

	public final void afterTextChanged(Editable s) {
		// With no listener set, the edit goes unreported.
		if (owner.changeListener != null)
			owner.changeListener.onTextChanged(s.toString());
	}

	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}

}
