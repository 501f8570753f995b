/*
 * Click handler for the adapter's "more" button. It opens the stock block screen for the view's
 * holding, then clicks the view's close control to dismiss the panel. The view's context must be
 * an Activity, or the cast fails.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.app.Activity;
import android.view.View;

import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.ActivityNavigator;

final class BlockMoreClickListener implements View.OnClickListener {

    final BlockListAdapter adapter;

    BlockMoreClickListener(BlockListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openStockBlock(
                (Activity) adapter.stockInfoView.getContext(),
                adapter.stockInfoView.holding);
        adapter.stockInfoView.closeWindowView.performClick();
    }
}
