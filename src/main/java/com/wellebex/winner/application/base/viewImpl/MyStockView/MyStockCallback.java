/*
 * Trade callback for MyStockView's stock pages: a reset collapses the current page, isAvailable
 * always reports false, and opening a holding shows its stock detail from the given activity.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.app.Activity;

import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.trade2.NoOpTradeCallback;

final class MyStockCallback extends NoOpTradeCallback {
    final MyStockView view;

    MyStockCallback(MyStockView myStockView) {
        view = myStockView;
    }

    @Override
    public final void onReset() {
        view.collapseCurrentPage();
    }

    @Override
    public final boolean isAvailable() {
        return false;
    }

    @Override
    public final void onOpen(Activity activity, Holding holding) {
        ActivityNavigator.openStockDetailForActivity(activity, holding);
    }
}
