/*
 * Keeps StockRepurchaseTabActivity's tab strip and currentPage in step with the ViewPager and
 * refreshes the page that has just become visible.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.support.v4.view.ViewPager;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;

final class RepurchaseTabPageListener implements ViewPager.OnPageChangeListener
{
	final StockRepurchaseTabActivity activity;

	RepurchaseTabPageListener(StockRepurchaseTabActivity paramStockRepurchaseTabActivity)
	{
		this.activity = paramStockRepurchaseTabActivity;
	}

	// 页面切换
	@Override
	public final void onPageSelected(int selectedIndex)
	{
		// Reselecting the page already shown returns early, so neither the tab strip nor any page
		// refreshes twice.
		if (activity.currentPage == selectedIndex)
			return;
		activity.tabHelper.selectTab(selectedIndex);
		activity.currentPage = selectedIndex;
		// Index 0 reloads the product overview, 1 calls onResume on the page registered as "B",
		// and 2 to 4 refresh pages "E", "C" and "D"; any other index only moves the tab and
		// currentPage.
		switch (selectedIndex)
		{
		default:
			return;
		case 0:
			activity.overviewPage.requestProducts();
			return;
		case 1:
			RepurchaseReturnEntrustPage page = (RepurchaseReturnEntrustPage)activity.tabManager.getActivity("B");
			page.onResume();
			return;
		case 2:
			((TradeAbstractListActivity)activity.tabManager.getActivity("E")).refreshData();
			return;
		case 3:
			((TradeAbstractListActivity)activity.tabManager.getActivity("C")).refreshData();
			return;
		case 4:
			((MyRepurchaseActivity)activity.tabManager.getActivity("D")).queryRepurchaseInfo();
		}
	}

	@Override
	public final void onPageScrollStateChanged(int paramInt)
	{
	}

	@Override
	public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
	{
	}
}
