/*
 * Builds one HybridView page per URL in a comma-separated list and loads each page only when it is
 * first shown. In local mode, the web_url_home preference gives file names under the src folder of
 * the app's files directory, and three default index pages are used when it is empty. Otherwise
 * that preference holds the full URLs. pageUrls keeps the URLs in page order, and a view tag of
 * "true" marks a page as loaded.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.hybrid.HybridView;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.widget.HsGridView;
import com.wellebex.winner.tools.HybridConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页HybridView
 */
public class HomeHybridViewPage extends HsGridView {

	private ArrayList<String> pageUrls;
	private boolean useLocalFiles = false;

	public HomeHybridViewPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HomeHybridViewPage(Context context) {
		super(context);
	}

	@Override
	protected final List<View> createPages() {

		useLocalFiles = HybridConfig.isLocalMode();
		String urlString = null;
		if (useLocalFiles) {
			urlString = "file:///" + getContext().getFilesDir().getPath() + "/src";
			String webPath = WinnerApplication2.getInstance().getPreferences()
					.getString("web_url_home");
			if (TextUtils.isEmpty(webPath)) {
				urlString += "/index01.html," + urlString
						+ "/index02.html," + urlString + "/index03.html";
			} else {
				String[] arr = webPath.split(",");
				StringBuffer buf = new StringBuffer();
				for (int i = 0; i < arr.length; i++) {
					buf.append(urlString + "/" + arr[i]);
					buf.append(",");
				}
				// Drops the comma appended after the last name.
				if (buf.length() > 1) {
					buf.deleteCharAt(buf.length() - 1);
				}
				urlString = buf.toString();
			}
		} else {
			urlString = WinnerApplication2.getInstance().getPreferences()
					.getString("web_url_home");
		}
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		String[] arr = urlString.split(",");
		List<View> pageList = new ArrayList<View>();
		pageUrls = new ArrayList<String>();
		for (int i = 0; i < arr.length; i++) {
			HybridView hsWebView = new HybridView(getContext());
			hsWebView.setLayoutParams(lp);
			pageUrls.add(arr[i]);
			pageList.add(hsWebView);
		}
		// Only the first page loads at once; the others wait for onPageSelected.
		if (pageUrls.size() > 0) {
			HybridView view = (HybridView) pageList.get(0);
			view.loadUrl(arr[0]);
			view.setTag("true");
		}
		return pageList;
	}

	@Override
	protected final void onPageSelected(int page) {

		HybridView page2Load = (HybridView) getPages().get(page);
		// Loads a page the first time it is selected and tags it, so selecting it again doesn't
		// reload it.
		if (page2Load.getTag() == null
				|| !page2Load.getTag().equals("true")) {
			page2Load.loadUrl(pageUrls.get(page));
			page2Load.setTag("true");
		}
	}

}
