/*
 * Runnable carrying a string that, when run, writes it into the activity's title text view.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

final class ActivityTextSetter implements Runnable {
	final AbstractActivity activity;
	final String text;

	ActivityTextSetter(AbstractActivity activity,String text) {
		this.activity = activity;
		this.text = text;
	}

	public final void run() {
		// A null title view leaves the text unset without error.
		if (this.activity.titleText
				!= null)
			this.activity.titleText.setText(this.text);
	}
}
