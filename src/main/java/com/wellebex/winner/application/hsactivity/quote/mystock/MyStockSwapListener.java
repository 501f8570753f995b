/*
 * While a drag is in progress, moves the adapter's item from fromPos to toPos and marks toPos as
 * the drag position so that row redraws as dragged.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import com.wellebex.winner.application.widget.StockSwapListener;

final class MyStockSwapListener implements StockSwapListener {
	final EditMyStockActivity activity;

	MyStockSwapListener(EditMyStockActivity activity) {
		super();
		this.activity = activity;
	}

    @Override
    public final void onSwap(int fromPos, int toPos)
    {
        // Without an adapter there is nothing to reorder.
        if (activity.stockAdapter == null)
            return;
        activity.stockAdapter.getItem(fromPos);
        activity.stockAdapter.moveItem(fromPos, toPos);
        activity.stockAdapter.setDragPosition(toPos);
        activity.stockAdapter.notifyDataSetChanged();
    }
}
