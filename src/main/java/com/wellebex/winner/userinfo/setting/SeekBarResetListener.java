/*
 * Shortcut that moves the font-size seek bar to 0, where FontSizeSeekListener highlights the small
 * label. A later OK then saves the initial scale unchanged.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;
import android.widget.SeekBar;

final class SeekBarResetListener implements View.OnClickListener {
    final SettingSystemActivity activity;
    final SeekBar seekBar;

    SeekBarResetListener(SettingSystemActivity settingSystemActivity, SeekBar seekBar) {
        this.activity = settingSystemActivity;
        this.seekBar = seekBar;
    }

    @Override
    public final void onClick(View view) {
        this.seekBar.setProgress(0);
    }
}
