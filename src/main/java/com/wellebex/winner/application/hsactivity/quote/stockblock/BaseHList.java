/*
 * Horizontal stock table that loads server data one page at a time and sorts it, for a block or a
 * stock. setColumns must run first. It sets the titles, the column ids, the field codes and the
 * sort state, and it creates the adapter that every request method and reply handler uses. Each
 * request method swaps the registered BaseSortRequest, empties the table and asks for pageSize + 1
 * rows starting at requestOffset. BlockListHandler then fills pageData and the adapter.
 * HListPagingCallback and SortHeaderClickListener change requestOffset and the sort fields, then
 * notify the page or sort listener. Pushes arrive only while the window is visible.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import com.wellebex.protocol.Identifier;
import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.ResponseMessage;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.index.block.IndexItem;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.adapter.StockTableAdapter;
import com.wellebex.winner.application.hsactivity.quote.sort.BaseSortRequest;
import com.wellebex.winner.application.widget.ActionCallback;
import com.wellebex.winner.application.widget.HListView;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.push.Subscriber;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.StockColors;

import java.util.ArrayList;
import java.util.List;

/**
 * 版块基类
 */
public class BaseHList extends HListView implements Subscriber {

    /**
     * Row offset of the page now on screen. BlockListHandler sets it from requestOffset when a
     * reply arrives, and paging steps back or forward from it.
     */
    protected short currentOffset = 0;
    /** 分页数 */
    protected short pageSize = 20;

    /**
     * Index into columnIds and columnTitles of the column that carries the sort arrow.
     */
    protected int sortColumn = 3;
    /**
     * Field id sent as the sort field in every request, and the key into fieldNames for the
     * arrowed header label.
     */
    protected int sortFieldId = 10057;
    protected String[] columnTitles;
    /**
     * Field id per column, parallel to columnTitles. A value of -1 leaves the column out of
     * fieldNames and makes header clicks on it do nothing.
     */
    protected int[] columnIds;
    /**
     * Field codes asked for in every sort or block request.
     */
    protected byte[] fieldCodes;
    /**
     * Column layout handed to the StockTableAdapter that setColumns creates.
     */
    protected byte[] columnTypeIds;
    protected String secondaryLabel;
    protected SortListener sortListener;
    protected StockTableAdapter adapter;

    /**
     * Maps each sortable field id to its column title. setColumns only adds entries and never
     * clears them.
     */
    protected SparseArray<String> fieldNames = new SparseArray<String>();

    /** <b>排序方式</b>，当前设定的排序方式：0=升序，1=降序*/
    protected byte sortOrder = 1;
    /** <b>市场代码</b>，默认为无效值-1。当前设定的市场代码 */
    protected int sortKey = -1;

    /**
     * Category of the SecurityInfoTable entry for sortKey, or -1 when there is none.
     * BlockListHandler shows it as the page total when it is positive.
     */
    short sortIndex;

    /**
     * True when the last reply held pageSize + 1 rows. Paging forward is refused while it is
     * false.
     */
    protected boolean hasNextPage = false;
    protected boolean pagingEnabled = true;
    protected boolean sortEnabled = true;
    /**
     * The request registered with ConnectionManager. Each new request unregisters the previous one
     * first, and cancelRequest unregisters it.
     */
    protected BaseSortRequest currentRequest = null;
    /**
     * Sequence value from nextRequestId. BlockListHandler compares reply segments against it.
     */
    short requestCounter;
    /**
     * Id returned by TradeRequests for the latest send, matched against reply request ids.
     */
    protected int requestId = 0;
    /**
     * Offset of the next page to fetch. The paging callbacks set it before notifying the page
     * listener, and setColumns and setSortKey reset it to 0.
     */
    protected short requestOffset;
    protected boolean active = true;
    public BaseHList(final Context context) {
        super(context);
        // init runs after the field initializers, so pagingEnabled and pageSize already hold their
        // defaults here.
        init();
    }

    public BaseHList(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void setSortListener(final SortListener listener) {
        this.sortListener = listener;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Registers with PushManager while the window is visible and removes itself otherwise, so
        // deliver is tied to visibility.
        if (visibility == View.VISIBLE) {
            PushManager.add(this);
        } else {
            PushManager.remove(this);
        }
    }

    /**
     * Rebuilds pageData from the first rows records of msg, one Holding per row, with its code
     * from field 1 and the row key as product. Fields 2 and 49 are parsed and divided by 1000, so
     * the text "12345" becomes 12.345. If a field is missing or not numeric, the exception is
     * swallowed and the holding is still added without that price.
     */
    protected final void fillPageData(final ResponseMessage msg, final int rows) {
        pageData.clear();
        for (int i = 0; i < rows; i++) {
            // Moves the message to row i so the field getters below read that row.
            msg.select(i);
            Holding stockData = new Holding();
            String code = msg.getFieldText((byte) 1);
            stockData.setStockCode(code);
            Identifier id = msg.getKey();
            stockData.setProduct(id);
            try {
                String s2 = msg.getFieldText((byte) 2);
                float currentPrice = Float.parseFloat(s2) / 1000;
                stockData.setCurrentPrice(currentPrice);
                String s = msg.getFieldText((byte) 49);
                float inc = Float.parseFloat(s) / 1000;
                stockData.setBuyPrice(inc);
            } catch (Exception e) {
            }
            pageData.add(stockData);
        }
    }

    public final StockTableAdapter getDataAdapter() {
        return adapter;
    }

    public final void setPageListener(final PageListener listener) {
        this.pageListener = listener;
    }

    /** 翻页回调 */
    PageListener pageListener;

    private ActionCallback actionCallback;
    /**
     * 此处初始化分页操作
     */
    private void init() {
        // pageData must exist before any reply arrives, because fillPageData clears it.
        pageData = new ArrayList<Holding>();
        setTitleBackground();
        applyTextColor(StockColors.getColorById(R.color.quote_title_text_color));
        if (pagingEnabled) {
            // actionCallback is still null at this point, so an HListPagingCallback becomes the
            // content source that drives paging.
            ActionCallback callback = actionCallback == null ? new HListPagingCallback(this) : actionCallback;
            setContentSource(callback);
        }
    }

    /** 更新列表排序的头文件 */
    final void updateSortHeader(final int col, final String secondaryLabel) {
        if (secondaryLabel != null && secondaryLabel.length() != 0) {
            setTitleText(col, secondaryLabel);
        }
        if (sortListener != null) {
            sortListener.onSortChanged();
        }
    }

    /** 列表数据的每一页内容 */
    private List<Holding> pageData;

    /**
     * Increments the counter and wraps it modulo 499 (0x1f3), so values stay in 0..498. From 498
     * the next call returns 0.
     */
    private short nextRequestId() {
        requestCounter++;
        requestCounter %= 0x1f3;
        return requestCounter;
    }

    /**
     * @param headers   列表的头文件
     * @param ids       列表的头文件Id
     * @param fields    显示的列属性
     * @param codes     请求的属性
     * @param sortField 排序对象
     * @param column    游标指向列的位置
     * @param sortKey   市场代码
     */
    public final void setColumns(final String[] headers, final int[] ids, final byte[] fields, final byte[] codes, final int sortField, final int column, final short sortKey) {
        this.columnTitles = headers;
        this.columnIds = ids;
        this.columnTypeIds = fields;
        this.fieldCodes = codes;
        this.sortFieldId = sortField;
        this.sortColumn = column;
        this.sortKey = sortKey;
        // A new column set always starts again from the first page.
        currentOffset = 0;
        requestOffset = 0;
        // Only columns with a real id, not -1, go into fieldNames. columnTitles must be at least
        // as long as columnIds.
        if (columnIds != null) {
            for (int i = 0; i < columnIds.length; i++) {
                if (columnIds[i] == -1) {
                    continue;
                }
                fieldNames.put(columnIds[i], columnTitles[i]);
            }
        }
        setTitles(columnTitles, columnIds, new SortHeaderClickListener(this));
        // Marks the starting sort column with an up arrow when sortOrder is 0 and a down arrow
        // otherwise. With the default sortOrder 1, a title X becomes X↓. Nothing is marked when
        // sortFieldId has no title, as with -1.
        final String s = fieldNames.get(sortFieldId);
        if (s != null) {
            String label = null;
            if (sortOrder == 0) {
                label = s + "\u2191";
            } else {
                label = s + "\u2193";
            }
            if (label != null && label.length() > 0) {
                updateSortHeader(sortColumn, label);
            }
        }
        // A fresh adapter replaces any earlier one. The request methods use adapter, so they need
        // setColumns to have run.
        adapter = new StockTableAdapter(getContext(), columnTypeIds, 0);
        setAdapter(adapter);
        setColumnPadding(0, 0);
    }

    /**
     * Switches to a new key and resets both offsets to the first page. sortIndex becomes the
     * category looked up for that key, or stays -1 when no entry exists.
     */
    public final void setSortKey(final int sortKey) {
        this.sortKey = sortKey;
        requestOffset = 0;
        currentOffset = 0;
        sortIndex = -1;
        SecurityInfoTable.getInstance();
        IndexItem indexItem = SecurityInfoTable.getInfo(BaseHList.this.sortKey);
        if (indexItem != null) {
            sortIndex = indexItem.category;
        }
    }

    /** 推送订阅的代码列表 */
    List<Identifier> stockCodes;

    /**
     * Select按下后打开股票
     */
    protected final void openStockAt(final long id) {
        // Does nothing unless the row at id holds a ResponseMessage. The current pageData is
        // handed to the application as its stock list before the detail screen opens.
        Holding stockData = new Holding();
        if (!(adapter.getItem(((int) id)) instanceof ResponseMessage)) {
            return;
        }
        ResponseMessage response = (ResponseMessage) adapter.getItem(((int) id));
        Identifier product = response.getKey();
        stockData.setProduct(product);
        String code = response.getFieldText((byte) 1);
        stockData.setStockCode(code);
        WinnerApplication2.getInstance().setStockList(pageData);
        ActivityNavigator.openStockDetail(getContext(), stockData);
    }

    /** 请求数据时，带有分页的请求 */
    public final void requestSortedData(final Identifier block) {
        // Unregisters the previous request so only the newest one stays registered.
        ConnectionManager.removeCallback(currentRequest);
        // Asks for one row more than pageSize, so 21 rows with the default 20. BlockListHandler
        // uses the extra row only to set hasNextPage. The tag 5009 is one of the function ids that
        // BlockListHandler parses.
        currentRequest = new BaseSortRequest(sortKey, requestOffset, (short) (pageSize + 1),
                sortFieldId, sortOrder, fieldCodes, block, responseHandler, nextRequestId(), 5009);
        ConnectionManager.addCallback(currentRequest);
        // Empties the table right away, so old rows are not shown while the reply is pending.
        adapter.setRowCount(0);
        adapter.notifyDataSetChanged();
        requestId = TradeRequests.sendSortRequest(sortKey, requestOffset, (short) (pageSize + 1), sortFieldId, sortOrder, fieldCodes, block, responseHandler);
    }
    /** 请求数据时，带有分页的请求 */
    public final void requestSortedDataDesc(final Identifier block) {
        ConnectionManager.removeCallback(currentRequest);
        currentRequest = new BaseSortRequest(sortKey, requestOffset, (short) (pageSize + 1),
                sortFieldId, sortOrder, fieldCodes, block, responseHandler, nextRequestId(), 5011);
        ConnectionManager.addCallback(currentRequest);
        adapter.setRowCount(0);
        adapter.notifyDataSetChanged();
        requestId = TradeRequests.sendSortRequestDesc(sortKey, requestOffset, (short) (pageSize + 1), sortFieldId, sortOrder, fieldCodes, block, responseHandler);
    }

    /**
     * Same sequence, tagged 5012. sendBlockRequest takes no sortKey, and BlockListHandler reads a
     * 5012 reply as an ExtendedResponseMessage.
     */
    protected final void requestBlockData(final Identifier filterBlock) {
        ConnectionManager.removeCallback(currentRequest);
        currentRequest = new BaseSortRequest(sortKey, requestOffset, (short) (pageSize + 1),
                sortFieldId, sortOrder, fieldCodes, filterBlock, responseHandler, nextRequestId(), 5012);
        ConnectionManager.addCallback(currentRequest);
        adapter.setRowCount(0);
        adapter.notifyDataSetChanged();
        requestId = TradeRequests.sendBlockRequest(requestOffset, (short) (pageSize + 1), sortFieldId, sortOrder, fieldCodes, filterBlock, responseHandler);
    }

    public final void cancelRequest() {
        // Unregisters the current request. Both activities call this from onPause.
        ConnectionManager.removeCallback(currentRequest);
    }

    /**
     * 请求应答回调，更新列表
     */
    public Handler responseHandler = new BlockListHandler(this);

    /**
     * When false, replies leave stockCodes alone and do not update PushManager.
     */
    boolean refreshEnabled = true;
    public final void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    @Override
    public final void deliver(final MainPushReport push) {
        // Pushes are ignored until the adapter holds a data set. After that the update is posted
        // so the adapter changes on the view's thread.
        if (adapter != null) {
            if (adapter.getDataSet() == null) {
                return;
            }
            post(new AdapterUpdateRunnable(this, push));
        }
    }


    @Override
    public final List<Identifier> getCodes() {
        return stockCodes;
    }
}
