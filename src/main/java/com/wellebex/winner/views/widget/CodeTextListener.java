/*
 * Handles text changes in an HsCodeEditText: refreshes the clear button's visibility, then, if a
 * codeListener is set, submits the new text to it through onSubmit.
 */
package com.wellebex.winner.views.widget;

import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;

/**
 * 输入框变化事件
 * 
 */
final class CodeTextListener implements QueryResultListener {

	final HsCodeEditText owner;

	CodeTextListener(final HsCodeEditText text) {
		this.owner = text;
	}

	public final void onTextChanged(CharSequence s) {
		owner.clearButton.setVisibility(owner.getClearVisibility());
		if (owner.codeListener != null)
			owner.codeListener.onSubmit(s.toString());
	}

}
