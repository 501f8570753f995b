/*
 * Opens the web detail page of the tapped news item. The detail URL pattern gets its standard
 * placeholders filled, then "{news_id}" is replaced with the item's id, and the page opens through
 * ActivityJumper with that URL and a fixed title.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.config.url.UrlConstants;
import com.wellebex.winner.model.NewsItem;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.UrlPlaceholders;

/**
 * 新闻列表点击，打开新闻详情网页
 */
final class NewsItemClickListener implements AdapterView.OnItemClickListener {
    NewsItemClickListener(NewsListUpdater updater) {
        this.owner = updater;
    }

    @Override
    public final void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
        // The imported model NewsItem, not this package's class of the same name, is used here.
        // The tapped position indexes newsItems directly, so that list must be in adapter order.
        NewsItem record = this.owner.outer.outer.newsItems.get(index);
        String newsID = record.getId();
        String urlPattern = UrlConstants.homeGrailInfoDetailUrl;
        String realUrl = UrlPlaceholders.replaceUrlPlaceholders(this.owner.outer.outer.ownerActivity, urlPattern, null);
        realUrl = realUrl.replace("{news_id}", newsID);
        Intent intent = new Intent();
        intent.putExtra("url", realUrl);
        intent.putExtra("title_name", "资讯");
        ActivityJumper.navigate(this.owner.outer.outer.ownerActivity, "1-65", intent);
    }

    final NewsListUpdater owner;
}
