/*
 * Shows one page of a sortable quote list in a horizontally scrolling HListView and keeps it
 * current. onWellebexCreate sets the layout, reads the page size, lets the subclass fill the
 * column ids, titles and types through initViews, then builds the id-to-title map and the
 * FixedRowsAdapter. onResume computes itemCount, registers a polling sort request with
 * ConnectionManager and subscribes to PushManager; onPause undoes both. Page responses reach
 * handler5, and push reports arrive through deliver, which drops the polling request and posts a
 * PageDataUpdater to the UI thread. setFunction resets paging and scroll state and asks for a
 * fresh page of a new function.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.protocol.Identifier;
import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.ResponseMessage;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.index.block.IndexItem;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.adapter.FixedRowsAdapter;
import com.wellebex.winner.application.hsactivity.base.adapter.MenuButtonAdapter;
import com.wellebex.winner.application.hsactivity.quote.sort.BaseSortRequest;
import com.wellebex.winner.application.widget.HListView;
import com.wellebex.winner.application.widget.ValuesCallback;
import com.wellebex.winner.model.ContextMenuItem;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.push.Subscriber;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractSinglePageHListActivity extends AbstractActivity implements Subscriber {
    /**
     * Counter behind nextRequestSerial; kept within 0..498 so the short never overflows.
     */
    short requestSerial;
    protected short startIndex;
    protected short pageOffset = 0;
    /**
     * Starts at 20, is replaced in onWellebexCreate by the stored "list_size" preference, and goes
     * back to 20 on each setFunction.
     */
    protected short pageSize = 20;
    /**
     * Column index whose header buildTitle rewrites with sortLabel and the sort arrow.
     */
    protected int titleIndex = 3;
    /**
     * Column id used as the sort field; its title in columnNames becomes sortLabel, and 0 makes
     * buildTitle show the label without an arrow.
     */
    protected int sortKey = 10057;
    /**
     * Rebuilt in onWellebexCreate from columnIds and columnTitles, skipping ids of -1.
     */
    protected SparseArray<String> columnNames = new SparseArray<String>();
    /**
     * 0 gives an up arrow in the header; any other value gives a down arrow.
     */
    protected byte sortOrder = 1;
    protected String titleText2 = "";
    protected String sortLabel = "";
    /**
     * -1 together with no selectedStocks makes requestData empty the list instead of sending a
     * request.
     */
    protected int functionId = -1;
    protected boolean hasHeader = true;
    protected boolean contextMenuEnabled = true;
    /**
     * Polling request added in onResume and removed on pause, on each requestData and on each push
     * delivery.
     */
    protected BaseSortRequest sortRequest = null;
    protected byte[] requestParams;
    protected int requestId = 0;
    public int itemCount = 0;
    /**
     * Codes returned by getCodes and matched against push reports by matchesCodes.
     */
    List<Identifier> quoteItems;
    protected ArrayList<Identifier> selectedStocks;
    /**
     * columnTypes, columnIds and columnTitles are filled by initViews; columnIds and columnTitles
     * are read by the same index.
     */
    protected byte[] columnTypes;
    public FixedRowsAdapter adapter;
    protected int[] columnIds;
    protected int sortColumn;
    public HListView listView;
    protected String[] columnTitles;
    protected int selectedIndex = -1;
    protected boolean loading = false;

    protected SinglePageCallback requestHelper;
    protected int scrollOffset = 0;
    private LinearLayout listContainer;
    private LinearLayout contentContainer;
    /**
     * Rebuilt by fillPageItems and handed to the application as the stock list when a row is
     * clicked.
     */
    private List<Holding> pageItems = new ArrayList<Holding>();
    protected boolean autoRefresh = true;
    protected ValuesCallback valuesCallback;
    private GridView moreMenuGrid;
    private Dialog moreMenuDialog;

    private AdapterView.OnItemClickListener itemClickListener = new ColumnOffsetClickListener(this);
	protected int scrollX = 0;
	protected int scrollY = 0;
	int headerSpacing = 6;
	protected boolean refreshing = false;
	/**
	 * Receives responses to both sendPageRequest and BaseSortRequest, and runs the ReloadRunnable
	 * posted at creation.
	 */
	public Handler handler5 = new SinglePageDataHandler(this);
	public boolean requestPending = false;
	private AdapterView.OnItemClickListener moreMenuItemClickListener = new SinglePageItemClickListener(this);

	@Override
	public final void deliver(MainPushReport resp) {
        // Pushes are ignored until an adapter exists and holds a data set.
        if (adapter != null) {
            if (adapter.getDataSet() == null) {
                return;
            }
        } else {
            return;
        }
        ConnectionManager.removeRequest(sortRequest);
        runOnUiThread(new PageDataUpdater(this,resp));
    }
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // A failure while restoring saved state is printed and swallowed, so it cannot stop the
        // activity.
        try {
            super.onRestoreInstanceState(savedInstanceState);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }
	
	@Override
	public final List<Identifier> getCodes() {
		return quoteItems;
	}

	/**
	 * Increments, then wraps modulo 499: starting from 0 it yields 1, 2, ..., 498, then 0, and
	 * repeats.
	 */
	protected final short nextRequestSerial() {
		++requestSerial;
		requestSerial = (short) (requestSerial % 499);
		return requestSerial;
	}

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // setContentView triggers this callback, so listView is found here before onWellebexCreate
        // goes on to use it; a layout without R.id.HList fails at once.
        listView = (HListView)findViewById(R.id.HList);
        if (listView == null)
            throw new RuntimeException(
                    "Your content must have a ListView or a HListView whose id attribute is " +
                    "'android.R.id.list' or 'R.id.HList'");
        listView.setOnItemClickListener(itemClickListener);
        listContainer = (LinearLayout)findViewById(R.id.list);
        contentContainer = (LinearLayout)findViewById(R.id.content);
    }

    protected abstract void initViews();

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.quote_single_page_activity);
        // Posted rather than run here, so the reload executes in a later handler message, not
        // inside this setup.
        handler5.post(new ReloadRunnable(this));
        pageSize = (short)getWinnerApplication().getPreferences().getInt("list_size");
        if (contextMenuEnabled)
            registerForContextMenu(listView);
        listView.disableTextFilter();
        listView.requestFocus();
        listView.requestFocusFromTouch();
        listView.setTitleBackground();
        listView.applyTextColor(StockColors.getColorById(R.color.quote_title_text_color));
        initViews();

        // Example: columnIds {10057, -1} with titles {"Price", "X"} yields the single entry 10057
        // to "Price".
        columnNames.clear();
        sortLabel = "";
        if (columnIds != null) {
            for (int i = 0; i < columnIds.length; i++) {
                if (columnIds[i] != -1) {
                    columnNames.put(columnIds[i], columnTitles[i]);
                }
            }
        }
        // sortLabel stays empty when sortKey is not one of the column ids.
        if (columnNames.get(sortKey) != null) {
            sortLabel = columnNames.get(sortKey);
        }
        
        listView.setColumnCount(sortColumn);
        listView.setTitles(columnTitles, columnIds, new SinglePageTagClickListener(this));
        adapter = new FixedRowsAdapter(this, columnTypes, sortColumn);
        listView.setAdapter(adapter);
        // Horizontal padding of 6.67dp on each side of a column, converted to pixels.
        int padding = StringUtils.dipToPx(6.67F);
        listView.setColumnPadding(padding, padding);
        // Only lists with a header get a content source; a valuesCallback set by the subclass
        // takes priority over the default scroll listener.
        if (hasHeader) {
        	if (valuesCallback != null) {
        		listView.setContentSource(valuesCallback);
        	} else {
        		listView.setContentSource(new SinglePageScrollListener(this));
        	}
        }
    }

	protected void requestData() {
        // The polling request is always dropped first; a new one is only added again in onResume.
        ConnectionManager.removeRequest(sortRequest);
        if (functionId == -1 && (selectedStocks == null || selectedStocks.size() == 0)) {
            if (adapter != null) {
                adapter.setRowCount(0);
                runOnUiThread(new AdapterNotifyRunnable(this));
            }
        } else {
            // The id of the sent request is kept in requestId; its response comes back through
            // handler5.
            requestId = TradeRequests.sendPageRequest(functionId, startIndex, pageSize, sortKey, sortOrder, requestParams, selectedStocks, handler5);
        }
    }

    protected void updateItemCount() {
        IndexItem info;
        IndexItem sanbanInfo;
        short first;
        short second;
        short third;

        // For 4609 the count is the sum of the categories of entries 4609, 4614 and 4621, with
        // missing entries counting 0; e.g. 100, 50 and 30 give 180.
        itemCount = 0;
        if (functionId == 4609) {
            info = SecurityInfoTable.getInstance().getInfo(4609);
            first = info != null ? info.category : 0;
            info = SecurityInfoTable.getInstance().getInfo(4614);
            second = info != null ? info.category : 0;
            info = SecurityInfoTable.getInstance().getInfo(4621);
            itemCount = (info != null ? info.category : 0) + (first + second);
            sanbanInfo = SecurityInfoTable.getInstance().getInfo(4613);
        } else {
            // Any other function uses its own entry directly and returns; only 4865 falls back to
            // a sum when its own entry is missing, and everything else stays 0.
            info = SecurityInfoTable.getInstance().getInfo(functionId);
            if (info != null) {
                itemCount = info.category;
                return;
            }
            if (functionId != 4865) {
                return;
            }
            info = SecurityInfoTable.getInstance().getInfo(4353);
            first = info != null ? info.category : 0;
            info = SecurityInfoTable.getInstance().getInfo(4609);
            second = info != null ? info.category : 0;
            info = SecurityInfoTable.getInstance().getInfo(4614);
            third = info != null ? info.category : 0;
            info = SecurityInfoTable.getInstance().getInfo(4621);
            itemCount = (info != null ? info.category : 0) + (first + second + third);
            sanbanInfo = SecurityInfoTable.getInstance().getInfo(4613);
        }
        // the sanban market only counts when the config includes it
        if (sanbanInfo == null || !getWinnerApplication().getPreferences().getString("szmarket_contain_sanban").equals("true")) {
            return;
        }
        // Example: 180 from above plus a 4613 category of 20 gives 200 when the preference is
        // "true".
        itemCount = sanbanInfo.category + itemCount;
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateItemCount();
        if (autoRefresh) {
            // A new request with the next serial is built on every resume, using the current
            // paging and sort settings.
            sortRequest = new BaseSortRequest(functionId, startIndex, pageSize, sortKey, sortOrder, requestParams, selectedStocks, handler5, nextRequestSerial());
            ConnectionManager.addRequest(sortRequest);
        }
        // Subscribes so deliver receives reports; onPause removes the subscription.
        PushManager.add(this);
    }

    @Override
    protected void onPause() {
        // sortRequest stays null if autoRefresh was false on every resume, hence the check.
        if (sortRequest != null) {
            ConnectionManager.removeRequest(sortRequest);
        }
        super.onPause();
        PushManager.remove(this);
    }

    public final void setFunction(int function, String title) {
    	// Paging and scroll go back to the first row, and the adapter is reset to row and column 0
    	// before the new function is requested.
    	requestPending = true;
		scrollX = 0;
		scrollY = 0;
    	startIndex = (short) 0;
    	pageOffset = (short) 0;
        if (adapter != null) {
        	adapter.initRowIndexes(scrollX);
        	adapter.getRowCells(scrollY);
        }
        titleText2 = title;
        functionId = function;
        startIndex = (short) 0;
        pageOffset = (short) 0;
        // This is the fixed default of 20, not the stored list size read in onWellebexCreate.
        pageSize = 20;
        updateItemCount();
        setCustomeTitle(buildTitle());
        requestData();
    }

    /**
     * Builds one Holding per row by moving the response cursor with select(i) before reading
     * fields.
     */
    protected final void fillPageItems(ResponseMessage resp, int rowCount) {
        pageItems.clear();
        int rows = rowCount;
        for (int i = 0; i < rows; i ++) {
            resp.select(i);
            Holding holding = new Holding();
            holding.setStockCode(StringUtils2.normalizeName(StringUtils2.buildName(resp.getKey().getTypeBits(), resp.getFieldText((byte) 1), resp.getFieldText((byte) -48))).trim());
            holding.setProduct(resp.getKey());
            try {
                // Prices arrive as text scaled by 1000, e.g. "12340" becomes 12.34; if either
                // parse fails the remaining prices stay unset, but the holding is still added.
                holding.setCurrentPrice(Float.parseFloat(resp.getFieldText((byte) 2)) / 1000.0f);
                holding.setBuyPrice(Float.parseFloat(resp.getFieldText((byte) 49)) / 1000.0f);
            } catch (Exception e) {
            }
            pageItems.add(holding);
        }
    }

    protected void onQuoteUpdate(com.wellebex.sdk.common.net.message.ResponseMessage event) {
    }

    /**
     * The id is used as the adapter position; the click is ignored unless that row is a
     * ResponseMessage with both a stock code and a product code.
     */
    protected final void onItemClick(long brokerId) {
        Holding holding = new Holding();
        if (adapter == null) {
            return;
        }
        Object obj = adapter.getItem((int) brokerId);
        if (obj == null) return;
        if(!(obj instanceof ResponseMessage))return;
        ResponseMessage resp = (ResponseMessage)adapter.getItem((int)brokerId);
        holding.setProduct(resp.getKey());
        holding.setStockCode(resp.getFieldText((byte) 1));
        if (StringUtils.isEmpty(holding.getStockCode())) {
            return;
        }
        if (StringUtils.isEmpty(holding.getProduct().getCode())) {
            return;
        }
        // The detail screen receives the whole current page as its stock list, along with the
        // clicked holding.
        WinnerApplication2.getInstance().setStockList(pageItems);
        ActivityNavigator.openStockDetail((Context) this, holding);
    }
    
    protected static void onPreLoad() {
    }

    protected static void onPostLoad() {
    }

    @Override
    public CharSequence getCustomeTitle() {
        return buildTitle();
    }
    
    /**
     * Updates the sort column header as a side effect and returns the page title, with null turned
     * into "". Example: sortLabel "Price" with sortOrder 1 sets that header to "Price" followed by
     * a down arrow.
     */
    protected final String buildTitle() {
        String str = "\u2193";
        if (sortOrder == 0)
            str = "\u2191";
        // With sortKey 0 the label is set directly and without an arrow; otherwise it is set
        // through the UI-thread variant with the arrow appended.
        if (sortKey == 0) {
            if ((sortLabel == null) || (sortLabel.trim().length() == 0))
                // nothing
                ;
            else    // has_label
                /* if: label_name is not empty */
                listView.setTitleText(titleIndex, sortLabel);
        } else {
            if ((sortLabel == null) || (sortLabel.trim().length() == 0))
                // nothing
                ;
            else    // has_label
                /* if: label_name is not empty */
                listView.setTitleTextOnUiThread(titleIndex, sortLabel + str);
        }
        if(titleText2 == null){
        	titleText2 = "";
        }
        return titleText2;
    }

	/**
	 * The grid and dialog are created once and reused; each call replaces the grid adapter with a
	 * new one over a copy of items, in 3 columns, but does not show the dialog.
	 */
	public final void showMoreMenu(ContextMenuItem[] items) {
		if (moreMenuDialog == null) {
            moreMenuGrid = (GridView) LayoutInflater.from(this)
                    .inflate(R.layout.winner_moremenu, null);
            moreMenuGrid.setOnItemClickListener(moreMenuItemClickListener);
            moreMenuDialog = createMenuDialog(moreMenuGrid);
        }
		ArrayList<ContextMenuItem> itemList = new ArrayList<ContextMenuItem>();
		for (int i = 0; i < items.length; i++) {
			itemList.add(items[i]);
		}
		MenuButtonAdapter adapter = new MenuButtonAdapter(getApplicationContext(), itemList);
        adapter.setItemClickListener(new SinglePageItemSelectListener(this));
        moreMenuGrid.setAdapter(adapter);
        moreMenuGrid.setNumColumns(3);
	}

	/**
	 * Requires an earlier showMoreMenu, which creates the dialog; pins the window to the top with
	 * a vertical offset of i pixels.
	 */
	public final void setMoreMenuOffset(int i) {
		final WindowManager.LayoutParams lp = moreMenuDialog.getWindow().getAttributes();
		lp.gravity = Gravity.TOP;
		lp.y = i;
	}
	
	/**
	 * Like displayMoreMenu, this needs the dialog built by showMoreMenu.
	 */
	protected final void dismissMoreMenu() {
		moreMenuDialog.dismiss();
	}	

	public final void displayMoreMenu() {
        moreMenuDialog.show();
    }

    // true when the push report concerns one of the listed codes
    static boolean matchesCodes(AbstractSinglePageHListActivity activity, MainPushReport report) {
        // A null or empty code list gives false; the scan stops at the first code the report
        // contains.
        if (activity.quoteItems != null && activity.quoteItems.size() > 0) {
            for (int i = 0; i < activity.quoteItems.size(); i++) {
                if (report.contains(activity.quoteItems.get(i))) {
                    return true;
                }
            }
        }
        return false;
    }

}
