/*
 * Single-choice list for the quote refresh interval, where each option is a TextView whose String
 * tag is the stored value. A click unmarks the previous choice, saves the tag as "refresh_time"
 * and marks the clicked view. The clicked view then becomes the activity's selectedView.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication;

final class RefreshTimeClickListener implements View.OnClickListener {
    final QuoteUpdateTimeSettingActivity activity;

    RefreshTimeClickListener(QuoteUpdateTimeSettingActivity quoteUpdateTimeSettingActivity) {
        this.activity = quoteUpdateTimeSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        // selectedView must already be set, for example to the saved option, before the first
        // click.
        this.activity.selectedView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // A non-String tag throws ClassCastException here; a null tag is passed on as null.
        WinnerApplication.getInstance().getPreferences().setValue("refresh_time", (String) view.getTag());
        TextView textView = (TextView) view;
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.selected, 0);
        this.activity.selectedView = textView;
    }
}
