/*
 * Base page for single-page quote tables shown in an HListView. initView builds the layout, an
 * optional function bar and the column headers, and every onResume then sends the list request and
 * the sort request. Replies come back through responseHandler. Market pushes arrive through
 * deliver, which posts a load task to the UI thread for reports of type 101. resetPaging,
 * computeTotalCount and setupColumns rebuild the paging counters, the total count and the adapter
 * with its column-to-title map, in that order, on first init and again when the page is shown
 * after onPop. Row clicks open stock details and hand over the quote list filled by fillQuoteList.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellebex.protocol.ErrorCodeMapper;
import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.request.MarkerMapResponse;
import com.wellebex.trade.holder.TradeRecord;
import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.ResponseMessage;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.index.block.IndexItem;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.adapter.FixedRowsAdapter;
import com.wellebex.winner.application.hsactivity.base.callback.FunctionBarFilter;
import com.wellebex.winner.application.hsactivity.base.callback.ListViewCallback;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.BaseSortRequest;
import com.wellebex.winner.application.manager.page.TitleBarManager;
import com.wellebex.winner.application.widget.FunctionBar;
import com.wellebex.winner.application.widget.HListView;
import com.wellebex.winner.application.widget.ValuesCallback;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.Subscriber;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 所有径向表ListView的父类
 *         <p/>
 *         1.初始化页面视图 2.初始化HListView适配器并绑定点击监听事件 3.接收Push推送异步填充数据并显示 4.滚动加载数据
 */
public abstract class AbstractSinglePageHListView extends BasePage implements Subscriber {

    /**
     * Replaced by a new FixedRowsAdapter on every setupColumns call; deliver, requestPage,
     * onItemSelected and resetPaging all skip their adapter work while it is null.
     */
    public FixedRowsAdapter adapter;
    protected HListView hListView;// 径向表ListView
    /**
     * Both are looked up from the inflated layout in initView; hideList and showList toggle
     * listLayout, and addContentView appends views below the list into contentLayout.
     */
    protected LinearLayout listLayout, contentLayout;
    /**
     * 存放单页当前页面展示股票代码的集合
     */
    List<Identifier> dataList;

    /**
     * Explicit stock codes for the requests; when this is null or empty and marketCode is -1,
     * requestPage shows an empty list instead of sending anything.
     */
    protected ArrayList<Identifier> stockList;

    /** 列表偏移标志 **/
    protected int pageOffset = 0;

    /**
     * 是否滚动加载的滚动监听器
     */
    protected ValuesCallback scrollListener;
    /**
     * 页面标志，再进入时刷新
     */
    private boolean needsRefresh = false;
    /**
     * 请求序号
     */
    short requestSeq;
    /**
     * 界面功能条
     */
    protected FunctionBar functionBar;
    /**
     * 请求起始位置
     */
    protected short startIndex;
    /**
     * 每次请求的数量
     */
    protected short pageSize = 0;

    /**
     * 每页显示多少条数据
     */
    protected short listSize = 20;
    /** 径向表列标题栏标识 **/
    protected String[] columnTitles;
    /** 请求列标识 **/
    protected int[] columnIds;
    /**
     * 数据类型
     */
    protected byte[] columnTypes;
    /**
     * Passed unchanged to every list request and sort request.
     */
    protected byte[] fieldFlags;

    /** 需要排序的列索引 **/
    protected int sortIndex;

    /**
     * 需要排序的列标识
     */
    protected int sortLabelColumn = 3;
    /** 需要排序的列标识 **/
    protected int sortFieldId = 10057;
    /** 其他一些列id和名字的映射 **/
    protected SparseArray<String> columnIdToTitle = new SparseArray<String>();
    /** 排序的方向 **/
    protected byte sortOrder = 1;
    /** 标题 **/
    protected String title = "";
    /** 排序标签 **/
    protected String sortLabel = "";
    /** 状态标签 **/
    protected String statusText = "";
    /** 市场标识 **/
    protected int marketCode = -1;
    /** 是否支持滚动加载 **/
    protected boolean scrollEnabled = true;
    /** 是否支持上下文菜单 **/
    protected boolean contextMenuEnabled = true;

    /** 排序请求 **/
    protected BaseSortRequest sortRequest = null;

    /** 请求Id **/
    protected int requestId = 0;

    /** 列表数据总数 **/
    protected int totalCount = 0;

    /** 选中项 **/
    protected int selectedIndex = -1;

    protected boolean isLoading = false;

    /** 分页数 **/
    protected int pageCount = 0;

    /** 被选中股票请求返回数据 **/
    private List<Holding> quoteList = new ArrayList<Holding>();

    public AbstractSinglePageHListView(Context context, String viewId, Bundle bundle) {
        super(context, viewId, bundle);
    }

    /**
     * Checked only when no sort request exists yet, so turning it off does not stop a request that
     * was already created.
     */
    protected boolean sortEnabled = true;
    /**
     * Attached to the list in initView, so a subclass must replace it before initView runs for the
     * replacement to take effect.
     */
    protected AdapterView.OnItemClickListener itemClickListener = new HListItemClickListener(this);
    /**
     * Both are reset to 0 by resetPaging and passed to the adapter there.
     */
    protected int requestPos = 0;
    protected int scrollPos = 0;

    /**
     * 初始化列表视图
     */
    @Override
    public final void initView() {// 从子类中获取功能条的标题和标识
        // Pages that implement ListViewCallback get a wrapper container, with an optional function
        // bar above the shared layout; other pages use the inflated layout itself as the
        // container.
        if (this instanceof ListViewCallback) {
            ListViewCallback listView = (ListViewCallback) this;
            FunctionBarFilter adapter = listView.getFunctionAdapter();
            String[] titles = listView.getFunctionTitles();
            ArrayList<Integer> sort = listView.getFunctionTextColors();
            LinearLayout container = new LinearLayout(context);
            // The function bar and its vertical container setup happen only when there are at
            // least two titles; with one title or none, the layout is inflated into a bare
            // LinearLayout.
            if (titles.length > 1) {
                LinearLayout.LayoutParams containerLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
                containerLayout.setMargins(0, 0, 0, 0);
                container.setLayoutParams(containerLayout);
                container.setOrientation(LinearLayout.VERTICAL);

                functionBar = new FunctionBar(context);
                functionBar.setMode(pageOffset);
                functionBar.setItems(titles, adapter, sort);
                // 如果存在FunctionBar，添加相应的控件组
                container.addView(functionBar);
                // The one-pixel divider under the function bar is added only when pageOffset is 0,
                // the same value that is passed as the bar's mode.
                if (this.pageOffset == 0) {
                    ImageView splitline = new ImageView(context);
                    splitline.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 1));
                    splitline.setBackgroundColor(context.getResources().getColor(R.color.quote_title_line_bg_color));
                    container.addView(splitline);
                }
            }
            // Inflating with container as the root attaches the layout to the container after the
            // bar.
            inflater.inflate(R.layout.quote_single_page_activity, container);
            this.container = container;
        } else {
            // 可能是普通的
            container = (LinearLayout) inflater.inflate(R.layout.quote_single_page_activity, null);
        }

        // 创建径向表
        hListView = (HListView) findView(R.id.HList);
        // A layout without R.id.HList cannot be used, so initView fails immediately here.
        if (hListView == null) {
            throw new RuntimeException("Your content must have a ListView or a HListView" + " whose id attribute is 'android.R.id.list' or " + "'R.id.HList'");
        }
        hListView.setOnItemClickListener(itemClickListener);
        listLayout = (LinearLayout) findView(R.id.list);
        contentLayout = (LinearLayout) findView(R.id.content);
        // Rows per request come from the list_size preference and override the default of 20; the
        // value is cast to short.
        listSize = (short) (WinnerApplication2.getInstance().getPreferences().getInt("list_size"));
        // Registering for the context menu requires context to be an Activity.
        if (contextMenuEnabled) {
            ((Activity) context).registerForContextMenu(hListView);
        }
        hListView.disableTextFilter();
        hListView.requestFocus();
        hListView.requestFocusFromTouch();
        // Order matters here. resetPaging runs before setupColumns, so on first init it only
        // zeroes the counters while adapter is still null. setupColumns then relies on the columns
        // and sort fields that the subclass has already set.
        resetPaging();
        computeTotalCount();
        setupColumns();
        // A scrollListener supplied by a subclass takes precedence over the default
        // HListScrollListener; with scrolling disabled, no content source is set at all.
        if (scrollEnabled) {
            if (scrollListener == null) {
                hListView.setContentSource(new HListScrollListener(this));
            } else {
                hListView.setContentSource(scrollListener);
            }
        }
    }

    /**
     * Nothing is done until the adapter holds a data set, and reports whose type is not 101 are
     * ignored. All other reports are rendered on the UI thread, which requires context to be an
     * HsMainActivity.
     */
    @Override
    public final void deliver(MainPushReport report) {
        // 如果当前表没有数据则返回
        if (this.adapter == null || this.adapter.getDataSet() == null)
            return;
        if (report.getType() != 101)
            return;
        // 从这里开始进入UI线程进行刷新数据操作
        final HListDataLoadTask renderTask = new HListDataLoadTask(this, report);
        ((HsMainActivity) context).runOnUiThread(renderTask);
    }

    /*
         * 取得页面code
         * @see com.wellebex.winner.push.Subscriber#getCodes()
         */
    @Override
    public final List<Identifier> getCodes() {
        // The identifiers this page subscribes to for pushes; the list may be null, and
        // containsPushedItem treats a null or empty list as no match.
        return dataList;
    }


    /**
     * Sequence numbers stay within 0..498: starting from 0 they run 1, 2, ... 498, and the next
     * call wraps 499 back to 0.
     */
    protected final short nextRequestSeq() {
        this.requestSeq++;
        this.requestSeq %= 499;
        return this.requestSeq;
    }


    protected final void hideList() {
        this.listLayout.setVisibility(View.GONE);
        this.hListView.setVisibility(View.GONE);
    }

    protected final void showList() {
        this.listLayout.setVisibility(View.VISIBLE);
        this.hListView.setVisibility(View.VISIBLE);
    }

    /**
     * 在列表下生成内容，例如汇总行和按钮，供子类调用
     *
     * @param v
     */
    protected final void addContentView(View v) {
        this.contentLayout.addView(v);
    }

    /**
     * Columns with id -1 get no map entry, and columnTitles must be at least as long as columnIds.
     * Example: ids {10057, -1} with titles {"A", "B"} map only 10057 to "A", which becomes
     * sortLabel while sortFieldId is 10057.
     */
    private void setupColumns() {
        columnIdToTitle.clear();
        sortLabel = "";
        if (columnIds != null) {
            for (int i = 0; i < columnIds.length; i++) {
                if (columnIds[i] != -1) {
                    columnIdToTitle.put(columnIds[i], columnTitles[i]);

                }
            }
        }
        if (columnIdToTitle.get(sortFieldId) != null) {
            sortLabel = columnIdToTitle.get(sortFieldId);
        }
        // sortIndex is passed both as the list's column count and to the new adapter; the headers
        // get an HListTabClickListener.
        hListView.setColumnCount(sortIndex);
        hListView.setTitles(columnTitles, columnIds, new HListTabClickListener(this));
        adapter = new FixedRowsAdapter(context, columnTypes, sortIndex);
        hListView.setAdapter(adapter);
        // 6.67 dp is converted to pixels and used for both column padding values.
        int dpw = StringUtils.dipToPx(6.67f);
        hListView.setColumnPadding(dpw, dpw);// 设置列间隔
    }

    /**
     * An existing request is unregistered, refreshed with the current paging and sort parameters,
     * and registered again. A new request is built only if sortEnabled. With the GZ bundle flag it
     * takes its query from the bundle and is registered at once; otherwise it falls through to
     * updateParams, so the sequence number advances twice. bundle must not be null here.
     */
    protected void requestSortedQuote() {
        if (sortRequest != null) {
            ConnectionManager.removeCallback(sortRequest);
        } else {
            if (!sortEnabled) {
                return;
            }
            sortRequest = new BaseSortRequest(marketCode, startIndex, listSize, sortFieldId, sortOrder, fieldFlags, stockList, responseHandler, nextRequestSeq());
            if (bundle.getBoolean("GZ")) {
                sortRequest.setQueryParams(title, bundle.getBoolean("isAcross"), (ArrayList) bundle.getSerializable("marketList"), bundle.getLong("marker"));
                ConnectionManager.addCallback(sortRequest);
                return;
            }
        }
        sortRequest.updateParams(marketCode, startIndex, listSize, sortFieldId, sortOrder, fieldFlags, stockList, responseHandler, nextRequestSeq(), title);
        ConnectionManager.addCallback(sortRequest);// 把请求加入连接管理器
    }

    /**
     * Sends one page of listSize rows starting at startIndex; the returned request id is kept in
     * requestId, and replies go to responseHandler.
     */
    protected void requestPage() {
        // With no market and no stock list there is nothing to query, so the adapter is emptied
        // and redrawn on the UI thread.
        if (marketCode == -1 && (stockList == null || stockList.size() == 0)) {
            if (adapter != null) {
                adapter.setRowCount(0);
                ((Activity) context).runOnUiThread(new HListNotifyTask(this));
            }
            return;
        }
        int rid;
        TradeRecord marker = null;
        Map<String, TradeRecord> markers = MarkerMapResponse.getMarkers();
        if (markers != null) {
            marker = markers.get(title);
        }
        // The raw packet path is taken for titles with a marker entry, for the two listing titles
        // when a marker map exists, or for cross-market bundles; everything else goes through
        // requestQuoteList.
        if ((markers != null && (marker != null || title.equals("首日挂牌") || title.equals("增发挂牌")))
                || bundle.getBoolean("isAcross")) {
            // This path maps the sort field through ErrorCodeMapper first, while requestQuoteList
            // takes sortFieldId unchanged.
            int sortField = ErrorCodeMapper.mapErrorCode(sortFieldId);
            // This fixed list of seven values is sent only by the two listing-title branches.
            List<Short> paramList = new ArrayList<Short>();
            paramList.add((short) 7173);
            paramList.add((short) 7176);
            paramList.add((short) 7174);
            paramList.add((short) 7175);
            paramList.add((short) 7180);
            paramList.add((short) 7183);
            paramList.add((short) 7169);
            if (title.equals("首日挂牌")) {
                rid = TradeRequests.sendRawPacket(fieldFlags, startIndex, listSize, sortField, sortOrder, 2199023255552L, paramList, responseHandler);
            } else if (title.equals("增发挂牌")) {
                rid = TradeRequests.sendRawPacket(fieldFlags, startIndex, listSize, sortField, sortOrder, 4398046511104L, paramList, responseHandler);
            } else if (bundle.getBoolean("isAcross")) {
                rid = TradeRequests.sendRawPacket(fieldFlags, startIndex, listSize, sortField, sortOrder, bundle.getLong("marker"), (List<Short>) bundle.getSerializable("marketList"), responseHandler);
            } else {
                // Reaching this branch means the title is neither listing title and isAcross is
                // false, so the condition above held through a non-null marker for this title.
                rid = TradeRequests.sendRawPacket(fieldFlags, startIndex, listSize, sortField, sortOrder, marker.getSequenceNo(), marker.getCodes(), responseHandler);
            }
        } else {
            rid = TradeRequests.requestQuoteList(marketCode, startIndex, listSize, sortFieldId, sortOrder, fieldFlags, stockList, responseHandler);
        }
        requestId = rid;
    }

    int defaultRowCount = 6;
    protected boolean needsNotify = false;

    /**
     * Counts from earlier calls are discarded first; a title with none of the sources below leaves
     * the count at 0.
     */
    protected void computeTotalCount() {
        totalCount = 0;
        Map<String, TradeRecord> markers = MarkerMapResponse.getMarkers();
        TradeRecord marker = null;
        if (markers != null) {
            marker = markers.get(title);
        }
        // A marker entry for the title takes precedence, and its count is used as is.
        if (marker != null) {
            totalCount = marker.getCount();
        } else if (marketCode == 4609) {
            IndexItem item = SecurityInfoTable.getInstance().getInfo(4609);
            short szagp = 0;
            if (item != null) {
                szagp = item.category;
            }
            item = SecurityInfoTable.getInstance().getInfo(4614);
            short szzxb = 0;
            if (item != null) {
                szzxb = item.category;
            }
            item = SecurityInfoTable.getInstance().getInfo(4621);
            short sczyb = 0;
            if (item != null) {
                sczyb = item.category;
            }
            totalCount = szagp + szzxb + sczyb;
            item = SecurityInfoTable.getInstance().getInfo(4613);// 深圳三板
            if (item != null) {
                boolean isShowSanban = WinnerApplication2.getInstance().getPreferences().getString("szmarket_contain_sanban").equals("true");
                if (isShowSanban) {
                    totalCount += item.category;
                }
            }
        } else {
            // Other markets use their own entry when one is present.
            IndexItem item = SecurityInfoTable.getInstance().getInfo(marketCode);
            if (item != null) {
                totalCount = item.category;
            } else {
                // Without an entry, market 4865 sums 4353, 4609, 4614 and 4621 the same way, with
                // the same optional 4613 addition.
                if (marketCode == 4865) {
                    item = SecurityInfoTable.getInstance().getInfo(4353);
                    short szagp = 0;
                    if (item != null) {
                        szagp = item.category;
                    }

                    item = SecurityInfoTable.getInstance().getInfo(4609);
                    short szzxb = 0;
                    if (item != null) {
                        szzxb = item.category;
                    }
                    item = SecurityInfoTable.getInstance().getInfo(4614);
                    short sczyb = 0;
                    if (item != null) {
                        sczyb = item.category;
                    }

                    item = SecurityInfoTable.getInstance().getInfo(4621);
                    short szcyb = 0;
                    if (item != null) {
                        szcyb = item.category;
                    }
                    totalCount = szagp + szzxb + sczyb + szcyb;

                    item = SecurityInfoTable.getInstance().getInfo(4613);// 深圳三板
                    if (item != null) {
                        boolean isShowSanban = WinnerApplication2.getInstance().getPreferences().getString("szmarket_contain_sanban").equals("true");
                        if (isShowSanban) {
                            totalCount += item.category;
                        }
                    }
                } else {
                    // 增发挂牌、首日挂牌
                    if (title.equals("增发挂牌") || title.equals("首日挂牌")) {
                        totalCount = this.listSize;
                    }
                }
            }
        }

    }

    /**
     * onPop sets needsRefresh, so returning to this page rebuilds paging, the count and the
     * columns once. Every resume then sends both the list request and the sort request.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {// 在进入时刷新data list
            resetPaging();
            computeTotalCount();
            setupColumns();
            needsRefresh = false;
        }
        TitleBarManager.getInstance().setTitle(buildTitle());

        requestPage();
        requestSortedQuote();
    }

    /**
     * Pending replies are dropped and the sort request is unregistered; clearing sortRequest makes
     * the next requestSortedQuote build a new one.
     */
    @Override
    public void onPause() {
        responseHandler.removeCallbacksAndMessages(null);
        if (sortRequest != null) {
            ConnectionManager.removeCallback(sortRequest);
            sortRequest = null;
        }
        super.onPause();
    }

    @Override
    public void onPop() {
        super.onPop();
        this.needsRefresh = true;
    }

    // ///////////init handlers//////////////////////
    public Handler responseHandler = new HListDataHandler(this);
    /**
     * Set to true by resetPaging.
     */
    protected boolean initialized = false;

    /**
     * Rebuilds quoteList from the first len rows of pa: field 1 gives the code, and fields 2 and
     * 49 give the current and buy prices, each divided by 1000.
     */
    protected final void fillQuoteList(ResponseMessage pa, int len) {
        this.quoteList.clear();
        for (int i = 0; i < len; i++) {
            pa.select(i);
            Holding holding = new Holding();
            holding.setStockCode(pa.getFieldText((byte) 1));
            holding.setProduct(pa.getKey());
            try {
                // Example: "12340" becomes 12.34. Text that fails to parse leaves the prices
                // unset, and a failure on the current price also skips the buy price, but the
                // holding is still added.
                holding.setCurrentPrice(Float.parseFloat(pa.getFieldText((byte) 2)) / 1000);
                holding.setBuyPrice(Float.parseFloat(pa.getFieldText((byte) 49)) / 1000);
            } catch (Exception e) {
            }
            this.quoteList.add(holding);
        }
    }

    /**
     * Opens stock details for row i, ignoring rows that are not ResponseMessage or that lack a
     * code; the current quoteList is handed to the application first.
     */
    protected final void onItemSelected(long i) {
        Holding selectedHolding = new Holding();
        if (adapter == null) {
            return;
        }
        Object obj = adapter.getItem((int) i);
        if (obj == null)
            return;
        if (!(obj instanceof ResponseMessage))
            return;
        ResponseMessage pa = (ResponseMessage) adapter.getItem((int) i);
        selectedHolding.setProduct(pa.getKey());
        selectedHolding.setStockCode(pa.getFieldText((byte) 1));
        if (StringUtils.isBlank(selectedHolding.getStockCode())) {
            return;
        }
        if (StringUtils.isBlank(selectedHolding.getProduct().getCode())) {
            return;
        }
        WinnerApplication2.getInstance().setStockList(quoteList);
        ActivityNavigator.openStockDetail(context, selectedHolding);
    }

    /**
     * Besides returning the title, this updates the sort column header. The arrow is ↓ for any
     * order except 0 and ↑ for 0, and no arrow is shown when sortFieldId is 0. A blank sortLabel
     * leaves the header unchanged. A non-blank shareTitle in the bundle replaces the page title.
     */
    protected final String buildTitle() {
        String orderStr = "↓";
        if (sortOrder == 0) {
            orderStr = "↑";
        }
        if (sortFieldId == 0) {
            if (sortLabel != null && sortLabel.trim().length() != 0) {
                hListView.setTitleText(sortLabelColumn, sortLabel);
            }
        } else {
            if (sortLabel != null && sortLabel.trim().length() != 0) {
                hListView.setTitleTextOnUiThread(sortLabelColumn, sortLabel + orderStr);
            }
        }
        if (title == null) {
            title = "";
        }
        String newTitle = title;
        if (bundle != null && bundle.containsKey("shareTitle") && !StringUtils.isBlank(bundle.getString("shareTitle"))) {
            newTitle = bundle.getString("shareTitle");
        }
        return newTitle;
    }

    /**
     * Returns paging to the first row; the adapter part is skipped while adapter is null.
     */
    protected void resetPaging() {
        this.initialized = true;
        requestPos = 0;
        scrollPos = 0;
        startIndex = 0;
        pageSize = 0;
        if (adapter != null) {
            adapter.initRowIndexes(requestPos);
            adapter.getRowCells(scrollPos);
        }
    }

    /**
     * 推送数据是否包含当前页面展示的股票
     */
    static boolean containsPushedItem(AbstractSinglePageHListView view, MainPushReport report) {
        // Stops at the first identifier found in the report; a null or empty dataList never
        // matches.
        if (view.dataList != null && view.dataList.size() > 0) {
            for (int i = 0; i < view.dataList.size(); i++) {
                if (report.contains(view.dataList.get(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
