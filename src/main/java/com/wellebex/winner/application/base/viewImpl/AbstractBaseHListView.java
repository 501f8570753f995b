/*
 * Base page for one sortable quote table shown in a PullHListView. initView inflates the layout,
 * reads the page size and wires the click and scroll listeners. It then calls the subclass hook
 * setupContent, which must fill columnTitles, columnIds, fieldFlags and displayMode before
 * refreshColumns builds the title map, header and a fresh StockTableAdapter from them. loadPage
 * resets the paging state and calls requestData, which sends a sorted, paged query whose reply
 * goes to handler. Between onResume and onPause the page is registered with PushManager, and
 * deliver moves each push report onto the UI thread.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellebex.protocol.Identifier;
import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.ResponseMessage;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.index.block.IndexItem;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.StockTableAdapter;
import com.wellebex.winner.application.hsactivity.quote.sort.BaseSortRequest;
import com.wellebex.winner.application.manager.page.TitleBarManager;
import com.wellebex.winner.application.widget.ActionCallback;
import com.wellebex.winner.application.widget.PullHListView;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.push.Subscriber;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 单表结构的基类
 */
public abstract class AbstractBaseHListView extends BasePage implements Subscriber {

    protected short pageIndex = 0;
    /**
     * Replaced in initView by the "list_size" preference (narrowed to short) and set back to 20 by
     * loadPage.
     */
    protected short pageSize = 20;
    protected int sortColumn = 3; //排序的列序号
    /**
     * Key into columnTitleMap for the header text and also sent as the sort field of each query; 0
     * makes updateSortHeader show the title without an arrow.
     */
    protected int sortFieldId = 10057;//排序的字段ID
    protected String[] columnTitles;
    protected int[] columnIds;
    protected SparseArray<String> columnTitleMap = new SparseArray<String>();
    /**
     * 0 shows "↑" in the sorted column header; any other value shows "↓". The value is sent
     * unchanged with the query.
     */
    protected byte sortOrder = 1;
    protected String sortFieldName = "";
    protected String sortFieldTitle = "";
    /**
     * Together with an empty resultItems, -1 makes requestData clear the table instead of
     * querying.
     */
    protected int requestCode = -1;
    protected byte[] fieldTypes;
    protected byte[] fieldFlags;
    protected boolean hasMore = false;
    protected boolean isLoadingMore = false;

    protected boolean footerEnabled = true;
    protected boolean contextMenuEnabled = true;
    protected ArrayList<Identifier> resultItems;
    public StockTableAdapter adapter;
    public PullHListView listView;
    public BaseSortRequest sortFilter = null;
    /**
     * Codes returned to the push layer by getCodes and scanned by containsCode.
     */
    List<Identifier> items;
    public int requestHandle = 0;
    protected int displayMode;
    protected int lastPosition = -1;
    /**
     * Page number last announced in a toast (see PageLabelUpdateTask).
     */
    int headerCount = 0;
    private AdapterView.OnItemClickListener itemClickListener = new ItemClickHandler(this);
    private LinearLayout listContainer;
    private LinearLayout contentContainer;
    protected boolean loading = false;

    protected short startIndex;
    protected int offset = 0;

    /**
     * Passed to TradeRequests.sendQuery as the reply target and also used to post SortRefreshTask.
     */
    public Handler handler = new QuoteResponseHandler(this);

    short requestId;

    private List<Holding> quoteModels = new ArrayList<Holding>();
    private ActionCallback loadMoreFooter;
    protected int selectedIndex;
    protected boolean visible = true;
    protected boolean enabled = true;
    int counter = 0;


    public AbstractBaseHListView(Context context, String id, Bundle extra) {
        super(context, id, extra);
    }


    @Override
    public void initView() {
        container = (LinearLayout) inflater.inflate(R.layout.quote_index_activity, null);

        pageSize = (short) WinnerApplication.getInstance().getPreferences().getInt("list_size");
        listView = (PullHListView) findView(R.id.HList);
        if (listView == null) {
            throw new RuntimeException("Your content must have a ListView or a HListView "
                    + "whose id attribute is 'android.R.id.list' or 'R.id.HList'");
        }
        listView.setOnItemClickListener(itemClickListener);
        listContainer = (LinearLayout) findView(R.id.list);
        contentContainer = (LinearLayout) findView(R.id.content);
        // Context menus are registered only when the flag is still true at this point, so
        // subclasses must change it before initView runs.
        if (contextMenuEnabled) {
            ((Activity) context).registerForContextMenu(listView);
        }
        listView.disableTextFilter();
        listView.requestFocus();
        listView.requestFocusFromTouch();
        // setupContent must run first, because refreshColumns reads the column arrays and flags
        // that it sets.
        setupContent();
        refreshColumns();
        if (footerEnabled) {
            // PageNavListener handles scroll paging unless a loadMoreFooter callback is present.
            if (loadMoreFooter == null) 
                listView.setScrollListener(new PageNavListener(this));
            else
                listView.setScrollListener(loadMoreFooter);
        }
    }

    /**
     * 由子类设置列标题、列ID等列表内容
     */
    protected abstract void setupContent();

    @Override
    public final void deliver(MainPushReport mainResp) {
        //not ready...
        if (adapter == null) {
            return;
        }
        if (adapter.getDataSet() == null) {
            return;
        }

        ((Activity) context).runOnUiThread(new QuoteUpdateTask(this, mainResp));
    }

    @Override
    public final List<Identifier> getCodes() {
        return items;
    }

    /**
     * 获得递增的状态ID
     */
    protected final short nextRequestId() {
        // Ids cycle through 0..498: after 498 the increment gives 499, and 499 % 499 returns 0.
        requestId++;
        requestId %= 499;
        return requestId;
    }

    /**
     * 把返回的列编号与列名对应起来
     */
    protected final void refreshColumns() {
        columnTitleMap.clear();
        sortFieldTitle = "";

        if (columnIds != null) {
            for (int i = 0; i < columnIds.length; i++) {
                // A -1 id marks a column with no field and gets no map entry. The index still
                // pairs columnTitles[i] with columnIds[i], so columnTitles must be at least as
                // long as columnIds.
                if (columnIds[i] == -1) {
                    continue;
                }
                columnTitleMap.put(columnIds[i], columnTitles[i]);
            }
        }
        // If the sort field is not one of the shown columns, sortFieldTitle stays "" and
        // updateSortHeader leaves the header unchanged.
        if (columnTitleMap.get(sortFieldId) != null) {
            sortFieldTitle = columnTitleMap.get(sortFieldId);
        }
        listView.setColumnCount(displayMode);
        listView.setTitles(columnTitles, columnIds, new TabClickListener(this));
	    // Each call installs a new adapter, so rows held by the old one are no longer shown.
	    adapter = new StockTableAdapter(context, fieldFlags, displayMode);
	    listView.setAdapter(adapter);
	    int padding = StringUtils.dpToPx(6.67f);
        listView.setHorizontalPadding(padding, padding);
    }

    protected void requestData() {
        // 如果以前就有数据, 也要取消
        ConnectionManager.removeCallback(sortFilter);
        // With no code and no items to query, the rows are cleared and the adapter is refreshed on
        // the UI thread.
        if (requestCode == -1 && (resultItems == null || resultItems.size() == 0)) {
            if (adapter != null) {
                adapter.setRowCount(0);
                ((Activity) context).runOnUiThread(new AdapterRefreshTask(this));
            }
            return;
        } else {
            // Asks for one row more than a page; updatePageState uses that extra row to detect a
            // next page.
            requestHandle = TradeRequests.sendQuery(requestCode, startIndex, (short) (pageSize + 1), sortFieldId,
                    sortOrder, fieldTypes, resultItems, handler);
        }
    }

    protected void onDataLoaded() {
    }

    protected void onDataEmpty() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (sortFilter == null) {
            PushManager.add(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PushManager.remove(this);
    }

    /**
     * 根据返回的条数判断是否还有更多数据, 更新属性 hasMore
     * 
     * @return 本页显示的条数
     */
    protected final int updatePageState(int resultCount) {
        // Example: with pageSize 20 the query asks for 21 rows; 21 returned sets hasMore and shows
        // 20, while 15 returned clears hasMore and shows 15.
        if (resultCount == pageSize + 1) {
            hasMore = true;
            resultCount = pageSize;
        } else {
            hasMore = false;
        }
        // True for any page after the first.
        isLoadingMore = (pageIndex != 0);
        return resultCount;
    }

    /**
     * 从头加载页面<br/>
     * 
     * @param stockCode
     *            请求的代码<br/>
     * @param stockName
     *            名称<br/>
     * 
     */
    protected void loadPage(int stockCode, String stockName) {
        sortFieldName = stockName;
        requestCode = stockCode;
        startIndex = 0;
        pageIndex = 0;
        // This discards the preference-based size read in initView.
        pageSize = 20;
        selectedIndex = -1;
        SecurityInfoTable.getInstance();
        IndexItem indexItem = SecurityInfoTable.getInfo(requestCode);
        if (indexItem != null) {
        	// Stays -1 when the code has no entry in SecurityInfoTable.
        	selectedIndex = indexItem.category;
        }
        // The header refresh is queued on handler before the query is sent.
        handler.post(new SortRefreshTask(this));
        requestData();
    }

    protected final void parseQuotes(ResponseMessage tblTiming, int result) {
        // Rebuilt on every response; onItemClick passes the whole list to WinnerApplication.
        quoteModels.clear();
        for (int idx = 0; idx < result; idx++) {
            tblTiming.select(idx);
            Holding quote = new Holding();
            quote.setStockCode(tblTiming.getFieldText((byte) 1));
            quote.setProduct(tblTiming.getKey());
            try {
                // Prices come as integers scaled by 1000, e.g. "12340" becomes 12.34. If the
                // current price fails to parse, the buy price is skipped too, but the quote is
                // still added.
                quote.setCurrentPrice(Float.parseFloat(tblTiming.getFieldText((byte) 2)) / 1000);
                quote.setBuyPrice(Float.parseFloat(tblTiming.getFieldText((byte) 49)) / 1000);
            } catch (Exception e) {
            }
            quoteModels.add(quote);
        }
    }

    protected void onItemClick(ListView l, View librarySerivce, int requestCode, long rowNo) {
        Holding quote = new Holding();
        if (adapter == null) {
            return;
        }
        // Rows that are not ResponseMessage instances are ignored.
        if (!(adapter.getItem((int) rowNo) instanceof ResponseMessage)) {
            return;
        } else {
            ResponseMessage result = (ResponseMessage) adapter.getItem((int) rowNo);
            quote.setProduct(result.getKey());
            quote.setStockCode(result.getFieldText((byte) 1));
        }

        WinnerApplication.getInstance().setStockList(quoteModels);
        ActivityNavigator.openStockDetail(context, quote);
    }

    /**
     * 更新排序列的标题
     * 
     * @return sortFieldName
     */
    public final String updateSortHeader() {
        String symbol = "↓";
        if (sortOrder == 0) {
            symbol = "↑";
        }
        // With sortFieldId 0 the plain title is set directly; otherwise the title plus arrow goes
        // through setColumnTextOnUi.
        if (sortFieldId == 0) {
            if (sortFieldTitle != null && sortFieldTitle.trim().length() != 0) {
                listView.setColumnText(sortColumn, sortFieldTitle);
            }
        } else {
            if (sortFieldTitle != null && sortFieldTitle.trim().length() != 0) {
                listView.setColumnTextOnUi(sortColumn, sortFieldTitle + symbol);
            }
        }
        // Callers never receive null.
        if (sortFieldName == null) {
            sortFieldName = "";
        }
        return sortFieldName;
    }
 
    public static void showMessage(String msg) {
        TitleBarManager.getInstance().setTitle(msg);
    }

    /**
     * 推送数据是否包含列表中的代码
     */
    static boolean containsCode(AbstractBaseHListView view, MainPushReport report) {
        // Returns true on the first listed code the report contains; a null or empty list gives
        // false.
        if (view.items != null && view.items.size() > 0) {
            for (int i = 0; i < view.items.size(); i++) {
                if (report.contains(view.items.get(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
