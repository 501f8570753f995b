package com.wellebex.winner.application.base.viewImpl.InfoMainView;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.hybird.WinnerWebView;
import com.wellebex.winner.application.manager.MenuConfig;
import com.wellebex.winner.application.manager.page.TitleBarManager;
import com.wellebex.winner.config.url.UrlConstants;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.UrlPlaceholders;
import com.tendcloud.tenddata.TCAgent;

/**
 * 资讯WebView
 */
public class HybridBrowserView extends BasePage {

	private WinnerWebView webView;

	/**
	 * 当前页面URL
	 */
	private String url = null;

	private Context hostContext;

	public HybridBrowserView(Context context, String pageId, Bundle bundle) {
		super(context, pageId, bundle);
		hostContext = context;
		initView();
	}

	@Override
	protected final void initView() {
		container = (LinearLayout) inflater.inflate(R.layout.info_hybrid_main_activity, null);

		webView = (WinnerWebView) findView(R.id.gapview);
		Bundle args = new Bundle();
		args.putString("title_name", "资讯");
		webView.setWebViewTag(args);

		// Only the page id "1-18" gets a URL here. For any other id, url stays null and the
		// rewrite below is skipped.
		if (pageId.equals("1-18")) {
			url = UrlPlaceholders.replaceUrlPlaceholders(context, UrlConstants.webInfoUrl, null);
		}

		if (null != url && url.startsWith("localhost://")) {
			url = url.replace("localhost://", "file:///android_asset/www");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		TCAgent.onPageStart(context, "资讯");
		String pageUrl = UrlPlaceholders.replaceUrlPlaceholders(context, UrlConstants.webInfoUrl, null);
		webView.loadUrl(pageUrl.startsWith("localhost://") ? pageUrl.replace("localhost://", "file:///android_asset/www") : pageUrl);
		// The combined title applies when combined info is enabled or the app type is "htzq";
		// otherwise the title comes from the menu string resource.
		if (StringUtils.isCombinedInfo() || ("htzq".equals(WinnerApplication2.getInstance().getAppType()))) {
			TitleBarManager.getInstance().setTitle("综合资讯");
		} else {
			TitleBarManager.getInstance().setTitle(hostContext.getResources().getString(MenuConfig.Strings.infoTitle));
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		TCAgent.onPageEnd(context, "资讯");
	}

}
