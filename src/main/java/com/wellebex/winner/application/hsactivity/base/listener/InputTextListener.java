package com.wellebex.winner.application.hsactivity.base.listener;

/**
 * Told by a length-limiting text watcher about the first character it had to drop because the
 * field was full.
 */
public interface InputTextListener {

	void onOverflow(CharSequence overflow);
}
