/*
 * Shows the IPO calendar screen and collects the stocks that can be subscribed to.
 * onWellebexCreate picks one of two layouts by activity id. For two ids it hides the tabs and
 * sends one list query, whose reply goes to CalendarResponseHandler; otherwise it builds three tab
 * pages under three titles. fillStockList turns reply rows into IpoPurchaseItem objects in
 * stockList, and setPurchaseEnabled switches the purchase-all button, whose clicks go to
 * PurchaseClickListener. The available-to-entrust panel is shown and queried only while there is a
 * current account.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.panel.TradeEntrustPanel;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEnableEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeQueryListView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.bus.ipo.model.IpoPurchaseItem;
import com.wellebex.winner.trade.bus.ipo.views.CompleteCalendarListView;
import com.wellebex.winner.trade.bus.ipo.views.FutureCalendarListView;
import com.wellebex.winner.trade.bus.ipo.views.TodayCalendarListView;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.tab.TabPageAdapter;
import com.wellebex.winner.views.tab.TabView;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 新股日历Activity.
 *
 */
public class IPOCalendarActivity extends TradeAbstractActivity {

    /** The todayListView. */
    TodayCalendarListView todayListView;

    /** The newStockListView. */
    TradeQueryListView newStockListView;

    /** The request. */
    MultiRecordResponse queryRequest;
    
    /** The enableEntrustView. */
    private TradeEntrustPanel enableEntrustView;
    
    /** The stockList. */
    List<IpoPurchaseItem> stockList = new ArrayList<IpoPurchaseItem>();
    
    /** The tabPager. */
    private TabViewPager tabPager;
    
    /** The tabAdapter. */
    private TabPageAdapter tabAdapter;

    /** The handler. */
    Handler responseHandler = new CalendarResponseHandler(this);
    
    /** The purchaseAllButton. */
    Button purchaseAllButton;
    
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {

        setContentView(R.layout.ipo_calendar_activity);
        // The view is looked up as TradeEnableEntrustView but kept through the TradeEntrustPanel
        // type.
        enableEntrustView = (TradeEnableEntrustView) findViewById(R.id.trade_enable_entrustview);
        // show and queryEnableEntrust run only when getCurrentAccount returns an account, so
        // without a logged-in account no query is sent from here.
        if (WinnerApplication.getInstance().getConnectionManager().getCurrentAccount() != null) {
        	enableEntrustView.show();
        	enableEntrustView.queryEnableEntrust();
        }
        TabView tabView = (TabView) findViewById(R.id.tab_view);
        tabPager = (TabViewPager) findViewById(R.id.tab_pager);
        newStockListView = (TradeQueryListView) findViewById(R.id.new_stock_list);
        newStockListView.initViews();
        newStockListView.setOnItemLongClickListener(new IpoCalendarItemListener(this));
        purchaseAllButton = (Button) findViewById(R.id.purchase_all);
        List<String> titles = new ArrayList<String>();
        List<com.wellebex.winner.views.tab.TabPage> tabViews = new ArrayList<com.wellebex.winner.views.tab.TabPage>();
        // For these two activity ids the screen uses one flat list instead of tabs: tabView and
        // tabPager are hidden and newStockListView is shown.
        if (getActivityId().equals("1-21-4-14-7") || getActivityId().equals("1-21-9-1-19")) {
        	tabView.setVisibility(View.GONE);
        	tabPager.setVisibility(View.GONE);
        	newStockListView.setVisibility(View.VISIBLE);
        	// 103 is the default first request argument. It becomes 112 only when the account's
        	// client category type is 3, so with no account, or with type 1 or 2, it stays 103.
        	int functionId = 103; 
        	if (WinnerApplication.getInstance().getConnectionManager().getCurrentAccount() != null 
        			&& WinnerApplication.getInstance().getConnectionManager().getCurrentAccount().getClientCategory().getType() != 1 
        			&& WinnerApplication.getInstance().getConnectionManager().getCurrentAccount().getClientCategory().getType() == 3 ) {
        		functionId = 112;
            }
        	// The request is sent with responseHandler, a CalendarResponseHandler that holds this
        	// activity.
        	MultiRecordResponse request = new MultiRecordResponse(functionId, 107);
            request.putString("position_str","");
            TradeRequests.sendRequest(request, responseHandler, true);
        } else {
        	newStockListView.setVisibility(View.GONE);
        	titles.add("申购中");
        	titles.add("未发行");
        	titles.add("未上市");
        	tabView.setTitles(titles);
        	// Pages are added in the same order as the three titles above: today, complete, then
        	// future.
        	todayListView = new TodayCalendarListView(this);
            FutureCalendarListView futureListView = new FutureCalendarListView(this);
            CompleteCalendarListView completeCalendarListView = new CompleteCalendarListView(this);
            tabViews.add(todayListView);
            tabViews.add(completeCalendarListView);
            tabViews.add(futureListView);
            // Only the today page is given a reference back to this activity.
            todayListView.setActivity(this);
        }
        // The adapter, tab binding and page listener are set in both branches. In the flat-list
        // branch tabViews is empty, so the adapter gets no pages.
        tabAdapter = new TabPageAdapter(tabViews);
        tabPager.setAdapter(tabAdapter);
        tabPager.setTabView(tabView);
        tabPager.setPageChangeListener(new IpoCalendarTabListener(this));
        purchaseAllButton.setOnClickListener(new PurchaseClickListener(this));
    }

    // 设置申购按钮状态
    public final void setPurchaseEnabled(boolean canPurchase) {
        if (canPurchase){
        	purchaseAllButton.setEnabled(true);
        	return;
        }
        purchaseAllButton.setEnabled(false);
     }

    // 填充集中可操作的申购股票
    public final void fillStockList(MultiRecordResponse response) {
    	// Each row is read by first moving the response's row index, so every getString call below
    	// reads from row i. A reply with zero rows adds nothing, and new items are appended after
    	// whatever stockList already holds.
    	for (int i = 0; i < response.getRowCount(); i++) {
            response.setRowIndex(i);
            IpoPurchaseItem ipoPurchaseItem = new IpoPurchaseItem();
            ipoPurchaseItem.setName(response.getString("stock_name"));
            ipoPurchaseItem.setCode(response.getString("stock_code"));
            ipoPurchaseItem.setRemark(response.getString("stock_type"));
            // 发行价
            String rate_str = response.getString("last_price");
            // If formatDecimal throws, the price stays "--"; otherwise it is the value formatted
            // with 2 as the decimal count.
            String priceText = "--";
            try {
            	priceText = StringUtils.formatDecimal(rate_str, 2);
            } catch (Exception e) {
            	
			}
            // 申购上限
            ipoPurchaseItem.setMarket(response.getString("high_amount"));
            // 发行价
            ipoPurchaseItem.setPrice(priceText);
            // The limit field carries exchange_type. PurchaseConfirmDialog reads getLimit back
            // both as the exchange type and as the key for the shareholder-account lookup.
            ipoPurchaseItem.setLimit(response.getString("exchange_type"));
            ipoPurchaseItem.setMode(response.getString("innovation_flag"));
            stockList.add(ipoPurchaseItem);
        }
    }
    
}
