/*
 * Pins a watchlist row to the top when its top arrow is tapped, then closes the swipe menu.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.view.View;

import com.tendcloud.tenddata.TCAgent;

final class TopClickListener implements View.OnClickListener {
    final MyStockAdapter adapter;
    final int position;

    TopClickListener(MyStockAdapter adapterView, int position) {
        adapter = adapterView;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.owner.talkingDataEnabled.equals("1")) {
            TCAgent.onEvent(view.getContext(), "100114", "置顶");
        }
        adapter.owner.isTabEnabled(position);
        // The tapped row gets a direction one below the first row's value before the owner updates
        // sort state with column 0. For example, if the first row has direction 5, the tapped row
        // gets 4. This needs a non-empty list.
        int minDirection = adapter.owner.stockList.get(0).getDirection() - 1;
        adapter.owner.stockList.get(position).setDirection(minDirection);
        adapter.owner.updateSortState(0, true);
        adapter.owner.closeSwipeMenu();
    }
}
