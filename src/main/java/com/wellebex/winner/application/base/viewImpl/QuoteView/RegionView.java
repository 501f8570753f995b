/*
 * Shows a list of sector blocks and, after a block row is tapped, that block's member securities.
 * Two request methods feed the list, chosen by sortMode. Each clears the adapter, replaces the
 * registered sortFilter and sends a sort request for regionKey, and each also sends a
 * minute-history request for the fixed requestKey through sendRegionRequest. onResume decides from
 * the bundle what to load or, after a row tap, only resends that minute-history request. onPause
 * unregisters the filter, stops the clock task and clears the shared selectedBlockReport.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.wellebex.protocol.Identifier;
import com.wellebex.a.c.a.a.indicator.ResponseMessage;
import com.wellebex.a.c.a.a.indicator.StockMinuteHistoryReport;
import com.wellebex.winner.application.base.viewImpl.AbstractBaseHListView;
import com.wellebex.winner.application.hsactivity.quote.main.view.MainQuoteExpandList;
import com.wellebex.winner.application.hsactivity.quote.sort.BaseSortRequest;
import com.wellebex.winner.application.hsactivity.quote.sort.QuoteSortRequest;
import com.wellebex.winner.application.manager.page.TitleBarManager;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * 板块详细信息视图
 *
 */
public class RegionView extends AbstractBaseHListView {

	protected String marketName;
	
	/**
	 * Set after a block row tap; while true, onResume only resends the minute-history request.
	 * Only clearPendingRequest resets it in this class.
	 */
	boolean pendingRequest;
	
	/**
	 * Block key sent with every sort request. It is set from the bundle's market_type in onResume
	 * or from a tapped row in applyColumnsAndRequest, and stays null before either.
	 */
	private Identifier regionKey;
	
	/**
	 * 排序方式
	 * 
	 */
 	private byte sortMode = 0;
	
	/**
	 * Copied into requestCode when a block is opened; nothing in this class changes it.
	 */
	private short sortField = 3840;
	
	
	private int pageSize3 = 5;
	ArrayList<String> regionNames = new ArrayList<String>();

	/**
	 * “其他”标记的显示文字
	 */
	private String otherLabel = "其他";

	private HashMap<String, String> regionCache = new HashMap<String, String>();
	
	
	/**
	 * Fixed security sent by sendRegionRequest, independent of regionKey.
	 */
	protected Identifier requestKey = new Identifier("1A0001", 4352);
	
	public RegionView(Context context, String viewName, Bundle bundle) {
		super(context, viewName, bundle);	

		// 初始化自定义View
		initView();
	}

	@Override
	public final void initView() {
		super.initView();
		SimpleDateFormat outputFormat = new SimpleDateFormat("MM-dd HH:mm");
		outputFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
	}
	
	@Override
	protected final void setupContent() {
		columnTitles = new String[] {"板块名称", "加权涨跌", "领涨股", "领涨幅", "领跌股", 
				"领跌幅"};
		columnIds = new int[] { -1, 10057, -1, -1, -1, -1 };
		sortFieldId = -1;
		fieldTypes = new byte[] { 113, 112, 116,
				108, 110, 119,
				109, 111, 115, 114
		};
		fieldFlags = new byte[] {  36, -1, 35, 42, 38, 48, 39
		};
		// sortColumn must point at the column whose id is sortFieldId: columnIds[1] is 10057, so
		// sortColumn is 1.
		sortFieldId = 10057;
		sortColumn = 1;
		visible = false;
				
	}
	
	@Override
	protected final void requestData() {
		// sortMode is only ever set to 0 or 1, by the two request methods themselves.
		if (sortMode == 0) {
			requestSortAscending();
		} else if (sortMode == 1) {
			requestSortDescending();
		}

	}
	
	/**
	 * Moves the shared calendar one second ahead and posts a fresh RegionTimeUpdateTask one second
	 * later; the previous task is removed first, so only one tick is pending.
	 */
	protected final void scheduleClock(Date date) {
		calendar.setTime(date);
		calendar.add(Calendar.MILLISECOND, 1000);

		if (clockTask != null) {
			handler3.removeCallbacks(clockTask);
		}
		clockTask = new RegionTimeUpdateTask(this);
		handler3.postDelayed(clockTask, 1000);

	}
	
	@Override
	public void onResume() {
		Log.e("test", "test");
		// After a row tap the view already shows block members, so the bundle-driven setup below
		// is skipped.
		if (pendingRequest) {
			sendRegionRequest();
			return;
		}
		int marketType = bundle.getInt("index",-1);
		// An index and a shared block report are both needed; the report row at that index is
		// selected and opened.
		if (marketType != -1 && MainQuoteExpandList.selectedBlockReport != null) {
			sortMode = 0;
			MainQuoteExpandList.selectedBlockReport.select(marketType);
			applyColumnsAndRequest(MainQuoteExpandList.selectedBlockReport);
		}
		int mCode = -1;
		String marketName = "";
		// Any failure, such as a missing market_type whose toString throws, keeps mCode at -1.
		try {
			if (bundle != null)
				mCode = Integer.valueOf(bundle.get("market_type").toString());
		} catch (Exception e) {
			// 市场类型无法解析时保持 -1
		}
		marketName = bundle.getString("market_name");

		// A block code and name from the bundle replace regionKey with an empty-code key of that
		// type and load that block.
		if (mCode != -1 && marketName != null) {
			requestCode = mCode;
			regionKey = new Identifier("", mCode);
			loadPage(requestCode, marketName);
		}
		sendRegionRequest();
	}
	
	/**
	 * Sends a minute-history request for requestKey, with replies going to handler3.
	 */
	private void sendRegionRequest() {
		StockMinuteHistoryReport request = new StockMinuteHistoryReport();
		request.update(requestKey);
		ConnectionManager.sendOnMainChannel(request, handler3);	
	}

	@Override
	public void onPause() {
		// Unregisters the current sort filter and stops the clock; clearing selectedBlockReport
		// makes a later onResume ignore the bundle index.
		if (sortFilter != null) {
			ConnectionManager.removeCallback(sortFilter);
		}
		if (clockTask != null) {
			handler3.removeCallbacks(clockTask);
		}
		MainQuoteExpandList.selectedBlockReport = null;
	}

	@Override
	protected final void onItemClick(ListView parent, View v, int position, long id) {
		// Rows that are not ResponseMessage are ignored; only function id 5018 rows drill into a
		// block, and other rows go to the base handling.
		if(this.adapter.getItem(position) instanceof ResponseMessage){
			ResponseMessage message = (ResponseMessage) this.adapter.getItem(position);
			int subCode = message.getFunctionId();
			if (subCode == 5018) {
				applyColumnsAndRequest(message);
				
				StockMinuteHistoryReport request = new StockMinuteHistoryReport();
				request.update(requestKey);
				ConnectionManager.sendOnMainChannel(request, handler3);	
				// Marks the drill-down so the next onResume does not reload from the bundle.
				pendingRequest = true;
				return;
			}
			super.onItemClick(parent, v, position, id);
		}
	}

	public final boolean hasPendingRequest() {
		return pendingRequest;
	}

	public final void clearPendingRequest() {
		pendingRequest = false;
	}

	/**
	 * Switches to stock columns (14 titles, 14 ids) and resets to the first page of 20. The title
	 * comes from field 113 and the key from field 114 plus the row's own type. Then a
	 * descending sort is requested.
	 */
	private void applyColumnsAndRequest(ResponseMessage response) {
		columnTitles = new String[]{"证券名称", "最新", "涨跌", "涨幅", "昨收",
				"成交量", "成交额", "最高", "最低","振幅","量比","换手",
				"市盈","市净率"};
		columnIds = new int[] {-1, 10049, 10050, 10057,
				10059, 10051, 10067, 10053,
				10054, 10070, 10060,10122,-1,-1};
		fieldTypes = new byte[] { 1, 49, 2, 
				50, 14, 12,51,47,
				48,7,40,41,
				8,3, 93, 72
				};
		fieldFlags = new byte[] { 0, 1, 2,
				3, 4, 5,
				6, 7, 22,
				23,10,13,
				12,15,16 };
		sortFieldId = 10057;
		sortColumn = 3;
		sortOrder = 1;
		// Columns are rebuilt from the new arrays before any rows arrive.
		refreshColumns();

		// The sort request uses sortField (3840) as its code, not the block's own type.
		requestCode = sortField;
		
		// 显示的标题
		sortFieldName = response.getFieldText((byte) 113);
		
		startIndex = 0;
		pageIndex = 0;
		pageSize = 20;
		
		// 更新标题栏
		String title = updateSortHeader();
		TitleBarManager.getInstance().setTitle(title);
		
		regionKey = new Identifier(response.getFieldText((byte) 114), response.getKey().getTypeBits());

		requestSortDescending();
		
	}
	
	private void requestSortAscending() {
		sortMode = 0;

		// Drops the previous filter and empties the table, so rows of the earlier request are not
		// shown while the new one is pending.
		ConnectionManager.removeCallback(sortFilter);
		this.adapter.setRowCount(0);
		this.adapter.notifyDataSetChanged();

		// Asks for pageSize + 1 rows, e.g. 21 for a page of 20. The returned handle and a new
		// QuoteSortRequest with a fresh id become the current request and filter.
		requestHandle = TradeRequests.requestSort(requestCode, startIndex, (short)(pageSize + 1), sortOrder, 
    			fieldTypes, regionKey, handler);

		sortFilter = new QuoteSortRequest(requestCode, startIndex, (short)(pageSize + 1), sortOrder, 
    			fieldTypes, regionKey, handler, nextRequestId());
		sendRegionRequest();
	}
	
	private void requestSortDescending() {
		sortMode = 1;

		ConnectionManager.removeCallback(sortFilter);
		this.adapter.setRowCount(0);
		this.adapter.notifyDataSetChanged();

		// Same steps as requestSortAscending, but the sort field id is also passed, and the filter
		// is a BaseSortRequest with the extra code 5009.
		requestHandle = TradeRequests.requestSort(requestCode, startIndex, (short) (pageSize + 1), 
    			sortFieldId, sortOrder, fieldTypes, regionKey, handler);

		sortFilter = new BaseSortRequest(requestCode, startIndex, (short) (pageSize + 1), 
				sortFieldId, sortOrder, fieldTypes, regionKey, handler, nextRequestId(), 5009);

		sendRegionRequest();
	}

	@Override
	protected final void loadPage(int marketCode, String marketName) {
		// sortMode 1 means the member columns from applyColumnsAndRequest are active; they are
		// swapped back to the block columns of setupContent and requestSortAscending runs before
		// the base class loads the page.
		if (sortMode == 1) {
			setupContent();
			refreshColumns();
			requestSortAscending();
		}
		super.loadPage(marketCode, marketName);
	}
	
	/**
	 * These field initializers run after the superclass constructor returns but before the
	 * constructor body calls initView.
	 */
	Calendar calendar = Calendar.getInstance();

	/**
	 * Receives replies to sendRegionRequest, and is also the handler that clock ticks are posted
	 * on.
	 */
	public Handler handler3 = new RegionHandler(this);

	private Runnable clockTask;

	/**
	 * Receives the trading-day reply (306) asked for after the server time came in.
	 */
	Handler tradeDayHandler = new RegionHandler(this);

	/**
	 * Closes the host's loading indicator (shown by the main screen while a reply is awaited).
	 */
	static void dismissLoading(RegionView view) {
		if (view.context instanceof HsMainActivity) {
			((HsMainActivity) view.context).dismissLoading();
		}
	}

}
