/*
 * Opens the ranking page for a fund category row when its "more" control is tapped. onMoreClick
 * compares the tab label at the tapped index with five fixed category names and, when analytics
 * are enabled, records an event. It then passes the name and a fixed market type to PageNavigator
 * under rankPageId.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Bundle;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.manager.PageRegistry;
import com.wellebex.winner.application.manager.page.PageNavigator;
import com.tendcloud.tenddata.TCAgent;

final class FundsItemClickListener implements ItemClickCallback {
	final FundsMainView mainView;

	FundsItemClickListener(FundsMainView fundsMainView) {
		super();
		this.mainView = fundsMainView;
	}

	@Override
	public void onMoreClick(int index) {
		// Read once per click. When it equals "1", each matched branch sends TCAgent event
		// "100027" labelled with the category name plus "更多". The preference value must be
		// non-null for the equals calls.
		String talkingdata = WinnerApplication2.getInstance().getPreferences().getValue("talkigdata_enable");

		Bundle bundle;
		PageNavigator navigator;

		// Branches are checked in order, and an unmatched label returns without logging or
		// navigating.
		if (this.mainView.tabNames.get(index).equals("上证ETF")) {
			if (talkingdata.equals("1")) {
				String labelName = "上证ETF更多";
				TCAgent.onEvent(this.mainView.getContext(), "100027", labelName);
			}
			bundle = new Bundle();
			bundle.putString("market_name", "上证ETF");
			// The market types are fixed here, unlike the bond listener, which reads them from its
			// view.
			bundle.putInt("market_type", 4361);
			navigator = PageNavigator.getInstance();
		} else if (this.mainView.tabNames.get(index).equals("深证ETF")) {
			if (talkingdata.equals("1")) {
				String labelName = "深证ETF更多";
				TCAgent.onEvent(this.mainView.getContext(), "100027", labelName);
			}
			bundle = new Bundle();
			bundle.putString("market_name", "深证ETF");
			bundle.putInt("market_type", 4617);
			navigator = PageNavigator.getInstance();
		} else if (this.mainView.tabNames.get(index).equals("LOF基金")) {
			if (talkingdata.equals("1")) {
				String labelName = "LOF基金更多";
				TCAgent.onEvent(this.mainView.getContext(), "100027", labelName);
			}
			bundle = new Bundle();
			bundle.putString("market_name", "LOF基金");
			bundle.putInt("market_type", 4616);
			navigator = PageNavigator.getInstance();
		} else if (this.mainView.tabNames.get(index).equals("上证基金")) {
			if (talkingdata.equals("1")) {
				String labelName = "上证基金更多";
				TCAgent.onEvent(this.mainView.getContext(), "100027", labelName);
			}
			bundle = new Bundle();
			bundle.putString("market_name", "上证基金");
			bundle.putInt("market_type", 4356);
			navigator = PageNavigator.getInstance();
		} else if (this.mainView.tabNames.get(index).equals("深证基金")) {
			if (talkingdata.equals("1")) {
				String labelName = "深证基金更多";
				TCAgent.onEvent(this.mainView.getContext(), "100027", labelName);
			}
			bundle = new Bundle();
			bundle.putString("market_name", "深证基金");
			bundle.putInt("market_type", 4612);
			navigator = PageNavigator.getInstance();
		} else {
			return;
		}
		navigator.open(PageRegistry.rankPageId, bundle);
	}
}
