/*
 * Click handler for the two-tab header on AbstractDoubleTitleActivity that swaps highlighted and
 * plain styles between the finance and info buttons, then asks the activity for the selected tab's
 * content.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;

import com.wellebex.stockwinner.sczq.R;

final class DoubleTitleClickListener implements View.OnClickListener {
    final AbstractDoubleTitleActivity activity;

    DoubleTitleClickListener(AbstractDoubleTitleActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        // The finance button gets the highlighted left background and red text, the info button
        // goes back to its plain background and white text, and loadTabData fetches content.
        if (v.getId() == R.id.product_finance_btn) {
            this.activity.financeButton.setBackgroundResource(R.drawable.tape_bg_left_h);
            this.activity.financeButton.setTextColor(this.activity.getResources().getColor(R.color.product_store_text_red));
            this.activity.infoButton.setBackgroundResource(R.drawable.tape_bg_right);
            this.activity.infoButton.setTextColor(this.activity.getResources().getColor(R.color.white));
            this.activity.loadTabData();
        } else {
            this.activity.infoButton.setBackgroundResource(R.drawable.tape_bg_right_h);
            this.activity.infoButton.setTextColor(this.activity.getResources().getColor(R.color.product_store_text_red));
            this.activity.financeButton.setBackgroundResource(R.drawable.tape_bg_left);
            this.activity.financeButton.setTextColor(this.activity.getResources().getColor(R.color.white));
            // The info tab goes through onTabSelected rather than loadTabData.
            this.activity.onTabSelected();
        }
    }
}
