/*
 * Shortcut that moves the font-size seek bar to 5, the middle mark where FontSizeSeekListener
 * highlights the medium label.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;
import android.widget.SeekBar;

final class SeekBarPresetListener implements View.OnClickListener {
    final SettingSystemActivity activity;
    final SeekBar seekBar;

    SeekBarPresetListener(SettingSystemActivity settingSystemActivity, SeekBar seekBar) {
        this.activity = settingSystemActivity;
        this.seekBar = seekBar;
    }

    @Override
    public final void onClick(View view) {
        this.seekBar.setProgress(5);
    }
}
