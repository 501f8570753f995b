/*
 * Shows a finance news section on the home page, either as a native list filled over HTTP or as a
 * web page, depending on StringUtils.isNativeNewsEnabled(). attachTo adds the section under the
 * inherited function buttons and picks which view is visible. requestData and onDataChanged use
 * the same test to fetch the list, or to load or reload the page. Parsed items land in newsItems,
 * which NewsResponseCallback fills and NewsListUpdater binds.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.hybird.WinnerWebView;
import com.wellebex.winner.application.hsactivity.productstore.adapter.NewsListAdapter;
import com.wellebex.winner.config.url.UrlConstants;
import com.wellebex.winner.model.NewsItem;
import com.wellebex.winner.network.http.HttpUtils;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.UrlPlaceholders;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

public final class NewsWidget extends HomeFunctionButtons implements DataRefreshListener {
    NewsListAdapter newsAdapter;
    /**
     * Shared with NewsResponseCallback, which clears and refills it, and with the adapter that
     * shows it.
     */
    List<NewsItem> newsItems = new ArrayList();
    Activity ownerActivity;
    ListView newsList;
    private WinnerWebView webView;

    public NewsWidget(Activity activity, Handler handler) {
        super(activity, handler);
        this.ownerActivity = activity;
    }

    @Override
    public final void attachTo(ViewGroup buttonContainer) {
        // The super call runs first, so the news layout is inflated into the same container after
        // the function buttons.
        super.attachTo(buttonContainer);
        View convertView = (LinearLayout) LayoutInflater.from(this.ownerActivity).inflate(R.layout.news_layout_widget, buttonContainer);
        this.webView = (WinnerWebView) convertView.findViewById(R.id.winner_webview);
        this.newsList = (ListView) convertView.findViewById(R.id.new_listview);
        // In native mode the web view is hidden and no web tag is set. Otherwise visibility is
        // left as the layout declares it, and the web view gets a title bundle.
        if (StringUtils.isNativeNewsEnabled()) {
            this.webView.setVisibility(View.GONE);
            this.newsList.setVisibility(View.VISIBLE);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title_name", this.ownerActivity.getResources().getString(R.string.new_tip_top));
        this.webView.setWebViewTag(bundle);
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void requestData() {
        // The analytics event is recorded on every request while the preference is "1".
        if (WinnerApplication2.getInstance().getPreferences().getValue("talkigdata_enable").equals("1")) {
            TCAgent.onEvent(this.ownerActivity, "220011", "财经头条");
        }
        if (StringUtils.isNativeNewsEnabled()) {
            selectDefaultAccount();
            return;
        }
        String url = UrlPlaceholders.replaceUrlPlaceholders(this.ownerActivity, UrlConstants.f10Url, null);
        this.webView.loadUrl(url);
    }

    private void selectDefaultAccount() {
        HttpUtils.get(UrlPlaceholders.replaceUrlPlaceholders(this.ownerActivity, UrlConstants.homeGrailInfoUrl, null), new NewsResponseCallback(this));
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onDataChanged() {
        if (StringUtils.isNativeNewsEnabled()) {
            selectDefaultAccount();
        } else {
            this.webView.reload();
        }
    }
}
