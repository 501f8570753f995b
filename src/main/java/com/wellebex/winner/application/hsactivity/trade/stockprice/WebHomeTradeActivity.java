/*
 * Trade page that hosts a web view. It creates a StockPriceRequest as presenter, exposes
 * JsFunction to the page's scripts under the name "interactObj", and hands the presenter to the
 * web view. When opened through the entry id "1-21-55-1", it loads the URL from the
 * "pre_stock_price_url" preference at once. The page sends no trade request of its own, so
 * createHandler and handleResponse do nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.stockprice;

import com.wellebex.sdk.common.net.message.ResponseMessage;

import android.os.Bundle;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.hybird.JsFunction;
import com.wellebex.winner.application.hsactivity.hybird.WinnerWebView;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.trades.R;

public class WebHomeTradeActivity extends AbstractTradePage {
    private WinnerWebView webView;

    StockPriceRequest presenter;

    @Override
    public void onWellebexCreate(Bundle bundle) {
        // The presenter holds this activity, so it is created before the web view that receives
        // it.
        presenter = new StockPriceRequest(this);
        setContentView(R.layout.activity_stock_price);
        webView = (WinnerWebView) findViewById(R.id.webview);
        webView.addJavascriptInterface(new JsFunction(this), "interactObj");
        webView.setWebHomeTradePresenter(presenter);
        // 指定入口直接打开配置的页面
        if (getActivityId().equals("1-21-55-1")) {
            String url = WinnerApplication2.getInstance().getPreferences().getValue("pre_stock_price_url");
            // presenter.activity is this same instance, so this is a direct call to loadPage.
            presenter.activity.loadPage(url);
        }
    }

    /**
     * Relies on webView, which is assigned only in onWellebexCreate.
     */
    public final void loadPage(String url) {
        webView.loadUrl(url);
    }

    /**
     * The page itself sends no trade request: the web page and its presenter carry their own
     * handler, so there is no business class to build.
     */
    @Override
    protected void createHandler() {
    }

    @Override
    protected void handleResponse(ResponseMessage message) {
    }
}
