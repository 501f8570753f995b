package com.wellebex.winner.application.hsactivity.setting;

import android.content.DialogInterface;
import android.widget.SeekBar;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.StringUtils;

/**
 * OK stores the chosen text scale (the smallest scale plus a tenth per step) and applies it on the
 * next start; cancel puts the bar back on the saved scale.
 */
final class TextSizeDialogListener implements DialogInterface.OnClickListener {
	final UserSetActivity activity;
	final float minDensity;
	final SeekBar seekBar;

	TextSizeDialogListener(UserSetActivity activity, float minDensity, SeekBar seekBar) {
		this.activity = activity;
		this.minDensity = minDensity;
		this.seekBar = seekBar;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			float scale = UserSetActivity.roundOneDecimal(this.minDensity + this.activity.textSizeLevel / 10f);
			this.activity.originalDensity = scale;
			WinnerApplication2.getInstance().getSettingsStore().setTextSize(String.valueOf(scale));
			StringUtils.showToast("重启软件后生效");
		} else {
			this.seekBar.setProgress((int) (this.activity.originalDensity * 10 - this.minDensity * 10));
		}
	}
}
