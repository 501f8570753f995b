/*
 * Text watcher that limits length and, after a pure insertion, validates the text by type, undoing
 * the whole edit if it fails. beforeTextChanged saves the old text, and onTextChanged records
 * whether the edit replaced nothing. afterTextChanged truncates, checks and restores, then passes
 * the text to the listener. Type 1 allows ASCII digits, 2 ASCII letters, and 3 either; 4 needs a
 * parsable double not ending in d or f, and any other type accepts everything.
 */
package com.wellebex.winner.application.hsactivity.base.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.wellebex.winner.application.hsactivity.base.listener.InputTextListener;
import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;

/**
 * 输入文本监听器
 */
public class ValidatingTextWatcher implements TextWatcher {

	private int inputType;
	private int maxLength;
	private QueryResultListener listener;
	private InputTextListener callback;
	/**
	 * Guards only afterTextChanged. The other two callbacks still run during the watcher's own
	 * rewrites.
	 */
	private boolean suppressing;
	/**
	 * Snapshot of the text before the latest edit, restored when validation fails.
	 */
	private CharSequence previousText;
	/**
	 * Start of the last insertion that replaced nothing. It is -1 when the edit deleted or
	 * replaced text, which skips validation.
	 */
	private int changeStart = -1;
	private View nextView;

	public ValidatingTextWatcher(int type, int maxlength) {
		this.maxLength = maxlength;
		this.inputType = type;
	}

	public final void setCallback(InputTextListener cb) {
		callback = cb;
	}

	/**
	 * The setters are overloaded on the listener type: a QueryResultListener always receives the
	 * whole text, whichever of the two names sets it.
	 */
	public final void setCallback(QueryResultListener listener) {
		setListener(listener);
	}

	/**
	 * An InputTextListener always receives the overflowing character, whichever name sets it.
	 */
	public final void setListener(InputTextListener cb) {
		setCallback(cb);
	}

	@Override
	public void afterTextChanged(Editable editable) {
		if (suppressing) {
			return;
		}
		boolean valid = true;
		CharSequence overflow = null;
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
		// Deletions and replacements skip every check, so such edits always stand.
		if (changeStart != -1) {
			switch (inputType) {
			case 1:
				for (int i = 0; i < editable.length(); i++) {
					char c = editable.charAt(i);
					if (c < '0' || c > '9') {
						valid = false;
						break;
					}
				}
				break;
			case 2:
				for (int i = 0; i < editable.length(); i++) {
					char c = editable.charAt(i);
					if (!(c < '{' && c > '`') && !(c > '@' && c < '[')) {
						valid = false;
						break;
					}
				}
				break;
			case 3:
				try {
					for (int i = 0; i < editable.length(); i++) {
						char c = editable.charAt(i);
						if (!(c > '/' && c < ':') && !(c < '{' && c > '`')
								&& !(c > '@' && c < '[')) {
							valid = false;
							break;
						}
					}
				} catch (NumberFormatException e) {
				}
				break;
			case 4:
				try {
					// a trailing d or f would still parse as a double
					if (editable.length() != 0
							&& editable.charAt(editable.length() - 1) == 'd'
							|| editable.charAt(editable.length() - 1) == 'f') {
						valid = false;
						break;
					}
					Double.parseDouble(editable.toString());
				} catch (NumberFormatException e) {
					valid = false;
				}
				break;
			default:
				valid = true;
			}
			// Unlike LengthLimitTextWatcher, the whole text reverts. Example: typing x into 12
			// with type 1 restores 12.
			if (!valid) {
				CharSequence text = previousText;
				editable.clear();
				editable.append(text);
			}
			// Reset so that only the next pure insertion turns validation on again.
			changeStart = -1;
		}
		// Runs on every pass that is not suppressed, after any truncation or restore.
		if (listener != null) {
			listener.onTextChanged(editable.toString());
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		previousText = s.subSequence(0, s.length());
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// before == 0 means characters were only inserted. If the inserted character's first byte
		// is 10, focus moves to nextView when one is set.
		if (before == 0) {
			if (s.length() == 0) {
				return;
			}
			changeStart = start;
			CharSequence newInput = s.subSequence(start, start + 1);
			byte[] newBytes = newInput.toString().getBytes();
			switch (newBytes[0]) {
			case (byte) 10:
				if (nextView != null) {
					nextView.requestFocus();
				}
				break;
			}
		} else {
			changeStart = -1;
		}
	}

	public final void setListener(QueryResultListener listener) {
		this.listener = listener;
	}

}
