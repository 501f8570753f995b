/*
 * Routes title-bar clicks to the activity by view id: the left and right arrows step to the
 * previous or next stock, and the back and search ids call the home-button handlers. The title
 * view is also registered but falls to the default case.
 */
package com.wellebex.winner.application.hsactivity.quote.base.activity;

import android.view.View;

import com.wellebex.stockwinner.sczq.R;

final class TitleClickListener
        implements View.OnClickListener {
    final AbstractStockActivity activity;

    TitleClickListener(AbstractStockActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_back_button:
                this.activity.handleLeftHomeButton();
                break;
            case R.id.search_button:
                this.activity.handleRightHomeButton();
                break;
            case R.id.left_button:
                this.activity.goToPreviousStock();
                break;
            case R.id.right_button:
                this.activity.goToNextStock();
                break;
            default:
                break;
        }
    }
}
