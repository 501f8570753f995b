/*
 * Holdings tab page that lists the account's positions, shows money figures in an optional
 * flipper, and offers four actions on each row. Each focus clears the records and request ids,
 * then sends a holding query through responseHandler; hiding the page drops queued messages. The
 * detail action opens a dialog at once. Any other action is stored in actionType and a stock
 * lookup is sent; the located stock then goes through handleMenuAction to a trade function, a
 * special trade page or the shared trade callback. Positions feed subtractPendingValue for the
 * total market value.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.protocol.Identifier;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.DetailWindowDialog;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.model.HoldingRecord;
import com.wellebex.winner.trade.result.TradeResult;
import com.wellebex.winner.trade.views.listview.ListItemClickListener;
import com.wellebex.winner.trade.views.listview.SubItem;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.winner.trade2.TradeCallback;
import com.wellebex.winner.trade2.TradeRouter;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.PointFlipper;
import com.wellebex.winner.views.tab.PageEventListener;
import com.wellebex.winner.views.tab.TabPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class TradeStockHoldPage extends TabPage {
	/**
	 * Static, so it is shared by every instance and is overwritten from TradeRouter.listener each
	 * time onCreatePage runs. handleMenuAction calls it for actionType 3.
	 */
	public static TradeCallback tradeCallback;

	protected TradeQueryDataSource queryDataSource;
	protected TitleListView titleList;
	protected DetailWindowDialog detailDialog;
	
	protected TitleListAdapter listAdapter;
	protected HoldMoneyAdapter moneyAdapter;

	/**
	 * Cleared at each focus before the holding query is sent again.
	 */
	protected List<HoldingRecord> holdingRecords = new ArrayList<HoldingRecord>(3);
	TradeResult tradeResult;
	Holding selectedStock = new Holding();
	/**
	 * subtractPendingValue removes the value of every entry from totalMarketValue.
	 */
	HashMap<String, StockPosition> positions = new HashMap<String, StockPosition>();
	
	ArrayList<Identifier> products = new ArrayList<Identifier>();
	protected MultiRecordResponse response;
	private PointFlipper moneyFlipper;

	/**
	 * The row action waiting for the stock lookup: 0 and 1 map to function ids 1-21-4-1 and
	 * 1-21-4-2, and 3 goes to tradeCallback. Index 2 never lands here because onRowAction returns
	 * first.
	 */
	private int actionType = 0;

	protected List<SubItem> menuItems;
	Context hostContext;
	
	double totalMarketValue = 0;
	double totalCost = 0;
	boolean dataLoaded = false;
	/**
	 * Cleared both on focus and when the page is hidden.
	 */
	HashSet<Integer> requestIds = new HashSet<Integer>();
	protected ResponseHandler responseHandler = new HoldPageHandler(this);
	int mode = 0;
	protected ListItemClickListener itemListener = new HoldItemClickListener(this);
	/**
	 * Where the holdings list was last scrolled to: its first visible row and that row's top offset.
	 */
	int scrollPosition;
	int scrollOffset;
	
	public TradeStockHoldPage(Context context, PageEventListener l) {
		super(context, l);
		this.hostContext = context;
	}

	/**
	 * Sets dataLoaded and always returns true, so a call can stand inside a boolean expression.
	 */
	static boolean markDataLoaded(TradeStockHoldPage page) {
		page.dataLoaded = true;
		return true;
	}
		
	/**
	 * With no account info the page does not activate and no menu is built. The entries are added
	 * in the index order that onRowAction reads: 0 buy, 1 sell, 2 detail, 3 quote.
	 */
	protected final boolean shouldActivate() {
		if(WinnerApplication2.getInstance().getConnectionManager().getAccountInfo() == null) return false;
		menuItems = new ArrayList<SubItem>(3);
		menuItems.add(new SubItem("买入", getResources().getColor(R.color.title_bg_red),
				getResources().getDrawable(R.drawable.t_list_menu_buy)));
		menuItems.add(new SubItem("卖出", getResources().getColor(R.color.title_bg_green),
				getResources().getDrawable(R.drawable.t_list_menu_sell)));
		menuItems.add(new SubItem("详情", getResources().getColor(R.color.product_store_text_gray),
				getResources().getDrawable(R.drawable.t_list_menu_detail)));
		menuItems.add(new SubItem("行情", getResources().getColor(R.color.product_store_text_blue),
				getResources().getDrawable(R.drawable.t_list_menu_quote)));
		return true;
	}
		
	public void onCreatePage() {
		queryDataSource = TradeFactory.createQueryPage("");
		inflateLayout();
		titleList = (TitleListView) findViewById(R.id.trade_titlelist);
		moneyFlipper = (PointFlipper) findViewById(R.id.trade_hold_money);
		// The flipper is optional in the layout; without it moneyAdapter stays null.
		if(moneyFlipper != null) {
			moneyFlipper.setDotColor(getResources().getColor(R.color.colorfull_bg_textcolor));
			moneyAdapter = new HoldMoneyAdapter(getContext());
			moneyFlipper.setAdapter(moneyAdapter);
		}
		
		listAdapter = new TitleListAdapter(getContext());
		titleList.setAdapter(listAdapter);
		titleList.setFilter(itemListener);

		tradeCallback =	 TradeRouter.listener;
	}

	/**
	 * An override may inflate another layout, but that layout must contain trade_titlelist because
	 * onCreatePage uses it without a null check.
	 */
	protected void inflateLayout() {
		inflate(getContext(), R.layout.trade_hold_tabpage, this);
	}

	protected void requestHoldings() {
		AccountInfo accountInfo = WinnerApplication2.getInstance().getConnectionManager().getAccountInfo();
		
		// Uses the account without a null check and relies on shouldActivate having found one.
		TradeRequests.sendHoldingQuery(responseHandler, null, accountInfo.isCategoryThree());
	}

	protected final void onPageHidden() {
		super.onPageHidden();
		// Passing null drops every queued callback and message, so replies already posted are not
		// handled after the page is hidden.
		responseHandler.removeCallbacksAndMessages(null);
		requestIds.clear();
	}
	
	protected final boolean isPageReady() {
		responseHandler.removeCallbacksAndMessages(null);
		return super.isPageReady();
	}
	
	/**
	 * State is reset before the query goes out, so replies fill an empty list.
	 */
	protected final void requestPageFocus() {
		holdingRecords.clear();
		requestIds.clear();
		dataLoaded = false;
		requestHoldings();
	}
	
	protected void onRowAction(int rowNumber, int actionIndex) {
		// Moves the response cursor to this row, so the later stock_code reads in
		// requestStockQuery and handleMenuAction refer to it.
		response.setRowIndex(rowNumber);
		if(actionIndex == 2){
			if (detailDialog == null) {
				detailDialog = new DetailWindowDialog(getContext());
			}
			detailDialog.showDetailData(response, rowNumber);
			
			// The history-deal search button is added only when setting trade_hold_to_histroy_deal
			// is "1".
			if(WinnerApplication2.getInstance().getPreferences().getSetting("trade_hold_to_histroy_deal").equals("1")){
				Intent buttonIntent = new Intent();
				buttonIntent.putExtra("search_fuction_name", "历史成交明细");
				buttonIntent.putExtra("search_id", "1-21-4-12");
				buttonIntent.putExtra("search_code", response.getString("stock_code"));
				detailDialog.showSearchButton(buttonIntent);
			}
			detailDialog.show();
			return;
		} else {
			actionType = actionIndex;
			requestStockQuery();
		}
	}
	
	public void requestStockQuery() {
		// For the quote action hostContext must be an AbstractTradeActivity, otherwise this cast
		// fails.
		if(3 == actionType) {
			((AbstractTradeActivity) hostContext).showProgressDialog();
		}
		TradeRequests.sendStockQuery(responseHandler, 0, response.getString("stock_code"));
	}

	// Opens the page that belongs to the chosen menu entry for the selected holding
	static boolean handleMenuAction(TradeStockHoldPage page, int action) {
		Bundle bundle = new Bundle();
		bundle.putString("stock_code", page.response.getString("stock_code"));
		String functionId = "";
		// The action here is the located stock's product type. If its high byte masks to 7168 and
		// the action is not quote, this branch is taken. Example: 7180 & 0xff00 = 7168, so 7180
		// enters and, since it equals 7180, uses the 1-21-30-1 pages.
		if (7168 == (0xff00 & action) && page.actionType != 3) {
			String message;
			if (WinnerApplication2.getInstance().getFunctionRegistry().find("1-21-30") != null) {
				Intent intent = new Intent();
				// Other types in this range go to 1-21-30-10 for actionType 0 or 1-21-30-11 for
				// actionType 1, and return true even when no page matches.
				if (action != 7180) {
					intent.putExtra("stock_key", page.selectedStock);
					if (page.actionType == 0) {
						ActivityJumper.navigate(page.getContext(), "1-21-30-10", intent);
					} else if (page.actionType == 1) {
						ActivityJumper.navigate(page.getContext(), "1-21-30-11", intent);
					}
					return true;
				}
				if (WinnerApplication2.getInstance().getFunctionRegistry().find("1-21-30-1-1") != null) {
					intent.putExtra("stock_key", page.selectedStock);
					if (page.actionType == 0) {
						ActivityJumper.navigate(page.getContext(), "1-21-30-1-2", intent);
					} else if (page.actionType == 1) {
						ActivityJumper.navigate(page.getContext(), "1-21-30-1-3", intent);
					}
					return true;
				}
				// The toast is shown when function 1-21-30 exists but 1-21-30-1-1 does not.
				message = "本版本暂不支持优先股交易";
			} else {
				message = "本版本暂不支持股转交易";
			}
			StringUtils.showToast(message);
			return true;
		}
		// Outside the special branch the method returns false. Any actionType without a case
		// dispatches with an empty function id.
		switch (page.actionType) {
			case 0:
				functionId = "1-21-4-1";
				break;
			case 1:
				functionId = "1-21-4-2";
				break;
			case 3:
				// Quote clears the application's stock list and opens through the static
				// tradeCallback without dispatching an event.
				WinnerApplication2.getInstance().setStockList(null);
				tradeCallback.onOpen((AbstractTradeActivity) page.hostContext, page.selectedStock);
				return false;
			default:
				break;
		}
		page.dispatchEvent(functionId, bundle);
		return false;
	}

	// Removes the value of positions still waiting for a quote from the total market value
	static double subtractPendingValue(TradeStockHoldPage page) {
		// Each position with a known amount adds (current + business) × preClose. Example: 200 and
		// 100 at 5.0 add 1500, while a position still at -1 adds nothing.
		double pendingValue = 0.0;
		for (StockPosition position : page.positions.values()) {
			pendingValue += -1.0 != position.currentAmount
					? (position.currentAmount + position.businessAmount) * position.preClosePrice : 0.0;
		}
		// totalMarketValue is changed in place, so each call subtracts again.
		page.totalMarketValue -= pendingValue;
		return page.totalMarketValue;
	}
	
	/**
	 * The code lookup (217) has found the selected holding's stock: the menu action chosen on its
	 * row is carried out for it.
	 */
	final void onStockLocated(Holding stock) {
		// Stored first because handleMenuAction passes selectedStock to the page it opens.
		selectedStock = stock;
		handleMenuAction(this, stock.getProductType());
	}

	/**
	 * The holdings list scrolled: its first visible row is kept beside the offset.
	 */
	final void onListScrolled(int position, int top) {
		scrollPosition = position;
		scrollOffset = top;
	}

	public void onStockInfo(StockInfoRequest2 request) {
		return;
	}
}
