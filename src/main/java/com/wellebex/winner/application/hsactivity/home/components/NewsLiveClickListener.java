/*
 * Opens the live-news web page when the title or any marquee row is clicked. The clicked view is
 * not consulted, so every click leads to the same page.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.quote.base.items.ServiceUrlManager;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.UrlPlaceholders;
import com.tendcloud.tenddata.TCAgent;

/**
 * 显示详情,H5页面
 */
final class NewsLiveClickListener implements View.OnClickListener {
    NewsLiveClickListener(NewsLiveComponent component) {
        this.component = component;
    }

    final NewsLiveComponent component;

    @Override
    public final void onClick(View v) {
        // The click is counted through TCAgent only when the "talkigdata_enable" setting is
        // exactly "1".
        String enable = WinnerApplication2.getInstance().getPreferences().getSetting("talkigdata_enable");
        if (enable.equals("1")) {
            TCAgent.onEvent(this.component.activity, "100010");
        }
        Intent intent = new Intent();
        ServiceUrlManager serviceUrlManager = WinnerApplication2.getInstance().getQuoteIndexItems();
        // The page URL comes from the "news_live_url" service entry with its basic placeholders
        // filled in.
        String url = serviceUrlManager.getUrl("news_live_url");
        url = UrlPlaceholders.replaceBasicPlaceholders(this.component.activity, url);
        intent.putExtra("url", url);
        ActivityJumper.navigate(this.component.activity, "1-65", intent);
    }
}
