/*
 * Handles the font-size dialog's buttons; initialValue is the scale that seek bar position 0
 * stands for. Cancel moves the bar back to the position of the saved scale. OK turns the position
 * recorded in textSizeIndex into a scale, stores it on the activity and in the settings store, and
 * toasts that it applies after restart.
 */
package com.wellebex.winner.userinfo.setting;

import android.content.DialogInterface;
import android.widget.SeekBar;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.StringUtils;

final class FontSizeDialogListener implements DialogInterface.OnClickListener {
    final SettingSystemActivity activity;
    final float initialValue;
    final SeekBar seekBar;

    FontSizeDialogListener(SettingSystemActivity settingSystemActivity, float f, SeekBar seekBar) {
        this.activity = settingSystemActivity;
        this.initialValue = f;
        this.seekBar = seekBar;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Restore the bar from the saved scale. For example, scale 1.2 with
        // initial 1.0 gives progress 2.
        if (i == DialogInterface.BUTTON_NEGATIVE) {
            this.seekBar.setProgress((int) ((this.activity.fontScale * 10.0f) - (10.0f * this.initialValue)));
        } else if (i == DialogInterface.BUTTON_POSITIVE) {
            StringUtils.showToast("重启软件后生效");
            // Each bar step adds 0.1: index 5 with initial 1.0 gives 0.5 + 1.0 = 1.5. Rounding to
            // one decimal drops float noise. Any other button, such as neutral, does nothing.
            this.activity.fontScale = SettingSystemActivity.roundToOneDecimal((((float) this.activity.textSizeIndex) / 10.0f) + this.initialValue);
            WinnerApplication.getInstance().getSettingsStore().saveFontScale(String.valueOf(this.activity.fontScale));
        }
    }
}
