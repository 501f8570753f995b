package com.wellebex.winner.application.hsactivity.setting;

import android.view.View;
import android.widget.SeekBar;

/**
 * Moves the text size bar to its smallest step, 0.
 */
final class DecreaseTextSizeClickListener implements View.OnClickListener {
	final UserSetActivity activity;
	final SeekBar seekBar;

	DecreaseTextSizeClickListener(UserSetActivity activity, SeekBar seekBar) {
		this.activity = activity;
		this.seekBar = seekBar;
	}

	@Override
	public final void onClick(View v) {
		this.seekBar.setProgress(0);
	}
}
