/*
 * Shows A-share and H-share price comparisons in a list. initView inflates the layout and adds a
 * non-selectable header with the column labels and a notice. It also wires the list listeners. It
 * requests the AH ratio only while the static ahRatio is still -1. onResume, onPageChanged and
 * onPageLoad store the sort and call requestQuotes. requestQuotes shows the loading indicator and
 * sends the list request, and its replies go to AHActivityHandler. buildItems pairs the two quote
 * lists by index into AhItems for the adapter.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.viewImpl.AbstractListView;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.quote.hk.AhAdapter;
import com.wellebex.winner.application.hsactivity.quote.hk.AhItem;
import com.wellebex.winner.application.hsactivity.quote.hk.AhItemView;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

//AH股比价
public class AHActivityView extends AbstractListView {
	/**
	 * Created on the first buildItems call and reused on later calls, so only its items change.
	 */
	protected AhAdapter adapter2;
	protected int pageFlag = 1;
	/**
	 * Makes the back and search buttons non-focusable once, on the first buildItems call.
	 */
	private boolean firstLoad = true;
	private int marketId;
	// 比价
	private List<AhItem> items;

	// AH行情比
	public static double ahRatio = -1;
	// 比价注释
	TextView noticeView;

	// 请求ID
	int requestId;
	// A股行情
	protected List<Holding> aShareQuotes = new ArrayList<Holding>();
	// H股行情
	protected List<Holding> hShareQuotes = new ArrayList<Holding>();

	private short sortType = 0;
	/**
	 * Copied from the inherited pageSize when the object is constructed. Later changes to pageSize
	 * do not reach it.
	 */
	private short requestCode = pageSize;

	public Handler refreshHandler = new AHActivityHandler(this);

	// 构造函数
	public AHActivityView(Context context, String s, Bundle bundle) {
		super(context, s, bundle);
		initView();
	}

	@Override
	public final void initView() {
		container = (LinearLayout) inflater.inflate(
				R.layout.quote_hk_ah_activity, null);
		super.initView();
		if (ahRatio == -1) {
			TradeRequests.requestAhRatio(refreshHandler);
		}
		View view = LayoutInflater.from(context).inflate(
				R.layout.quote_hk_ah_head, null);
		noticeView = (TextView) view.findViewById(R.id.yijia_notice);
		noticeView.setText("*注：比价=H股价*0.8563/A股价15分钟延迟行情");
		// 比价
		TextView yjJiaTextView = (TextView) view.findViewById(R.id.yijia_tv);
		yjJiaTextView.setText("比价");
		// H股
		TextView hStockTextView = (TextView) view.findViewById(R.id.h_tv);
		hStockTextView.setText("H股报价(港元)");
		// A股
		TextView aStockTextView = (TextView) view.findViewById(R.id.a_tv);
		aStockTextView.setText("A股报价(人民币)");
		// Added with isSelectable false, so the header row cannot be picked. It still takes list
		// position 0.
		getListView().addHeaderView(view, null, false);
		getListView().setHeaderDividersEnabled(true);
		// Requires the context to be an HsMainActivity. requestQuotes casts it in the same way.
		getListView().setOnCreateContextMenuListener((HsMainActivity) context);
		getListView().setTextFilterEnabled(false);
		getListView().requestFocus();
		getListView().requestFocusFromTouch();
		// 设置滚动监听
		getListView().setOnScrollListener(getScrollListener());
		// 设置键盘监听
		getListView().setOnKeyListener(getKeyListener());
		// 设置触屏监听
		getListView().setOnTouchListener(getTouchListener());
	}


	public void onResume() {
		super.onResume();
		requestQuotes(sortType);
	}

	private void requestQuotes(short sort) {
		((HsMainActivity)context).showLoading();
		// Keeps the request id returned for this request. The handler receives the response.
		requestId = TradeRequests.requestAhList(refreshHandler, sort,requestCode);
	}



	// 设置界面信息
	protected final void buildItems() {
		// Only the first build changes focusability. Later refreshes skip this step.
		if (firstLoad) {

			((ImageButton) findView(R.id.left_back_button)).setFocusable(false);
			((ImageButton) findView(R.id.search_button)).setFocusable(false);

			firstLoad = false;
		}
		if (adapter2 == null) {
			adapter2 = new AhAdapter(context);
		}
		int sCount = aShareQuotes.size();
		int hCount = hShareQuotes.size();
		// Pairs only as many rows as the shorter list holds. For example, 20 A quotes and 18 H
		// quotes give 18 items, and the two extra A quotes are dropped.
		int count = (sCount < hCount ? sCount : hCount);
		items = new ArrayList<AhItem>();
		// One AhItemView is reused for every item. It is handed each item in turn and is not added
		// to the list.
		AhItemView quoteItemView = new AhItemView(context);
		for (int i = 0; i < count; ++i) {
			AhItem item = new AhItem();
			item.bind(aShareQuotes.get(i), hShareQuotes.get(i));
			quoteItemView.setItem(item);
			items.add(item);
		}

		adapter2.setItems(items);
		setListAdapter(adapter2);
		// Scrolls to loadedCount, so the user stays near the same place after new data arrives.
		getListView().setSelection(loadedCount);
	}

	@Override
	protected final void onTimeout(long l) {
        // The value passed in is used as an adapter position. The detail screen opens for that
        // item's right-hand quote.
        Holding StockInfo = ((AhItem) adapter2.getItem( (int)l)).getRightQuote();

        ActivityNavigator.openStockDetail((Activity) context, StockInfo);
	}

	@Override
	protected final void onPageChanged(short sort) {
		// Remembered so that onResume sends the request again with the same sort.
		sortType = sort;
		requestQuotes(sort);
	}

	@Override
	protected final void onPageLoad(short sort) {
		sortType = sort;
		requestQuotes(sort);
	}

	@Override
	protected final int getHeaderCount() {
		return marketId;
	}
}
