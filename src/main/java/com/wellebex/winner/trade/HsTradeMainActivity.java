/*
 * Tabbed trade home screen: the tab config for the activity id creates the pages and titles. The
 * starting tab comes from the intent's tab name, else its index, else the pager's current item. A
 * Holding passed in the intent is handed to the selected page as a stock_code bundle and then
 * removed from the intent. Pages switch tabs through onPageEvent, which finds the tab by tag and
 * forwards its bundle. When a preference enables it, TCAgent records page start and end for one
 * activity id.
 */
package com.wellebex.winner.trade;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.trade.tab.TabConfig;
import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.tab.PageEventListener;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabPageAdapter;
import com.wellebex.winner.views.tab.TabView;
import com.wellebex.winner.views.tab.TabViewPager;
import com.tendcloud.tenddata.TCAgent;

import java.io.Serializable;
import java.util.List;

public class HsTradeMainActivity extends TradeAbstractActivity implements PageEventListener {

    private TabViewPager tabViewPager;
    TabView tabView;
    private TabConfig tabConfig;
    /**
     * -1 means no tab chosen yet; onWellebexCreate and getCustomeTitle fill it from the intent,
     * and onPageEvent updates it.
     */
    private int selectedIndex = -1;
    private String talkingDataFlag;
    private String activityId;
	 Intent intent;

    /**
     * 初始化方法
     * 
     * @param savedInstanceState
     */
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.underline_tab_layout);
     
        tabConfig = TradeFactory.createTradeBus(getActivityId());
        tabView = (TabView) findViewById(R.id.tab_view);
        tabViewPager = (TabViewPager) findViewById(R.id.tab_pager);
        
        // Without a config the pager gets no adapter, but the tab view is still linked and the
        // selection steps below still run.
        if (tabConfig != null) {
            List<TabPage> pages = tabConfig.createPages(this, this);
            List<String> titles = tabConfig.getTitles();
            tabView.setTitles(titles);
            TabPageAdapter adapter = new TabPageAdapter(pages);
            tabViewPager.setAdapter(adapter);
        }
        tabViewPager.setTabView(tabView);
        intent = getIntent();
        // Selection priority from lowest to highest is the pager's current item, the intent index,
        // then a named tab; for example, index 2 together with a tab name selects the position
        // tabView.indexOf returns for that name.
        if (selectedIndex == -1)
            selectedIndex = getIntent().getIntExtra("index", -1);
        if (selectedIndex == -1)
            selectedIndex = tabViewPager.getCurrentItem();
        String selectTab = intent.getStringExtra("tab");
        if (!TextUtils.isEmpty(selectTab)) {
            selectedIndex = tabView.indexOf(selectTab);
            // Removing the extra makes it apply once; the stock_key extra below is removed the
            // same way.
            intent.removeExtra("tab");
        }
        Serializable key = getIntent().getSerializableExtra("stock_key");
        if (key != null) {
            // The extra is cast without a check, so it must be a Holding; its product name is what
            // the page receives as stock_code.
            Holding data = (Holding) key;
            Bundle b = new Bundle();
            b.putString("stock_code", data.getProductName());
            getIntent().removeExtra("stock_key");
            tabViewPager.selectItem(selectedIndex, b);
        } else {
            tabViewPager.setCurrentItem(selectedIndex);
        }
        // The tab strip highlight is updated by hand here and in onPageEvent after the pager
        // moves.
        tabView.onPageSelected(selectedIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume; onPause uses the flag and activity id stored here, so the start
        // and end calls pair up for each visit.
        talkingDataFlag = WinnerApplication2.getInstance().getPreferences()
                .getValue("talkigdata_enable");
        intent = getIntent();
        activityId = getIntent().getStringExtra("activity_id");
        if ("1".equals(talkingDataFlag)) {
            if ("1-21-4".equals(activityId)) {
                TCAgent.onPageStart(this, "持仓首页");
            }
        }
    };

    @Override
    public CharSequence getCustomeTitle() {
        if (WinnerApplication2.getInstance().getConnectionManager()
                .hasCurrentSession()) {
            int type = getIntent().getIntExtra("type", -1);
            if (selectedIndex == -1)
                selectedIndex = getIntent().getIntExtra("index", -1);
            if (type == -1) {
                type = WinnerApplication2.getInstance().getConnectionManager()
                        .getCurrentSession().getTradeAccount().getTradeType();
            }
            switch (type) {
            case 3:
                return "融资融券";
            case 1:
                return "普通交易";
            case 4:
                return "股票期权";
            }

        }
        return super.getCustomeTitle();
    }

    
    
	@Override
    public final void onPageEvent(String tag, Bundle data) {
        if (tabConfig != null) {
            // An unknown tag gives -1 and is ignored.
            int tabIndex = tabConfig.indexOf(tag);
            if (tabIndex != -1) {
                tabViewPager.selectItem(tabIndex, data);
                selectedIndex = tabIndex;
                tabView.onPageSelected(selectedIndex);
            }
        }
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        if ("1".equals(talkingDataFlag)) {
            if ("1-21-4".equals(activityId)) {
                TCAgent.onPageEnd(this, "持仓首页");
            }
        }
    }

}
