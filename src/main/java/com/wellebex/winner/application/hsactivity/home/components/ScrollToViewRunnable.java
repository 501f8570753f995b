/*
 * Scrolls the enclosing scroll view just far enough to bring a newly expanded button grid fully on
 * screen.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.os.Build;
import android.widget.ScrollView;

final class ScrollToViewRunnable implements Runnable {
    ScrollToViewRunnable(WidgetCheckedListener listener, NineCaseGridView gridView) {
		this.listener = listener;
		this.gridView = gridView;
    }

    final WidgetCheckedListener listener;
    final NineCaseGridView gridView;

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public final void run() {
        // Assumes the container's grandparent is a ScrollView; any other nesting makes this cast
        // throw.
        ScrollView scrollView = (ScrollView) listener.container.getParent().getParent();
        listener.container.getParent();
        this.gridView.getHeight();
        Rect rect = new Rect();
        this.gridView.getLocalVisibleRect(rect);

        // A 300 px grid with 120 px visible gives 180, so the view scrolls by 180; a fully visible
        // grid gives 0 and no scroll.
        int k = this.gridView.getHeight() - rect.height();
        if (k > 0)
            scrollView.smoothScrollBy(0, k);
    }
}
