/*
 * Text watcher that cuts input to maxLength and then checks each character against the rule for
 * inputType, which the constructor fixes at 3 (ASCII digits or letters). If a character fails,
 * only the last character is deleted; otherwise the listener receives the whole text.
 */
package com.wellebex.winner.application.hsactivity.base.util;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.winner.application.hsactivity.base.listener.InputTextListener;
import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;

public final class LengthLimitTextWatcher implements TextWatcher {
	private int inputType;
	private int maxLength;
	private InputTextListener callback;
	/**
	 * Set while the watcher rewrites the text itself, since clear and append fire afterTextChanged
	 * again.
	 */
	private boolean suppressing;
	private QueryResultListener listener;

	public LengthLimitTextWatcher(int maxlength) {
		maxLength = maxlength;
		inputType = 3;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		CharSequence overflow;
		if (suppressing) {
			return;
		}
		// true marks a rejected character, not a valid text.
		boolean valid = false;

		overflow = null;
		// maxLength -1 means no limit. Example: maxLength 6 and input 1234567 keeps 123456, with 7
		// as the overflow.
		if (maxLength != -1 && editable.length() > maxLength) {
			CharSequence text = editable.subSequence(0, maxLength);
			overflow = editable.subSequence(maxLength, maxLength + 1);
			suppressing = true;
			editable.clear();
			editable.append(text);
			suppressing = false;
		}
		if (callback != null && overflow != null) {
			callback.onOverflow(overflow);
		}

		switch (inputType) {
		case 1:
			for (int i = 0; i < editable.length(); i++) {
				char c = editable.charAt(i);
				if (c < '0' || c > '9') {
					valid = true;
					break;
				}
			}
			break;
		case 2:
			for (int i = 0; i < editable.length(); i++) {
				char c = editable.charAt(i);
				if (!(c < '{' && c > '`') && !(c > '@' && c < '[')) {
					valid = true;
					break;
				}
			}
			break;
		case 3:
			for (int i = 0; i < editable.length(); i++) {
				try {
					char c = editable.charAt(i);
					if (!(c > '/' && c < ':') && !(c < '{' && c > '`')
							&& !(c > '@' && c < '[')) {
						valid = true;
						break;
					}
				} catch (NumberFormatException e) {
				}
			}
			break;
		case 4:
			try {
				// a trailing d or f would still parse as a double
				if (editable.length() != 0
						&& editable.charAt(editable.length() - 1) == 'd'
						|| editable.charAt(editable.length() - 1) == 'f') {
					valid = true;
					break;
				}
				Double.parseDouble(editable.toString());
			} catch (NumberFormatException e) {
				valid = true;
			}
			break;
		}

		if (valid) {
			// Example for type 3: ab# becomes ab. The deletion is not suppressed, so the watcher
			// runs again on the shorter text. The last character goes even when the rejected one
			// was earlier.
			editable.delete(editable.length() - 1, editable.length());
		} else {
			if (listener != null) {
				listener.onTextChanged(editable.toString());
			}
		}
	}

	public final void setListener(QueryResultListener listener) {
		this.listener = listener;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
