/*
 * Holds the three text views of one news row; NewsListAdapter creates it and keeps it as that row
 * view's tag.
 */
package com.wellebex.winner.application.hsactivity.productstore.adapter;

import android.widget.TextView;

final class NewsViewHolder {
    final NewsListAdapter adapter;
    public TextView titleView;
    public TextView timeView;
    public TextView sourceView;

    NewsViewHolder(NewsListAdapter adapter) {
        this.adapter = adapter;
    }
}
