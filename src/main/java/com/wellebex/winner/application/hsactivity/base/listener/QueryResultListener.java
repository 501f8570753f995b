package com.wellebex.winner.application.hsactivity.base.listener;

/**
 * Receives the text of an input field after a text watcher has accepted (and possibly trimmed)
 * it, typically to start a code query.
 */
public interface QueryResultListener {

	void onTextChanged(CharSequence text);
}
