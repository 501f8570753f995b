/*
 * Drives the home page's tabbed news area: onResume rebuilds the tab row from the "home_info_no"
 * setting, and the selected tab's code decides which of four views is shown and which adapter it
 * gets. Quote data reaches the my-stock holdings by three routes: the list's load callback,
 * replies handed to onReceive, and push reports through deliver. Each route ends in
 * updateListAdapter on the UI thread. attachTo must run before onResume, because it finds the
 * views and reads the tab text color that the rebuild uses. The component joins PushManager in
 * requestData once a my-stock tab has been shown, and leaves it in onDestroy.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.wellebex.protocol.Identifier;
import com.wellebex.a.c.a.a.indicator.BaseMarketData;
import com.wellebex.sdk.protocol.packet.quote.indicator.QuoteBatch;
import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.protocol.message.dispatch.MessageFactory;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.sdk.net.client.packet.push.PushReceiptQuery;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.adapter.StockItemAdapter;
import com.wellebex.winner.application.widget.AEStyle;
import com.wellebex.winner.application.widget.HomeMessageListView;
import com.wellebex.winner.application.widget.HsTabView4NinePatch;
import com.wellebex.winner.application.widget.IndexStockListView;
import com.wellebex.winner.application.widget.InfoSerialsListView;
import com.wellebex.winner.application.widget.OnTabSelectListener;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.push.Subscriber;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;

import java.util.List;

public final class HomeNewsComponent extends BaseComponent implements Subscriber {
    /**
     * 是否有平安数据
     */
    public static boolean hasPinganData = false;
    /**
     * 消息中心还有未读消息 (set when the message centre closes)
     */
    public static boolean hasUnreadMessage = false;

    public HomeNewsComponent(Activity activity, Handler handler) {
        super(activity, handler);
    }

    /**
     * Tab codes are matched against the second part of each tabs entry: "8" is the my-stock tab
     * and "9" the info tab, which shows stockList with a StockListAdapter.
     */
    private final String myStockTabCode = "8";
    private final String infoTabCode = "9";
    /**
     * A tab with code "10" shows pinganView and hides all three lists (see showSelectedTab).
     */
    private final String messageTabCode = "10";
    /**
     * 平安数据key
     */
    private final String pinganTabCode = "11";
    protected boolean active = true;

    @Override
    public final void attachTo(final ViewGroup parent) {
        this.helper = ComponentHelper.getInstance();
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        // With attachToRoot true, inflate returns parent itself rather than the layout's root. The
        // cast therefore requires parent to be a LinearLayout, and every findViewById below
        // searches all of parent.
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.home_news_layout, parent, true);

        stockList = (IndexStockListView) layout.findViewById(R.id.list);
        stockList.getLayoutParams();
        infoList = (InfoSerialsListView) layout.findViewById(R.id.infolist);
        infoList.getLayoutParams();
        stockList.setTextFilterEnabled(false);
        stockList.requestFocus();
        stockList.requestFocusFromTouch();

        // 去掉无用空白
        stockList.setPadding(0, 0, 0, 0);
        infoList.setPadding(0, 0, 0, 0);
        stockList.setOnItemClickListener(itemClickListener);
        // Loaded holdings and their codes come back through HomeNewsListListener, which stores
        // them on this component and schedules a refresh.
        stockList.setResultCallback(new HomeNewsListListener(this));
        messageList = (HomeMessageListView) layout.findViewById(R.id.message_list);
        messageList.getLayoutParams();
        messageList.setPadding(0, 0, 0, 0);
        pinganView = (AEStyle) layout.findViewById(R.id.pingan);
        tabView = (HsTabView4NinePatch) layout.findViewById(R.id.tabview);
        tabView.reset();
        tabView.setBackgrounds(R.drawable.tabview_selector_left, R.drawable.tabview_selector_middle, R.drawable.tabview_selector_right);
        tabView.setHighlightBackgrounds(R.drawable.s_home_tab_l_highlighted, R.drawable.s_home_tab_c_highlighted, R.drawable.s_home_tab_r_highlighted);
        // Kept for onResume, which passes it as each tab's normal text color, so onResume needs
        // attachTo to have run first.
        this.tabNormalColor = parent.getResources().getColor(R.color.tab_normal_btn_color);
    }

    private int tabNormalColor;

    /**
     * All three list adapters are cleared first, so a newly shown list never keeps another tab's
     * rows. With no tabs, clearing is all this does.
     */
    final void showSelectedTab() {
        stockList.setAdapter(null);
        infoList.setAdapter(null);
        messageList.setAdapter(null);
        if (tabs == null || tabs.length == 0) {
            return;
        }
        String code = tabs[selectedTab][1];
        if (code.equals(messageTabCode)) {
            pinganView.setVisibility(View.VISIBLE);
            infoList.setVisibility(View.GONE);
            stockList.setVisibility(View.GONE);
            messageList.setVisibility(View.GONE);
        } else if (code.equals(myStockTabCode)) {
            stockList.setDividerHeight(1);
            pinganView.setVisibility(View.GONE);
            infoList.setVisibility(View.GONE);
            stockList.setVisibility(View.VISIBLE);
            messageList.setVisibility(View.GONE);
            // From here on, requestData adds this component to PushManager and onDestroy removes
            // it; nothing resets the flag.
            this.listenerRegistered = true;
            // Quotes are asked for only when the selected index equals myStockTabIndex, which
            // onResume sets to the last tab with code "8" and leaves at -1 when there is none.
            if (myStockTabIndex != -1 && this.selectedTab == myStockTabIndex) {
                this.requestQuotes();
            }
        } else if (code.equals(infoTabCode)) {
            // The info tab reuses stockList, gets a StockListAdapter through refreshStockAdapter,
            // and drops the row dividers.
            this.refreshStockAdapter();
            stockList.setDividerHeight(0);
            pinganView.setVisibility(View.GONE);
            infoList.setVisibility(View.GONE);
            stockList.setVisibility(View.VISIBLE);
            messageList.setVisibility(View.GONE);
        } else if (pinganTabCode.equals(code)) {
            stockList.setVisibility(View.GONE);
            pinganView.setVisibility(View.GONE);
            infoList.setVisibility(View.GONE);
            messageList.setVisibility(View.VISIBLE);
            messageList.setDividerHeight(1);
            messageList.showLoading();
        } else {
            infoList.setVisibility(View.VISIBLE);
            stockList.setVisibility(View.GONE);
            pinganView.setVisibility(View.GONE);
            infoList.setTabCode(code);
            infoList.setDividerHeight(1);
            messageList.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only while the info tab is selected. A new adapter is installed when stockList has none
     * or its tag is "yes", and the tag becomes "no" so that later calls keep it. Because
     * showSelectedTab clears the adapter first, each switch to the info tab gets a fresh one.
     */
    final void refreshStockAdapter() {
        if (!tabs[this.selectedTab][1].equals(infoTabCode)) {
            return;
        }
        if (stockList.getAdapter() == null || stockList.getTag().equals("yes")) {
            stockList.setTag("no");
            StockListAdapter stockAdapter = new StockListAdapter(this.activity);
            stockList.setAdapter(stockAdapter);
        }
    }

    @Override
    public final void requestData() {
        if (pinganTabIndex != -1) {
            // The static flag is set by an earlier 730003 reply from any instance; when it is
            // true, the pingan tab is only highlighted. Otherwise a push receipt query for the
            // current account is sent through the handler.
            if (hasPinganData) {
                tabView.setCurrentTabHighlighted(this.pinganTabIndex);
            } else {
                String account = StringUtils.getAccountId();
                TradeRequests.sendPushReceiptQuery(account, 1, 20, this.handler);
            }
        }
        // On the my-stock tab quotes are requested; on any other tab infoList reloads only if it
        // is the visible view.
        if (myStockTabIndex != -1 && selectedTab == myStockTabIndex) {
            requestQuotes();
        } else {
            if (infoList.getVisibility() == View.VISIBLE) {
                infoList.refreshList();
            }
        }
        if (this.listenerRegistered) {
            PushManager.add(this);
        }
    }

    /**
     * Keeps the id returned by requestPage so that onReceive can drop 1039 replies to other
     * requests, then posts a redraw of the current holdings.
     */
    private void requestQuotes() {
        this.pendingRequestId = this.stockList.requestPage(this.handler);
        this.postRefresh();
    }

    @Override
    public final void onDestroy() {
        if (this.listenerRegistered) {
            PushManager.remove(this);
        }
    }

    /**
     * Dispatches by function id: 1039 carries one quote, 36862 a batch of packed market data, and
     * 730003 the push receipt count. Other ids are ignored.
     */
    @Override
    public final void onReceive(ResponseMessage msg) {
        // A message with serial 1 only has its type shown as a toast.
        if (msg.getSerial() == 1) {
            StringUtils.showToast(msg.getType());
            return;
        }
        switch (msg.getFunctionId()) {
        // 获取行情
        case 1039:
            // Stale replies are dropped. With pendingRequestId 7, a reply with id 5 is skipped,
            // while ids 7 and 0 are both accepted.
            if (this.pendingRequestId != msg.getRequestId() && msg.getRequestId() != 0) {
                break;
            }

            byte[] buffer = msg.getData();
            if (buffer == null) {
                break;
            }

            StockQuote sq = new StockQuote(buffer);
            if (this.myStocks == null) {
                return;
            }

            // Holdings are updated in place, so the adapter, which holds the same list, shows the
            // new values after the refresh.
            for (Holding si : this.myStocks) {
                if (sq.selectKey(si.getProduct())) {
                    si.setStockCode(sq.getDisplayName());
                    si.setCurrentPrice(sq.getDisplayPrice());
                    si.setBuyPrice(sq.getAveragePrice());
                    si.setRatioText(null);
                }
            }

            this.postRefresh();
            break;

        case 36862:
            // Each byte item is decoded by MessageFactory, and only StockQuote results are
            // applied, as for 1039. A null holdings list returns mid-batch.
            QuoteBatch indicatorPacket = new QuoteBatch(msg.getData());

            if (indicatorPacket.getItems() == null) {
                break;
            }

            for (int i = 0, size = indicatorPacket.getCount(); i < size; i++) {
                byte[] subData = indicatorPacket.getItem(i);

                BaseMarketData marketData = MessageFactory.create(subData);

                if (marketData instanceof StockQuote) {
                    sq = (StockQuote) marketData;

                    if (this.myStocks == null) {
                        return;
                    }

                    for (Holding si : this.myStocks) {
                        if (sq.selectKey(si.getProduct())) {
                            si.setStockCode(sq.getDisplayName());
                            si.setCurrentPrice(sq.getDisplayPrice());
                            si.setBuyPrice(sq.getAveragePrice());
                            si.setRatioText(null);
                        }
                    }

                    // A refresh is posted after every StockQuote item, so a batch with three
                    // quotes posts three refreshes.
                    this.postRefresh();
                }
            }
            break;

        case 730003:
            if (this.pinganTabIndex == -1) {
                return;
            }
            // 平安数据
            HomeNewsComponent.hasPinganData = new PushReceiptQuery(msg.getData()).getTotalCount() > 0;
            // The flag becomes true when the query reports at least one receipt. The tab change is
            // then run on the UI thread by HomeTabRefresher.
            this.activity.runOnUiThread(new HomeTabRefresher(this));
            break;
        default:
            break;
        }
    }

    /**
     * runOnUiThread lets replies from any thread end in updateListAdapter on the UI thread.
     */
    final void postRefresh() {
        this.activity.runOnUiThread(new HomeRefreshRunnable(this));
    }

    /**
     * 按当前页签刷新列表的适配器
     */
    final void updateListAdapter() {
        // Nothing is done until onResume has built the tabs. Only the my-stock and info tabs have
        // adapters to refresh.
        if (this.tabs == null) {
            return;
        }
        String code = this.tabs[this.selectedTab][1];
        if (code.equals(this.myStockTabCode)) {
            if (this.tabs[this.selectedTab][1].equals(this.myStockTabCode)) {
                HomeMyStockView.changeVisible = false;
                // The adapter is created once and reused, and it is handed the current holdings on
                // every call.
                if (this.myStockAdapter == null) {
                    this.myStockAdapter = new StockItemAdapter<HomeMyStockView>(this.activity, HomeMyStockView.class);
                }
                this.myStockAdapter.setItems(this.myStocks);
                if (this.myStocks == null) {
                    this.stockList.setAdapter(null);
                    return;
                }
                // A fresh install happens when the list has no adapter (as after showSelectedTab)
                // or its tag is "yes". Otherwise the existing adapter is only notified.
                if (this.stockList.getAdapter() == null || this.stockList.getTag().equals("yes")) {
                    this.stockList.setTag("no");
                    this.stockList.setAdapter(this.myStockAdapter);
                    return;
                }

                this.myStockAdapter.notifyDataSetChanged();
            }
        } else if (code.equals(this.infoTabCode)) {
            this.refreshStockAdapter();
        }
    }

    /**
     * 页签数据，每项为 名称-类型
     */
    String[][] tabs;
    int selectedTab = 0;
    AEStyle pinganView;
    IndexStockListView stockList;
    InfoSerialsListView infoList;
    HomeMessageListView messageList;
    HsTabView4NinePatch tabView;
    /**
     * Null until HomeNewsListListener delivers them; replies and push reports then update these
     * objects in place.
     */
    List<Holding> myStocks;
    StockItemAdapter<HomeMyStockView> myStockAdapter;
    List<Identifier> quoteList = null;
    /**
     * Positions in tabs of the my-stock and pingan tabs, or -1 when absent. onResume recomputes
     * them after each rebuild.
     */
    private int myStockTabIndex = -1;
    int pinganTabIndex = -1;
    private boolean listenerRegistered = false;

    AdapterView.OnItemClickListener itemClickListener = new HomeNewsItemClickListener(this);
    private OnTabSelectListener tabChangeListener = new HomeTabListener(this);
    /**
     * Id of the latest stockList page request, matched against 1039 replies in onReceive. Both
     * requestQuotes and HomeNewsListListener set it.
     */
    public int pendingRequestId = 0;
    public int pageNo = 1;

    /**
     * Push reports are applied to the holdings on the UI thread by HomeQuoteUpdater.
     */
    @Override
    public final void deliver(final MainPushReport data) {
        this.activity.runOnUiThread(new HomeQuoteUpdater(this, data));
    }

    /**
     * stockList's identifiers are read again whenever a my-stock tab exists or nothing is cached.
     * Otherwise the cached list, last stored by HomeNewsListListener, is returned.
     */
    @Override
    public final List<Identifier> getCodes() {
        if (this.quoteList == null || this.myStockTabIndex != -1) {
            this.quoteList = this.stockList.getIdentifiers();
        }
        return this.quoteList;
    }

    /**
     * The setting is a comma-separated list of name-code pairs. For example, "A-8,B-9" yields tabs
     * [["A","8"],["B","9"]]. A null or empty setting leaves the tabs as they are.
     */
    @Override
    public final void onResume() {
        String no = WinnerApplication2.getInstance().getPreferences().getSetting("home_info_no");
        if (no != null) {
            if (no.length() == 0) {
                return;
            }
            String[] selecteds = no.split(",");
            //  不为空则重新判断，防止设置改变，首页没有刷新的问题
            String[][] newTabs = new String[selecteds.length][];
            for (int i = 0; i < newTabs.length; i++) {
                newTabs[i] = selecteds[i].split("-");
            }
            // 数据相同的情况下不重新刷新
            boolean equalData = false;
            // Tabs count as unchanged when the counts and every code match in order. Names are not
            // compared, so renaming a tab alone does not rebuild the row.
            if (tabs != null) {
                equalData = tabs.length == newTabs.length;
                for (int i = 0; equalData && i < tabs.length; i++) {
                    if (!tabs[i][1].equals(newTabs[i][1])) {
                        equalData = false;
                        break;
                    }
                }
                if (equalData) {// 无数据变化，直接返回
                    return;
                }
                tabs = newTabs;
            } else if (tabs == null) {
                tabs = newTabs;
            }
            // The row is rebuilt from scratch: reset, listener, one tab per entry with its name as
            // text, then commit.
            this.tabView.reset();
            this.tabView.setOnTabSelectListener(tabChangeListener);
            for (int i = 0; i < tabs.length; i++) {
                tabView.addTab(tabs[i][0], StringUtils.toTextSize(StringUtils.getDimension(R.dimen.font_small)), tabNormalColor);
            }
            tabView.setTextColor(StockColors.getColorById(R.color.pressed_btn_color));
            tabView.commit();

            // Positions are found again because codes can move between rebuilds. Code "9" needs no
            // index.
            this.myStockTabIndex = -1;
            this.pinganTabIndex = -1;
            // reset() left the tab row with its first tab selected
            selectedTab = 0;
            for (int i = 0; i < tabs.length; i++) {
                if (tabs[i][1].equals(myStockTabCode)) {
                    this.myStockTabIndex = i;
                } else {
                    if (tabs[i][1].equals(infoTabCode)) {
                        continue;
                    }
                    if (tabs[i][1].equals(pinganTabCode)) {
                        this.pinganTabIndex = i;
                    }
                }
            }
            // shown once the tabs' places are known, so that a selected my-stock tab asks for its quotes
            showSelectedTab();
        }
    }
}
