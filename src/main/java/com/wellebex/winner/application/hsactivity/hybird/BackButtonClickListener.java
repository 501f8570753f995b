/*
 * Passes clicks on the left back button to the stock web view activity's home-button handling; a
 * click on a view with any other id does nothing.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.view.View;

import com.wellebex.stockwinner.sczq.R;

final class BackButtonClickListener implements View.OnClickListener {

    final MyStockWebViewActivity activity;

    BackButtonClickListener(MyStockWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_back_button: {
                activity.handleLeftHomeButton();
            }
            break;
        }
    }
}
