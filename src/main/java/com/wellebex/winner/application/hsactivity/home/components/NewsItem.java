/*
 * Pairs a live-news id and title with the component that built it. The marquee loader stores one
 * as each row's tag and reads the title for the row's text.
 */
package com.wellebex.winner.application.hsactivity.home.components;

/**
 * 新闻轮播的内容
 */
final class NewsItem {
    private String newsId; // 新闻的ID
    final NewsLiveComponent component;
    private String title; // 新闻标题

    public final String getTitle() {
        return this.title;
    }

    public NewsItem(NewsLiveComponent component, String newsId, String title) {
        this.component = component;
        this.newsId = newsId;
        this.title = title;
    }
}
