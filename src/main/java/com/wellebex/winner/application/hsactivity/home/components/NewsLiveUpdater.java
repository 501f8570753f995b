/*
 * Runs on the component's handler thread with the rows built by NewsLiveLoader. It replaces all of
 * the flipper's children with those rows in feed order, each at full width and height.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

/**
 * 更新显示内容
 */
final class NewsLiveUpdater implements Runnable {
    NewsLiveUpdater(NewsLiveLoader loader, List<LinearLayout> itemList) {
        this.loader = loader;
        this.itemList = itemList;
    }

    final NewsLiveLoader loader;
    final List<LinearLayout> itemList;

    @Override
    public final void run() {
        this.loader.component.newsFlipper.removeAllViews();
        for (LinearLayout layout : this.itemList) {
            this.loader.component.newsFlipper.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
