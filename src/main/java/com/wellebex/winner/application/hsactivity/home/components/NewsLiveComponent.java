/*
 * Shows a rotating strip of live-news headlines on the home page. attachTo inflates the flipper,
 * wires the title click and starts flipping. requestData and onDataChanged both start a background
 * load, and the loaded rows replace the flipper's children on the handler's thread. The title and
 * all rows share one click listener.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.quote.base.items.ServiceUrlManager;
import com.wellebex.winner.tools.UrlPlaceholders;

/**
 * 首页新闻直播组件，轮播显示直播新闻，点击打开详情网页
 */
public final class NewsLiveComponent extends BaseComponent implements DataRefreshListener {
    public final String liveUrl = "https://news.example/mobileF10View/broadcast_detail.html?id=xxx&s=null&h=0&t=null";

    public NewsLiveComponent(Activity activity, Handler handler) {
        super(activity, handler);
        // The listener is made in the constructor because NewsLiveLoader later attaches this same
        // instance to each row.
        this.titleClickListener = new NewsLiveClickListener(this);
    }

    /**
     * 显示轮播内容
     */
    ViewFlipper newsFlipper;
    /**
     * 标题及轮播项的点击监听
     */
    View.OnClickListener titleClickListener;

    @Override
    public final void attachTo(ViewGroup parent) {
        this.helper = ComponentHelper.getInstance();
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a non-null parent, inflate attaches the layout and returns parent, so the lookups
        // below search all of parent.
        View layout = inflater.inflate(R.layout.home_newslive_flipper_layout, parent);
        this.newsFlipper = (ViewFlipper) layout.findViewById(R.id.vf_home_news_live);
        layout.findViewById(R.id.tv_news_live_title).setOnClickListener(this.titleClickListener);
        this.newsFlipper.startFlipping();
    }

    /**
     * Resume, destroy and server replies need no work, since the strip changes only through
     * loadMarqueeNews.
     */
    @Override
    public final void onResume() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onReceive(ResponseMessage msg) {
    }

    @Override
    public final void requestData() {
        this.loadMarqueeNews();
    }

    @Override
    public final void onDataChanged() {
        this.loadMarqueeNews();
    }

    private void loadMarqueeNews() {
        ServiceUrlManager cm = WinnerApplication2.getInstance().getQuoteIndexItems();
        String url = cm.getUrl("news_live_marquee_url");
        url = UrlPlaceholders.replaceBasicPlaceholders(this.activity, url);
        // A missing or empty URL skips the load and keeps the current rows. Otherwise each call
        // starts a new thread for the fetch.
        if (url == null) {
            return;
        }
        if (url.length() == 0) {
            return;
        }
        new Thread(new NewsLiveLoader(this, url)).start();
    }

}
