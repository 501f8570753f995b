/*
 * Shows a web page for one holding inside a stock activity. onWellebexCreate reads the
 * "f10_source_url_hk" template from preferences and puts the holding's product name in place of
 * "*****". For example, "a*****b" with the name "X" becomes "aXb". The result is loaded into a
 * WebView with zoom, JavaScript and DOM storage turned on. The back key walks back through the
 * WebView's history before leaving the activity. Previous/next stock navigation does nothing here,
 * and onShow reports false.
 */
package com.wellebex.winner.application.hsactivity.trade;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StringUtils;

public class NetVoteMotionGuangDa extends AbstractStockActivity {
 /**
  * This stays null when onWellebexCreate returns early, which is why onKeyDown checks it.
  */
 WebView webView;
 private String voteUrl;

 @Override
 protected void onResume() {
  super.onResume();
  // 修改标题
  setCustomeTitle("F10");
  // onResume runs after onWellebexCreate, so the buttons and subtitle are hidden even when the
  // layout was never set.
  leftButton.setVisibility(View.GONE);
  rightButton.setVisibility(View.GONE);
  childTitleText.setVisibility(View.GONE);
 }

 @Override
 public void onWellebexCreate(Bundle savedInstanceState) {
  super.onWellebexCreate(savedInstanceState);

  Holding stock = (Holding) getIntent().getExtras().get(
    "stock_key");

  WinnerApplication2 app = WinnerApplication2.getInstance();

  String voteURL = app.getPreferences().getString(
    "f10_source_url_hk");
  // A blank template or a missing holding leaves the activity without a content view or a loaded
  // page.
  if (StringUtils.isBlank(voteURL)) {
   return;
  }
  if (stock == null) {
   return;
  }
  voteUrl = voteURL.replace("*****", stock.getProductName());

  setContentView(R.layout.stock_net_vote_guang_da_activity);
  webView = (WebView) this
    .findViewById(R.id.stock_net_vote_guang_da_webview);
  webView.getSettings().setBuiltInZoomControls(true);
  webView.getSettings().setUseWideViewPort(true);
  webView.getSettings().setJavaScriptEnabled(true);
  // 设定webview缩放特性为true
  webView.getSettings().setSupportZoom(true);
  webView.getSettings().setDomStorageEnabled(true);
  webView.getSettings().setAllowFileAccess(true);
  webView.getSettings().setUseWideViewPort(true);

  // setWebViewClient keeps only the last client, so the VoteWebViewClient set after loadUrl
  // replaces this one.
  webView.setWebViewClient(new NetVoteWebViewClient(this));
  webView.removeJavascriptInterface("searchBoxJavaBridge_");
  webView.requestFocus();

  webView.getSettings().setLoadWithOverviewMode(true);
  webView.loadUrl(voteUrl);
  webView.setWebViewClient(new VoteWebViewClient(this));
 }

 // 重写onKeyDown函数
 @Override
 public boolean onKeyDown(int keyCode, KeyEvent event) {
  // Back is consumed only while the page has history. Otherwise the normal activity handling runs.
  if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
   webView.goBack();
   return true;
  }

  return super.onKeyDown(keyCode, event);
 }

 @Override
 protected final void loadPrevStock(Holding prevStock) {
 }
 @Override
 protected final void loadNextStock(Holding nextStock) {
 }
 @Override
 protected final boolean onShow() {
  return false;
 }
}
