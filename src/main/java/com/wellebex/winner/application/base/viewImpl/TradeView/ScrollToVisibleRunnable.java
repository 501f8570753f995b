/*
 * Runs after the extra grid is shown and scrolls the enclosing ScrollView down by the part of the
 * grid that is hidden, so the whole grid comes into view.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.widget.ScrollView;

import com.wellebex.winner.application.hsactivity.home.components.NineCaseGridView;

final class ScrollToVisibleRunnable implements Runnable {
    final NineCaseGridView gridView;
    final NineCaseClickListener owner;

    ScrollToVisibleRunnable(NineCaseClickListener paramNineCaseClickListener,
                            NineCaseGridView paramNineCaseGridView) {
        this.owner = paramNineCaseClickListener;
        this.gridView = paramNineCaseGridView;
    }

    @TargetApi(11)
    public final void run() {
        // The home view's root must sit two levels below a ScrollView, or this cast fails.
        ScrollView localScrollView = (ScrollView) this.owner.owner.rootView.getParent().getParent();
        this.owner.owner.rootView.getParent();
        this.gridView.getHeight();
        Rect localRect = new Rect();
        this.gridView.getLocalVisibleRect(localRect);
        // scroll just far enough to reveal the hidden part of the grid
        int n = this.gridView.getHeight() - localRect.height();
        // A grid 300 px tall with 120 px visible scrolls by 180; a fully visible grid gives 0, and
        // nothing moves.
        if (n > 0) {
            localScrollView.smoothScrollBy(0, n);
        }
    }
}
