package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.indicator.TradeTick;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StockColors;

/**
 * 成交明细面板：标题“明细”加上最近一页逐笔成交。Tapping the title opens the full tick screen. The host
 * hands a page of ticks (reply 1539) in through updateTick; pushed statistics then add rows
 * through updateDetail. The handler set here is the host's UI handler.
 */
public class ChengjiaomingxiLayout extends LinearLayout {

	Holding stockInfo;
	ListView detailListView;
	Handler handler;

	public ChengjiaomingxiLayout(Context context) {
		super(context);
		initView(context);
	}

	public ChengjiaomingxiLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		setOrientation(VERTICAL);
		TextView title = new TextView(context);
		title.setText("明细");
		title.setGravity(Gravity.CENTER);
		title.setTextColor(StockColors.colorDarkText);
		int padding = (int) (6 * getResources().getDisplayMetrics().density);
		title.setPadding(padding, padding, padding, padding);
		title.setOnClickListener(new ChengjiaomingxiClickListener(this));
		addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		detailListView = new ListView(context);
		detailListView.setDivider(null);
		// a height of its own, as the five-price panel beside it has: the tab holding it wraps its content
		addView(detailListView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (260 * getResources().getDisplayMetrics().density)));
	}

	public final void setStock(Holding stock) {
		this.stockInfo = stock;
	}

	public final void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * Replaces the rows with a page of ticks, on the UI thread.
	 */
	public final void updateTick(TradeTick tick, Holding stock) {
		post(new ChengjiaomingxiAdapterTask(this, tick, stock));
	}

	/**
	 * Adds the trade a pushed quote carries as a new top row, on the UI thread.
	 */
	public final void updateDetail(QuoteStatistics quote) {
		post(new ChengjiaomingxiRefreshTask(this, quote));
	}

	static void refreshLayout(ChengjiaomingxiLayout layout) {
		layout.requestLayout();
		layout.invalidate();
	}
}
