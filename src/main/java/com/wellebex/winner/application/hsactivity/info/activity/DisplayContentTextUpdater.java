/*
 * A Runnable posted by DisplayContentHandler that writes the sub-content text of a reply into the
 * activity's subContentView, reaching the activity through the handler.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import com.wellebex.message.SubContentInfo;

final class DisplayContentTextUpdater implements Runnable {

	DisplayContentTextUpdater(DisplayContentHandler handler, SubContentInfo result) {
		this.handler = handler;
		this.result = result;
	}

	public final void run() {
		handler.activity.subContentView.setText(result.getSubContent());
	}

	final DisplayContentHandler handler;
	final SubContentInfo result;

}
