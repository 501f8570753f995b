/*
 * Two-tab screen listing invested and available fixed-investment funds, using a ScrollMenuBar over
 * a ViewPager. onWellebexCreate wires the bar and pager once. onResume rebuilds both pages and the
 * adapter every time the screen returns. FundPageChangeListener and TabClickListener keep the bar
 * and pager in step, and the search button, when present, opens the settings page.
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.wellebex.winner.application.hsactivity.info.item.ScrollMenuBar;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.ViewListAdapter;
import com.wellebex.winner.trade.bus.fixedinvest.views.FundFixedInvestPage;
import com.wellebex.winner.trade.bus.fixedinvest.views.FundFixedUnInvestPage;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;

public class FundFixedInvestActivity extends TradeAbstractActivity {
    ScrollMenuBar tabBar;
    ViewPager viewPager;
    FundFixedInvestPage investPage;
    FundFixedUnInvestPage unInvestPage;
    String tag = "FundFixedInvestActivity";

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.stock_tab_activity);
        tabBar = (ScrollMenuBar) findViewById(R.id.top_bar);
        tabBar.setSelectedColorRes(R.color.red);
        viewPager = (ViewPager) findViewById(R.id.viewpage);
        // Swiping updates the tab bar and refreshes the page that becomes visible.
        viewPager.setOnPageChangeListener(new FundPageChangeListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // New page objects are created on every resume, replacing the earlier ones that
        // FundPageChangeListener refreshes through investPage and unInvestPage.
        ArrayList<View> pages = new ArrayList<View>();
        // ScrollMenuBar 标签栏
        ArrayList<String> mTitles = new ArrayList<String>();
        mTitles.add("已定投产品");
        mTitles.add("可投产品");
        // Tab order must match page order: index 0 is the invested list and index 1 the available
        // list, matching the index check in FundPageChangeListener.
        tabBar.setItems(mTitles.toArray(new String[0]));
        tabBar.setOnTabChangedListener(new TabClickListener(this));

        // ViewPager 标签页
        investPage = new FundFixedInvestPage(this);
        pages.add(investPage);

        unInvestPage = new FundFixedUnInvestPage(this);
        pages.add(unInvestPage);

        ViewListAdapter adapter = new ViewListAdapter();
        adapter.setViews(pages);

        viewPager.setAdapter(adapter);

        if (searchButton != null) {
            searchButton.setVisibility(View.VISIBLE);
            searchButton.setOnClickListener(new ModifySettingClickListener(this));
        }
    }
}
