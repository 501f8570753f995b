/*
 * Builds the quote home screen as a ViewPager of market pages whose order and titles come from a
 * saved preference. initView parses that preference into the parallel titles and pageViews lists
 * and gives the titles to the QuoteMianTitle tab bar. It also wires the pager adapter, the
 * page-change listener and the tab listener. onResume chooses a page from the bundle, shows it and
 * moves the tab indicator, and onPause hides it. currentView and currentIndex carry the shown page
 * between these calls.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.quote.main.view.AbstractQuoteView;
import com.wellebex.winner.application.hsactivity.quote.main.view.BondMainView;
import com.wellebex.winner.application.hsactivity.quote.main.view.FundsMainView;
import com.wellebex.winner.application.hsactivity.quote.main.view.HkShMainView;
import com.wellebex.winner.application.hsactivity.quote.main.view.HkSzMainView;
import com.wellebex.winner.application.hsactivity.quote.main.view.HuShenMainView;
import com.wellebex.winner.application.hsactivity.quote.main.view.QuoteMoreView;
import com.wellebex.winner.application.widget.QuoteMianTitle;
import com.wellebex.winner.config.ConfigManager;
import com.wellebex.winner.sharetransfer.quote.ShareTransferMainView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

public class QuoteFunctionGuideView extends BasePage {
	ViewPager viewPager;
	List<View> pageViews;
	private List<String> titles;
	QuoteMianTitle titleBar;
	private HuShenMainView huShenView;
	private HkShMainView hkShView;
	private HkSzMainView hkSzView;
	private QuoteMoreView moreView;
	private FundsMainView fundsView;
	private BondMainView bondView;
	private ShareTransferMainView shareTransferView;
	AbstractQuoteView currentView;
	int currentIndex = 0;

	public QuoteFunctionGuideView(Context context, String backPageName,
			Bundle bundle) {
		super(context, backPageName, bundle);
		initView();
	}

	@Override
	public final void initView() {
		// The value holds id:title entries joined by ';'. For example, "1:沪深;7:股转" yields the
		// titles 沪深 and 股转 with a HuShenMainView page and a ShareTransferMainView page.
		String quotePageTabStr = WinnerApplication2.getInstance()
				.getPreferences()
				.getValue(ConfigManager.quotePageTabTitleKey);

		container = (LinearLayout) inflater.inflate(
				R.layout.quote_main_activity, null);
		viewPager = (ViewPager) findView(R.id.hs_view_page);
		titleBar=(QuoteMianTitle)findView(R.id.quote_main_title);

		pageViews = new ArrayList<View>();

		titles = new ArrayList<String>();

		if (!TextUtils.isEmpty(quotePageTabStr)) {
			String[] tabs = quotePageTabStr.split(";");
			for (String tab : tabs) {
				if (!TextUtils.isEmpty(tab)) {
					// Each non-empty entry needs a ':' because index 1 is read unconditionally. An
					// id outside 1 to 7 still adds a title but adds no page.
					String[] tab_ = tab.split(":");
					titles.add(tab_[1]);

					if (tab_[0].equals("1")) {
						// 沪深指数
						huShenView = new HuShenMainView(context);
						pageViews.add(huShenView);
						// Only the 沪深 page has init() called when it is built.
						huShenView.init();
					} else if (tab_[0].equals("2")) {
						// 沪港指数
						hkShView = new HkShMainView(context);
						pageViews.add(hkShView);
					} else if (tab_[0].equals("3")) {
						// 更多指数
						moreView = new QuoteMoreView(context);
						pageViews.add(moreView);
					} else if (tab_[0].equals("4")) {
						// 深港指数
						hkSzView = new HkSzMainView(context);
						pageViews.add(hkSzView);
					} else if (tab_[0].equals("5")) {
						// 基金
						fundsView = new FundsMainView(context);
						pageViews.add(fundsView);
					} else if (tab_[0].equals("6")) {
						// 债券
						bondView = new BondMainView(context);
						pageViews.add(bondView);

					} else if (tab_[0].equals("7")) {
						// 股转
						shareTransferView = new ShareTransferMainView(context);
						pageViews.add(shareTransferView);
					}
				}
			}

		}
		titleBar.setTitles(titles);
		titleBar.initView();

		
		viewPager.setAdapter(new QuoteFunctionGuidePagerAdapter(this) );
		
		// pageChangeListener is set by a field initializer, which runs before the constructor body
		// calls initView, so it is not null here.
		viewPager.setOnPageChangeListener(pageChangeListener);
		titleBar.setOnTabChangeListener(new QuoteFunctionGuideSelectListener(this));

	}

	@Override
	public void onPause() {
		TCAgent.onPageEnd(context, "行情");// 统计页面
		// currentView is null until the first onResume has run.
		if (currentView != null) {
			currentView.hide();
		}
	}

	@Override
	public void onResume() {
		// Uses the same page name as onPause, so the start and end calls refer to one page.
		TCAgent.onPageStart(context, "行情");
		// With no bundle, currentIndex keeps its last value, which is 0 on first show.
		if (bundle != null) {
			if (!TextUtils.isEmpty(bundle.getString("market_title"))) {
				String market_title = bundle.getString("market_title");
				for (int i = 0; i < titles.size(); i++) {
					// If no title matches market_title, currentIndex keeps its previous value.
					if (market_title.equals(titles.get(i))) {
						currentIndex = i;
						break;
					}
				}
			} else {
				// getInt returns 0 when the bundle has no index.
				currentIndex = bundle.getInt("index", 0);
			}

		}

		viewPager.setCurrentItem(currentIndex);
		// pageViews must have an element at currentIndex, and that element must be an
		// AbstractQuoteView for the cast to succeed.
		currentView = (AbstractQuoteView) pageViews.get(currentIndex);
		currentView.show();
		titleBar.setIndicatorPosition(currentIndex, 0.0f);

	}


	OnPageChangeListener pageChangeListener = new QuoteFunctionGuidePageListener(this);

}
