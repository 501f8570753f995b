/*
 * Opens the market list page for a bond market row when its "more" control is tapped. onMoreClick
 * reads the row label at the tapped index from the chart view's marketNames and compares it, in
 * order, with the five BOND_MARKET constants. On a match it sends that name, with the chart view's
 * matching marketType field, to PageNavigator under regionPageId.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Bundle;

import com.wellebex.winner.application.manager.PageRegistry;
import com.wellebex.winner.application.manager.page.PageNavigator;

final class BondMarketItemClickListener implements ItemClickCallback {
	final BondMainView chartView;

	BondMarketItemClickListener(BondMainView bondChartView) {
		super();
		this.chartView = bondChartView;
	}

	@Override
	public void onMoreClick(int index) {
		Bundle bundle;
		PageNavigator navigator;

		// The first equal name wins. A label that matches none of the five returns before any
		// navigation, so an unknown row does nothing. The index must be within marketNames.
		if (chartView.marketNames.get(index).equals(BondMainView.BOND_MARKET_1)) {
			bundle = new Bundle();
			bundle.putString("market_name", BondMainView.BOND_MARKET_1);
			// The type is read from the view's field at click time, so a later change to
			// marketType1 is picked up here.
			bundle.putInt("market_type", this.chartView.marketType1);
			navigator = PageNavigator.getInstance();
		} else if (chartView.marketNames.get(index).equals(BondMainView.BOND_MARKET_2)) {
			bundle = new Bundle();
			bundle.putString("market_name", BondMainView.BOND_MARKET_2);
			bundle.putInt("market_type", this.chartView.marketType2);
			navigator = PageNavigator.getInstance();
		} else if (chartView.marketNames.get(index).equals(BondMainView.BOND_MARKET_3)) {
			bundle = new Bundle();
			bundle.putString("market_name", BondMainView.BOND_MARKET_3);
			bundle.putInt("market_type", this.chartView.marketType3);
			navigator = PageNavigator.getInstance();
		} else if (chartView.marketNames.get(index).equals(BondMainView.BOND_MARKET_4)) {
			bundle = new Bundle();
			bundle.putString("market_name", BondMainView.BOND_MARKET_4);
			bundle.putInt("market_type", this.chartView.marketType4);
			navigator = PageNavigator.getInstance();
		} else if (chartView.marketNames.get(index).equals(BondMainView.BOND_MARKET_5)) {
			bundle = new Bundle();
			bundle.putString("market_name", BondMainView.BOND_MARKET_5);
			bundle.putInt("market_type", this.chartView.marketType5);
			navigator = PageNavigator.getInstance();
		} else {
			return;
		}
		navigator.open(PageRegistry.regionPageId, bundle);
	}
}
