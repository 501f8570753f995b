/*
 * Closes the owning detail-list activity when its title bar back button is clicked; the activity
 * attaches this listener in initTitleBar.
 */
package com.wellebex.winner.application.hsactivity.quote.option;

import android.view.View;

import com.wellebex.stockwinner.sczq.R;

final class BackClickListener
        implements android.view.View.OnClickListener
{

    BackClickListener(StockOptionDetailListActivity stockoptiondetaillistactivity)
    {
        activity = stockoptiondetaillistactivity;
    }

    public final void onClick(View view)
    {
        // Clicks from any other view id are ignored, so only the back button finishes the
        // activity.
        if (view.getId() != R.id.left_back_button)
        {
            return;
        } else
        {
            activity.finish();
            return;
        }
    }

    final StockOptionDetailListActivity activity;
}
