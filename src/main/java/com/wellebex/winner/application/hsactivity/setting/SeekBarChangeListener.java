package com.wellebex.winner.application.hsactivity.setting;

import android.widget.SeekBar;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;

/**
 * Marks the label of the current step red (steps 0, 5 and 10 have labels) and keeps the step as
 * the pending text size level.
 */
final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
	final UserSetActivity activity;
	final TextView min;
	final TextView mid;
	final TextView max;

	SeekBarChangeListener(UserSetActivity activity, TextView min, TextView mid, TextView max) {
		this.activity = activity;
		this.min = min;
		this.mid = mid;
		this.max = max;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		int white = this.activity.getResources().getColor(R.color.white);
		int red = this.activity.getResources().getColor(R.color.red);
		this.min.setTextColor(progress == 0 ? red : white);
		this.mid.setTextColor(progress == 5 ? red : white);
		this.max.setTextColor(progress == 10 ? red : white);
		this.activity.textSizeLevel = progress;
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}
