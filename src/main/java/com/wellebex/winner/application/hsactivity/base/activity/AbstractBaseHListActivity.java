/*
 * Base screen for a paged quote table whose columns scroll sideways past a set of fixed columns.
 * initContent fills the column arrays, and initColumns turns them into the header, a
 * field-id-to-title map and a new StockTableAdapter. A sort request asks for pageCount + 1 rows
 * ordered by sortId in sortOrder: onResume registers one with ConnectionManager and requestData
 * sends one directly, both using uiHandler for the reply. updateHasMore uses the extra row to set
 * the paging flags. Between onResume and onPause the activity is subscribed to PushManager, and
 * deliver refreshes rows on the UI thread. Long-press menu choices and row clicks build a Holding
 * from the chosen ResponseMessage row and open other screens through ActivityNavigator.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellebex.protocol.Identifier;
import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.ResponseMessage;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.index.block.IndexItem;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.adapter.MenuButtonAdapter;
import com.wellebex.winner.application.hsactivity.base.adapter.StockTableAdapter;
import com.wellebex.winner.application.hsactivity.quote.sort.BaseSortRequest;
import com.wellebex.winner.application.widget.ActionCallback;
import com.wellebex.winner.application.widget.PullHListView;
import com.wellebex.winner.model.ContextMenuItem;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.push.Subscriber;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses implement initContent, which onWellebexCreate calls after the list view is prepared
 * and before the columns are built.
 */
public abstract class AbstractBaseHListActivity extends AbstractActivity implements Subscriber {

	// 市场和板块的线性控件
	private LinearLayout listContainer;
	private LinearLayout contentLayout;

	// 每页请求的笔数
	protected short pageCount = 20;

	// 需要请求 列排序
	protected byte[] columnTypes;
	// 列表头
	protected String[] columnTitles;
	/**
	 * Field ids that run parallel to columnTitles; entries of -1 are skipped when initColumns
	 * builds columnNameMap, and columnTitles must have an entry for every index used here.
	 */
	protected int[] columnIds;
	/**
	 * Cell formats handed to the StockTableAdapter that initColumns creates.
	 */
	protected byte[] columnFormats;
	/**
	 * Index of the header column whose text buildTitle replaces with the sort column name.
	 */
	protected int titleColumn = 3;
	// 排序的时候是那一列
	protected int sortId = 10057;
	/**
	 * Maps each field id to its column title; sortColumnName is looked up here by sortId.
	 */
	protected SparseArray<String> columnNameMap = new SparseArray<String>();
	// 排序顺序
	protected byte sortOrder = 1;
	// 板块信息
	public String title = "";
	protected String sortColumnName = "";
	// 市场ID 如果-1 则列表从选择的指定列表标中读取数据
	public int markedId = -1;
	// 上一页的开始位置
	protected short startPos = 0;

	// 是否有下一页
	protected boolean hasNextPage = false;
	// 是否有上一页
	protected boolean hasPrevPage = false;
	/**
	 * When false, onWellebexCreate installs no scroll listener, so a caller must invoke
	 * setDataSource itself.
	 */
	protected boolean loadOnStart = true;
	/**
	 * Installed in onContentChanged as the item click listener of the list.
	 */
	private AdapterView.OnItemClickListener headerItemClickListenerDelegate = new ListItemClickDelegate(this);

	protected PullHListView listView;
	int extraCount = 0;
	// 列表适配器
	public StockTableAdapter adapter;
	//控制列表上下翻页
	private ActionCallback pageNavigator;
	// 请求后响应的处理
	public Handler uiHandler = new QueryResultHandler(this);
	// 是否支持上下文菜单
	protected boolean supportsContextMenu = true;
	/**
	 * Sent with every sort request; switchMarket resets it to 0.
	 */
	protected short listType;
	/**
	 * Built in each onResume when active and canLoad are both true, and removed from
	 * ConnectionManager in onPause and at the start of requestData.
	 */
	protected BaseSortRequest sortRequest = null;
	/**
	 * Explicit codes to request; when markedId is -1 this list is the only source, and if it is
	 * empty no request is sent.
	 */
	public ArrayList<Identifier> quoteList;
	// 请求报文id
	public int requestId = 0;
	protected int pendingRequestId = -1;
	/**
	 * Request number cycled by onShow.
	 */
	short requestCounter;
	/**
	 * Page number last announced in a toast (see PageTitleRunnable).
	 */
	int pendingCount = 0;

	/**
	 * Category of the current market, or -1 when SecurityInfoTable has no entry (set in
	 * switchMarket).
	 */
	protected int columnIndex;
	/**
	 * Number of columns held in place; passed to both the list view and the adapter.
	 */
	protected int fixedColumnCount;
	protected ListColumnHolder headerHelper;


	/**
	 * Codes this screen subscribes to; returned by getCodes and matched against push reports in
	 * containsCode.
	 */
	List<Identifier> quoteItems;
	// 检查是否刷新
	protected boolean isRefreshing = false;
	protected int refreshCount = 0;
	/**
	 * Filled by collectQuotes and handed to the application as the stock list when a row is
	 * clicked.
	 */
	private List<Holding> selectedQuotes = new ArrayList<Holding>();
	/**
	 * active and canLoad must both be true for onResume to register a sort request.
	 */
	protected boolean active = true;
	protected boolean canLoad = true;
	protected ListStateListener stateListener;

	/**
	 * 当HQ数据下发时自动调用此方法更新数据表现
	 * 
	 * @param report
	 *            HQ数据，即Push到达时的报文
	 */
	@Override
	public final void deliver(MainPushReport report) {
		// Pushes are ignored until an adapter exists and holds a data set; the row refresh goes
		// through runOnUiThread so the views change on the UI thread.
		if (adapter != null) {
			if (adapter.getDataSet() == null) {
				return;
			}
			this.runOnUiThread(new RowsRefreshRunnable(this, report));
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Any exception raised while restoring state is printed and swallowed instead of ending
		// the activity.
		try {
			super.onRestoreInstanceState(savedInstanceState);
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
	}

	@Override
	public final List<Identifier> getCodes() {
		// Part of the Subscriber contract; may return null when no codes are set.
		return this.quoteItems;
	}

	/**
	 * 获得请求报文的请求号
	 */
	protected final short onShow() {
		// The counter wraps modulo 499. Starting at 0 the first call returns 1, and 498 + 1 wraps
		// to 0, so values stay within 0..498.
		this.requestCounter = (short) ((short) (requestCounter + 1) % 499);
		return this.requestCounter;
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		// setContentView in onWellebexCreate triggers this, so listView is bound before the rest
		// of onWellebexCreate uses it. A layout without R.id.HList fails here at once.
		listView = (PullHListView) this.findViewById(R.id.HList);
		if (listView == null) {
			throw new RuntimeException(
					"Your content must have a ListView or a HListView whose id attribute is 'android.R.id.list' or 'R.id.HList'");
		}
		listView.setOnItemClickListener(this.headerItemClickListenerDelegate);
		this.listContainer = (LinearLayout) findViewById(R.id.list);
		contentLayout = (LinearLayout) findViewById(R.id.content);
	}

	public final int getPageCount() {
		return pageCount;
	}

	/**
	 * The long-press menu of a row (the list is registered for it in onWellebexCreate), with the
	 * item ids that onContextItemSelected answers. Items 1 (time-sharing, "1-6-2", which nothing
	 * registers) and 3 (no action) are left out.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.add(0, 2, 0, R.string.stock_detail_activity_title);
		menu.add(0, 4, 0, R.string.mt_MingXi);
		menu.add(0, 5, 0, R.string.mt_F10);
		menu.add(0, 6, 0, "添加自选");
		menu.add(0, 7, 0, "删除自选");
		menu.add(0, 8, 0, "资金流");
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// A menu not raised from an adapter view has no AdapterContextMenuInfo; returning false
		// leaves it to other handlers.
		AdapterView.AdapterContextMenuInfo info = null;
		try {
			info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		} catch (ClassCastException e1) {
			return false;
		}

		String message = "";
		Holding holding = new Holding();
		// Field 1 is the code text. Fields 2 and 49 are parsed and divided by 1000, so "12340"
		// becomes 12.34. A parse failure skips the remaining price setters.
		ResponseMessage response = (ResponseMessage) adapter
				.getItem(info.position);
		holding.setProduct(response.getKey());
		holding.setStockCode(response.getFieldText((byte) 1));
		try {
			holding.setCurrentPrice(Float.parseFloat(response.getFieldText((byte) 2)) / 1000.0f);
			holding.setBuyPrice(Float.parseFloat(response.getFieldText((byte) 49)) / 1000.0f);
		} catch (Exception e) {
		}

		switch (item.getItemId()) {
		case 1:
			ActivityNavigator.openTimeSharing(this, holding);
			return true;
		case 2:
			ActivityNavigator.openStockDetail(this, holding);
			return true;
		case 3:
			return true;
		case 4:
			ActivityNavigator.openTickDetail(this, holding);
			return true;
		case 5:
			ActivityNavigator.openF10Quote(this, holding);
			return true;
		case 6:
			// The toast is shown only when addFavorite returns true and the product is non-null;
			// otherwise the method returns without a message.
			if (WinnerApplication2.getInstance().getSettingsStore()
					.addFavorite(holding.getProduct()) && holding.getProduct() != null) {
				message = holding.getStockCode() + " 添加成功";
			} else {
				return true;
			}
			break;
		case 7:
			if (WinnerApplication2.getInstance().getSettingsStore()
					.removeFavorite(holding.getProduct()) && holding.getProduct() != null) {
				message = holding.getStockCode() + " 删除成功";
			} else {
				return true;
			}
			break;
		case 8:
			// Saves every row of the page app-wide before opening the screen for this holding.
			saveAllQuotes(holding);
			return true;
		default:
			return super.onContextItemSelected(item);
		}

		// Reached only from items 6 and 7 after a successful change.
		StringUtils.showToast(this, message);

		return true;
	}

	/**
	 * 保存当前页的所有标的
	 */
	private void saveAllQuotes(Holding holding) {
		// Takes the ResponseMessage at item 0 and walks its rows with select(i). Rows whose key
		// has subtype 0 are skipped. Prices are parsed as in onContextItemSelected.
		ResponseMessage rMsg = (ResponseMessage) adapter.getItem(0);
		ArrayList<Holding> _list = new ArrayList<Holding>();
		int count = rMsg.getCount();
		for (int i = 0; i < count; i++) {
			rMsg.select(i);
			Identifier identifier = rMsg.getKey();
			if (identifier.getSubtype() == 0) {
				continue;
			}
			Holding temp = new Holding();
			temp.setStockCode(rMsg.getFieldText((byte) 1));
			temp.setProduct(identifier);
			try {
				temp.setCurrentPrice(Float.parseFloat(rMsg.getFieldText((byte) 2)) / 1000.0f);
				temp.setBuyPrice(Float.parseFloat(rMsg.getFieldText((byte) 49)) / 1000.0f);
			} catch (Exception e) {
			}
			_list.add(temp);
		}
		WinnerApplication2.getInstance().setStockList(_list);
		ActivityNavigator.openStockDdeForActivity(this, holding);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.quote_index_activity);
		// The stored "list_size" preference replaces the default of 20 rows per page.
		pageCount = (short) getWinnerApplication().getPreferences().getInt("list_size");

		if (supportsContextMenu) {
			// Subclasses that clear supportsContextMenu must do so before this runs.
			registerForContextMenu(listView);
		}

		listView.disableTextFilter();
		// Ensure list view can perform keyboard functionality.
		listView.requestFocus();
		listView.requestFocusFromTouch();
		listView.setHeaderGray();
		listView.setTextColor2(StockColors.getColorById(R.color.quote_title_text_color));

		// initContent runs before initColumns, so any column arrays it fills are used for the
		// header and adapter.
		initContent();

		uiHandler.post(new ListRefreshRunnable(this));

		initColumns();

		if (loadOnStart) {
			// On the first create pageNavigator is still null, so the default PageNavigatorImpl is
			// installed.
			setDataSource(pageNavigator);
		}
	}

	/**
	 * A null navigator falls back to a PageNavigatorImpl bound to this activity.
	 */
	public final void setDataSource(ActionCallback pageNavigator) {
		this.pageNavigator = pageNavigator;
		if (this.pageNavigator == null) {
			listView.setScrollListener(new PageNavigatorImpl(this));
		} else {
			listView.setScrollListener(this.pageNavigator);
		}
	}

	/**
	 * Each call creates a new adapter, so rows shown before are replaced until the next response.
	 */
	protected final void initColumns() {
		columnNameMap.clear();
		sortColumnName = "";
		// 初始化列的名
		if (columnIds != null) {
			for (int i = 0; i < columnIds.length; i++) {
				if (columnIds[i] != -1) {
					columnNameMap.put(columnIds[i], columnTitles[i]);
				}
			}
		}

		// 排序列 字段
		if (columnNameMap.get(sortId) != null) {
			sortColumnName = columnNameMap.get(sortId);
		}
		// 设置固定列
		listView.setColumnCount(fixedColumnCount);
		// 设置列表头
		listView.setTitles(columnTitles, columnIds, new TitleTabClickListener(this));

		// 创建适配器
		adapter = new StockTableAdapter(this, columnFormats, fixedColumnCount);
		// 把适配器赋予listView
		listView.setAdapter(adapter);

		// A 6.67dp padding is converted to pixels and applied on both sides.
		int padding = (int) StringUtils.dip2px(6.67f);
		listView.setHorizontalPadding(padding, padding);
	}

	/**
	 * 请求数据方法
	 */
	public void requestData() {
		// Deregisters the sort request registered in onResume before a new one is sent.
		ConnectionManager.removeCallback(sortRequest);
		// With no market and no explicit codes there is nothing to ask for, so the table is
		// emptied and the adapter notified on the UI thread.
		if (markedId == -1 && (quoteList == null || quoteList.size() == 0)) {
			if (adapter != null) {
				adapter.setRowCount(0);
				runOnUiThread(new BaseHListAdapterNotifyRunnable(this));
			}
			return;
		}
		// 请求列表头的数据 并把请求号传入
		requestId = TradeRequests.sendSortRequest(markedId, listType, (short) (pageCount + 1), sortId, sortOrder, columnTypes, quoteList, uiHandler);

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (active && canLoad) {
			// The request carries the same parameters as requestData plus a fresh request number
			// from onShow.
			sortRequest = new BaseSortRequest(markedId, listType, (short) (pageCount + 1), sortId, sortOrder, columnTypes, quoteList, uiHandler, onShow());
			ConnectionManager.addCallback(sortRequest);
		}
		PushManager.add(this);

	}

	@Override
	protected void onPause() {
		if (sortRequest != null) {
			ConnectionManager.removeCallback(sortRequest);
		}
		super.onPause();
		PushManager.remove(this);

	}

	protected static void onPreLoad() {
	}

	protected static void onPostLoad() {
	}

	protected static void onInitData() {
	}

	protected abstract void initContent();

	protected void onListLoaded() {
	}

	protected void onRequestDone() {
	}

	/**
	 * 更新是否有上下页
	 */
	protected final int updateHasMore(int rowCount) {
		// With pageCount 20, a reply of 21 rows sets hasNextPage and returns 20. A reply of 15
		// rows clears hasNextPage and returns 15. hasPrevPage is true whenever startPos is not 0.
		if (rowCount == pageCount + 1) {
			hasNextPage = true;
			rowCount = pageCount;
		} else {
			hasNextPage = false;
		}
		if (startPos == 0) {
			hasPrevPage = false;
		} else {
			hasPrevPage = true;
		}
		return rowCount;
	}

	/**
	 * 界面切换
	 */
	public void switchMarket(int menuId, String title) {
		this.title = title;
		markedId = menuId;
		listType = 0;
		// 设置当前 上一页位置 0
		startPos = 0;
		pageCount = 20;
		columnIndex = -1;
		SecurityInfoTable.getInstance();
		IndexItem item = SecurityInfoTable.getInfo(markedId);
		if (item != null) {
			columnIndex = item.category;
		}
		// buildTitle also updates the sort column header, so it is called here and not just read.
		setCustomeTitle(buildTitle());

		requestData();

	}

	/**
	 * Rebuilds selectedQuotes from the first count rows, with the same field parsing as the
	 * context menu.
	 */
	protected final void collectQuotes(ResponseMessage rMsg, int count) {
		selectedQuotes.clear();
		for (int i = 0; i < count; i++) {
			rMsg.select(i);
			Holding temp = new Holding();
			temp.setStockCode(rMsg.getFieldText((byte) 1));
			temp.setProduct(rMsg.getKey());
			try {
				temp.setCurrentPrice(Float.parseFloat(rMsg.getFieldText((byte) 2)) / 1000.0f);
				temp.setBuyPrice(Float.parseFloat(rMsg.getFieldText((byte) 49)) / 1000.0f);
			} catch (Exception e) {
			}
			selectedQuotes.add(temp);
		}
	}

	/**
	 * 排序的时候调用
	 */
	protected final void sortAscending() {
		// buildTitle shows ↑ for order 0 and ↓ for any other value.
		sortOrder = 0;
		requestData();
	}

	protected void onListItemClick(ListView listView2, View view,
			int position, long id) {
		Holding holding = new Holding();
		if (adapter == null) {
			return;
		}
		// The row id is used as the adapter position; items that are not ResponseMessage rows are
		// ignored.
		if (!(this.adapter.getItem((int) id) instanceof ResponseMessage)) {
			return;
		}
		ResponseMessage response = (ResponseMessage) adapter
				.getItem((int) id);
		holding.setProduct(response.getKey());
		holding.setStockCode(response.getFieldText((byte) 1));

		// The list gathered by collectQuotes is handed over along with the clicked holding.
		WinnerApplication2.getInstance().setStockList(selectedQuotes);
		ActivityNavigator.openStockDetail(this, holding);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return buildTitle();
	}

	/**
	 * Also writes the sort column name into header column titleColumn. For sortId 0 it writes the
	 * plain name directly; otherwise it appends the arrow and posts the change to the UI thread,
	 * so "Name" with sortOrder 1 becomes "Name↓". Never returns null.
	 */
	protected String buildTitle() {
		String sortFlag = "↓";
		if (sortOrder == 0) {
			sortFlag = "↑";
		}
		if (sortId == 0) {
			if (sortColumnName != null && sortColumnName.trim().length() != 0) {
				listView.setColumnText(titleColumn, sortColumnName);
			}
		} else {
			if (sortColumnName != null && sortColumnName.trim().length() != 0) {

				listView.setColumnTextOnUi(titleColumn, sortColumnName + sortFlag);

			}
		}
		if (this.title == null) {
			title = "";
		}
		return title;
	}

	/**
	 * The grid and dialog are created on the first call and reused afterwards; each call replaces
	 * the grid adapter with the given items in three columns. Call this before setMoreMenuOffset,
	 * showMoreMenuDialog or dismissMoreMenuDialog, which use the dialog.
	 */
	public final void showMoreMenu(ContextMenuItem[] items) {
		if (moreMenuDialog == null) {
			GridView moreMenu = (GridView) LayoutInflater.from(this).inflate(R.layout.winner_moremenu, null);
			this.moreMenuGrid = moreMenu;
			moreMenuGrid.setOnItemClickListener(moreMenuItemClickListener);
			moreMenuDialog = createMenuDialog(moreMenuGrid);
		}
		ArrayList<ContextMenuItem> _items = new ArrayList<ContextMenuItem>();
		for (int i = 0; i < items.length; i++) {
			_items.add(items[i]);
		}
		MenuButtonAdapter mAdapter = new MenuButtonAdapter(
				getApplicationContext(), _items);
		mAdapter.setItemClickListener(new ItemClickCallbackImpl(this));

		moreMenuGrid.setAdapter(mAdapter);
		moreMenuGrid.setNumColumns(3);
	}

	/**
	 * Pins the dialog to the top of the window and moves it down by offsetY.
	 */
	public final void setMoreMenuOffset(int offsetY) {
		moreMenuDialog.getWindow().getAttributes().gravity = Gravity.TOP;
		moreMenuDialog.getWindow().getAttributes().y = offsetY;
	}

	protected final void dismissMoreMenuDialog() {
		moreMenuDialog.dismiss();
	}

	public final void showMoreMenuDialog() {
		moreMenuDialog.show();
	}

	/**
	 * 推送报文是否包含当前订阅的某个代码
	 */
	static boolean containsCode(AbstractBaseHListActivity activity, MainPushReport report) {
		// Returns false for a null or empty code list, and true as soon as the report contains any
		// one code.
		if (activity.quoteItems != null && activity.quoteItems.size() > 0) {
			for (int i = 0; i < activity.quoteItems.size(); i++) {
				if (report.contains(activity.quoteItems.get(i))) {
					return true;
				}
			}
		}
		return false;
	}

	private AdapterView.OnItemClickListener moreMenuItemClickListener = new ListItemClickListener(this);

	/**
	 * Created lazily by showMoreMenu together with moreMenuDialog.
	 */
	private GridView moreMenuGrid;
	private Dialog moreMenuDialog;
}
