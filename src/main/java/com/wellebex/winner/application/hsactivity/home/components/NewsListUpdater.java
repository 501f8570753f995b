/*
 * Runs on the UI thread after a news response. It binds a fresh NewsListAdapter over the
 * NewsWidget's shared item list and attaches the row click handler.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import com.wellebex.winner.application.hsactivity.productstore.adapter.NewsListAdapter;

final class NewsListUpdater implements Runnable {
    final NewsResponseCallback outer;

    NewsListUpdater(NewsResponseCallback newsResponseCallback) {
        this.outer = newsResponseCallback;
    }

    public final void run() {
        // outer.outer is the NewsWidget that owns the callback.
        this.outer.outer.newsAdapter = new NewsListAdapter(this.outer.outer.ownerActivity, this.outer.outer.newsItems);
        this.outer.outer.newsList.setAdapter(this.outer.outer.newsAdapter);
        this.outer.outer.newsList.setOnItemClickListener(new NewsItemClickListener(this));
        this.outer.outer.newsAdapter.notifyDataSetChanged();
    }
}
