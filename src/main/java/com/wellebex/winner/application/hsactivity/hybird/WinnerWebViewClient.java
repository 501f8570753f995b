package com.wellebex.winner.application.hsactivity.hybird;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.application.hsactivity.trade.stockprice.StockPriceRequest;
import com.wellebex.winner.tools.ActivityJumper;

public final class WinnerWebViewClient extends WebViewClient {
    private Context context;
    private WinnerWebView webView;

    public WinnerWebViewClient(Context context, WinnerWebView webView) {
        this.context = context;
        this.webView = webView;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public final void onReceivedError(final WebView view, int errCode, String des, String failUrl) {
        // On any load error, the view loads the string "winner_web_error" through WinnerWebView's
        // own loadUrl.
        webView.loadUrl("winner_web_error");
    }


    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling makes the web view stop the load instead of proceeding past the certificate
        // error.
        handler.cancel(); // 证书有误时不继续加载
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.e("test", "shouldOverrideUrlLoading---" + url);
        if(url == null) {
            return super.shouldOverrideUrlLoading((WebView) null, (WebResourceRequest) null);
        }
        //跳转到本地首页界面
        if (url.equals("http://hs.app.backlocation.com/")) {
            ((Activity) context).finish();
            return true;
        } else if (url.startsWith("android://")) {
            return true;
        } else if(view.getTag() != null){
            Object obj = view.getTag();

            /*标签中的参数一并带到新页面*/
            Intent bundle = new Intent();
            if (obj instanceof Bundle) {
                bundle.putExtras((Bundle) obj);
            }
            bundle.putExtra("url", url);
            ActivityJumper.navigate(context, "1-65", bundle);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The dialog is dismissed only when the context is an AbstractTradeActivity that is
        // showing one. Here and at the finish step, context is cast to Activity.
        if ((Activity) context instanceof AbstractTradeActivity && ((AbstractTradeActivity) context).isProgressDialogShowing())
            ((AbstractTradeActivity) context).dismissProgressDialog();
        StockPriceRequest tradeRequest = webView.getWebHomeTradePresenter();
        // Clearing the presenter after submitRequest makes the request run once rather than on
        // every later page finish.
        if (tradeRequest != null) {
            tradeRequest.submitRequest();
            webView.setWebHomeTradePresenter(null);
        }
    }
}
