/*
 * Trade callback that TitleClickListener hands to the search soft keyboard; only onOpen is
 * overridden here, and it opens the stock detail screen for the chosen holding from the calling
 * activity.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.app.Activity;

import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.trade2.NoOpTradeCallback;

final class ActivityOpenCallback extends NoOpTradeCallback {
    final TitleClickListener clickListener;

    ActivityOpenCallback(TitleClickListener titleclick) {
        clickListener = titleclick;
    }

    @Override
    public final void onOpen(Activity activity, Holding holding) {
        ActivityNavigator.openStockDetailForActivity(activity, holding);
    }
}
