/*
 * Tracks the font-size seek bar. On each change it paints all three size labels with
 * R.color.white, then paints the label for progress 0, 5 or 10 with R.color.red. It records the
 * progress in the activity's textSizeIndex, which FontSizeDialogListener later turns into a scale.
 */
package com.wellebex.winner.userinfo.setting;

import android.content.res.Resources;
import android.widget.SeekBar;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;

final class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final SettingSystemActivity activity;
    final TextView smallText;
    final TextView mediumText;
    final TextView largeText;

    FontSizeSeekListener(SettingSystemActivity settingSystemActivity, TextView textView, TextView textView2, TextView textView3) {
        this.activity = settingSystemActivity;
        this.smallText = textView;
        this.mediumText = textView2;
        this.largeText = textView3;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Resetting all three labels first keeps only one highlighted, since the previous mark may
        // differ from the new one.
        TextView textView = this.smallText;
        Resources resources = this.activity.getResources();
        int i2 = R.color.white;
        textView.setTextColor(resources.getColor(i2));
        this.mediumText.setTextColor(this.activity.getResources().getColor(i2));
        TextView textView2 = this.largeText;
        Resources resources2 = this.activity.getResources();
        textView2.setTextColor(resources2.getColor(i2));
        // Positions between the marks, such as 3, leave every label white but are still recorded.
        if (i == 0) {
            textView2 = this.smallText;
            resources2 = this.activity.getResources();
            i2 = R.color.red;
            textView2.setTextColor(resources2.getColor(i2));
        } else if (i == 5) {
            textView2 = this.mediumText;
            resources2 = this.activity.getResources();
            i2 = R.color.red;
            textView2.setTextColor(resources2.getColor(i2));
        } else if (i == 10) {
            textView2 = this.largeText;
            resources2 = this.activity.getResources();
            i2 = R.color.red;
            textView2.setTextColor(resources2.getColor(i2));
        }
        // Recorded on every change, whether made by the user or by setProgress, because the z flag
        // is not checked.
        this.activity.textSizeIndex = i;
    }

    /**
     * Drag start and stop need no handling; the value is taken only from onProgressChanged.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
