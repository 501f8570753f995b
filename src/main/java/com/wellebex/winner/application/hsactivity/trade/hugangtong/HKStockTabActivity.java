/*
 * Hosts the Hong Kong connect trading pages as tabs. TradeFactory supplies a TabConfig for the
 * activity id, and that config creates the pages and titles shown in an UnderlineTabView over a
 * TabViewPager. The starting tab comes from the "index" extra, and a Holding passed as "stock_key"
 * is handed to that tab's page. Pages switch tabs by raising page events, which onPageEvent maps
 * to a tab index.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.os.Bundle;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.data.product.ConfigValue;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.trade.tab.TabConfig;
import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.tab.PageEventListener;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabPageAdapter;
import com.wellebex.winner.views.tab.TabViewPager;
import com.wellebex.winner.views.tab.UnderlineTabView;

import java.util.List;

public class HKStockTabActivity extends TradeAbstractActivity implements PageEventListener {

    private TabViewPager tabPager;
    private UnderlineTabView tabView;
    private TabConfig tabProvider;
    /**
     * Changed only in onPageEvent, and only when the page id is known.
     */
    private int selectedIndex = 0;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
        setContentView(R.layout.underline_tab_layout);
        // Defaults to 0. When a holding is passed, pages.get(index) runs, so the index must then
        // be within the page list.
        int index = this.getIntent().getIntExtra("index", 0);

        tabProvider = TradeFactory.createTradeBus(this.getActivityId());

        tabView = (UnderlineTabView) this.findViewById(R.id.tab_view);
        tabPager = (TabViewPager) this.findViewById(R.id.tab_pager);

        if (tabProvider != null) {
            List<TabPage> pages = tabProvider.createPages(this, this);
            // Only the starting page receives the holding as arguments; the other pages get none
            // here.
            Holding holding = (Holding) this.getIntent().getSerializableExtra("stock_key");

            if (holding != null) {
                TabPage currentPage = pages.get(index);
                Bundle data = new Bundle();
                data.putSerializable("stock_key", holding);
                currentPage.setArguments(data);
            }

            List<String> titles = tabProvider.getTitles();

            tabView.setTitles(titles);
            TabPageAdapter adapter = new TabPageAdapter(pages);
            tabPager.setAdapter(adapter);
        }
        // These calls run even when tabProvider is null, in which case the pager has no adapter or
        // titles.
        tabPager.setTabView(tabView);
        tabPager.setCurrentItem(index);
        tabView.setCurrentIndex(index);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public final void onPageEvent(String pageId, Bundle data) {
        if (tabProvider != null) {
            // An unknown page id gives -1 and is ignored, leaving the pager, the tab view and
            // selectedIndex unchanged.
            int index = tabProvider.indexOf(pageId);
            if (index != -1) {
                this.selectedIndex = index;
                tabPager.selectItem(index, data);
                tabView.setCurrentIndex(index);
            }
        }
    }

    @Override
    public CharSequence getCustomeTitle() {
        // In mode "1" the "title_name" extra decides first: null returns the fixed default title,
        // a non-empty string is returned as is, and "" falls through. Otherwise the first
        // "main_function" config value keyed "1-21-39" is used, else the app name.
        String value = WinnerApplication2
                .getInstance().getSettingsStore().getString("trade_home_mode");
        if (value.equals("1")) {
            String title = this.getIntent().getStringExtra("title_name");
            if (title == null) {
                return "沪港通";
            } else if (!"".equals(title)) {
                return title;
            }
        }
        List<ConfigValue> values = WinnerApplication2
                .getInstance().getConfigManager().getConfigValues("general", "main_function");
        for (ConfigValue value2 : values) {
            if (value2.key.equals("1-21-39")) {
                return value2.value;
            }
        }
        return getResources().getString(R.string.app_name);
    }
}
