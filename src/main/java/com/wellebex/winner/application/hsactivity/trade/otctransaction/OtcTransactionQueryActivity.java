/*
 * Builds a tabbed query screen whose pages and titles come from a TabConfig chosen by this
 * activity's id. The TabView and TabViewPager are linked, and page 0 is selected at start. Pages
 * can ask to switch tabs by name through onPageEvent, which moves both widgets together.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.trade.tab.TabConfig;
import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.tab.PageEventListener;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabPageAdapter;
import com.wellebex.winner.views.tab.TabView;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.List;

public class OtcTransactionQueryActivity extends TradeAbstractActivity implements PageEventListener
{

	private TabViewPager		tabPager;

	private TabConfig			tabSource;

	TabView						tabView;

	@Override
	public void onWellebexCreate(Bundle arg0)
	{
		super.onWellebexCreate(arg0);
		setContentView(R.layout.query_otc_activity);
		tabSource = TradeFactory.createTradeBus(getActivityId());

		tabView = (TabView) findViewById(R.id.tab_view);
		tabPager = (TabViewPager) findViewById(R.id.tab_pager);

		// If no config exists for this id, no adapter or titles are set, but the tab view is still
		// bound and index 0 selected below.
		if (tabSource != null)
		{
			List<TabPage> tabPagers = tabSource.createPages(this, this);
			List<String> tabNames = tabSource.getTitles();
			tabView.setTitles(tabNames);
			tabPager.setAdapter(new TabPageAdapter(tabPagers));
		}
		tabPager.setTabView(tabView);
		tabPager.setCurrentItem(0);
		tabView.onPageSelected(0);
	}

	@Override
	public final void onPageEvent(String tabName, Bundle bundle)
	{
		if (tabSource != null)
		{
			// An unknown tab name gives -1 and is ignored, so the current page stays as it was.
			int index = tabSource.indexOf(tabName);
			if (index != -1)
			{
				// The pager and the tab strip are updated separately; calling only one would leave
				// the highlighted title out of step with the shown page.
				tabPager.setCurrentItem(index);
				tabView.onPageSelected(index);
			}
		}
	}
}
