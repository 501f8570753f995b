package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.view.View;

/**
 * A tap on the open swipe menu outside its buttons closes it.
 */
final class RightRootClickListener implements View.OnClickListener {
    final MyStockAdapter adapter;

    RightRootClickListener(MyStockAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        adapter.owner.closeSwipeMenu();
    }
}
