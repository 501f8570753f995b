/*
 * Shortcut that moves the font-size seek bar to 10, the position where FontSizeSeekListener
 * highlights the large label. The bar's change callback fires if the value actually changes.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;
import android.widget.SeekBar;

final class SeekBarMaxPresetListener implements View.OnClickListener {
    final SettingSystemActivity activity;
    final SeekBar seekBar;

    SeekBarMaxPresetListener(SettingSystemActivity settingSystemActivity, SeekBar seekBar) {
        this.activity = settingSystemActivity;
        this.seekBar = seekBar;
    }

    @Override
    public final void onClick(View view) {
        this.seekBar.setProgress(10);
    }
}
