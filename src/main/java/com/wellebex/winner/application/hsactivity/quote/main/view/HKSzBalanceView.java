/*
 * Shows balance and limit text for the identifiers "HK2SZ" and, depending on a preference,
 * "SZ2HK". initStocks reads "show_shengutong_quote" and must run before initViews, which uses that
 * value to pick the layout. subscribeQuote requests a snapshot into dataHandler and registers for
 * push. deliver and deliverBalance both pass QuoteStatistics data to dispatchBalance, which posts
 * the text updates to the UI thread.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.protocol.Identifier;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.push.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 港股通深股通信息视图
 */
public class HKSzBalanceView extends LinearLayout implements Subscriber {
	private ArrayList<Identifier> stocks;
	/**
	 * A zero-length array used only as the monitor in deliver.
	 */
	private byte[] lock = new byte[0];




	TextView huguBalanceView;
	TextView huguLimitView;
	TextView gangguBalanceView;
	TextView gangguLimitView;
	
	/**
	 * Stays empty until initStocks reads the preference.
	 */
	private String showShengutong = "";
	
	private Handler dataHandler = new HKSzBalanceMessageHandler(this);
	
	Context context;

	/**
	 * Calls dispatchBalance directly, outside the lock that deliver takes.
	 */
	static void deliverBalance(HKSzBalanceView view, QuoteStatistics aBalance) {
		view.dispatchBalance(aBalance);
	}
	
	public HKSzBalanceView(Context context,AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initStocks();
		initViews();
	}
	
	public HKSzBalanceView(Context context) {
		super(context);
		this.context = context;
		initStocks();
		initViews();
	}
	
	private void initViews() {
		// A value without "0" inflates the full layout with both pairs. Otherwise only the ganggu
		// views are bound, and the hugu fields stay null.
		if (!showShengutong.contains("0")) {
			LayoutInflater.from(context).inflate(R.layout.hk_sz_balance_layout, this);
			
			huguBalanceView = (TextView) findViewById(R.id.hugu_balance);
			huguLimitView = (TextView) findViewById(R.id.hugu_limit);
			
			
			gangguBalanceView = (TextView) findViewById(R.id.ganggu_balance);
			gangguLimitView = (TextView) findViewById(R.id.ganggu_limit);
		}else{
			LayoutInflater.from(context).inflate(R.layout.hk_sz_balance_layout_hk, this);
			
			gangguBalanceView = (TextView) findViewById(R.id.ganggu_balance);
			gangguLimitView = (TextView) findViewById(R.id.ganggu_limit);
		}

	}
	
	private void initStocks() {
		stocks  = new ArrayList<Identifier>(); 
		
		Identifier hgtStock = new Identifier("HK2SZ", 9985);
		Identifier sgtStock = new Identifier("SZ2HK", 9985);
		
		showShengutong = WinnerApplication2.getInstance().getPreferences().getString("show_shengutong_quote");
		// The same test as initViews, so SZ2HK is listed only when the full layout is inflated.
		// HK2SZ is always listed.
		if (!showShengutong.contains("0")) {
			stocks.add(sgtStock);
		}
		stocks.add(hgtStock);
	}

	
	public final void subscribeQuote() {
		TradeRequests.requestStockListData(
				stocks, dataHandler);
		// Nothing in this class removes the view again; HkSzMainView.stopRefresh does that.
		PushManager.add(this);
	}

	@Override
	public final void deliver(MainPushReport aReport) {
		synchronized (lock) {
			// Every report pushed here must be a QuoteStatistics, or the cast throws
			// ClassCastException.
			dispatchBalance((QuoteStatistics)aReport);
		}
	}

	@Override
	public final List<Identifier> getCodes() {
		return stocks;
	}
	
	/**
	 * Stocks the report has no data for are skipped, because load returns false for them. The "" +
	 * turns each formatted key into a String. View.post queues the text change on the UI thread.
	 */
	private void dispatchBalance(QuoteStatistics aBalance) {
		for (int i = 0; i < stocks.size(); i++) {
			Identifier stock = (stocks.get(i));
			if (aBalance.load(stock)) {

				String bidKey =   "" + aBalance.formatBidKey();
				String askKey = "" + aBalance.formatAskKey();
				// HK2SZ goes to the secondary updater and SZ2HK to the text updater, both given
				// askKey first and then bidKey.
				if (stock.getCode().equals("HK2SZ")) {
					this.post(new HKSzBalanceSecondaryUpdater(this, askKey, bidKey));
				} else if (stock.getCode().equals("SZ2HK")) {
					this.post(new HKSzBalanceTextUpdater(this, askKey, bidKey));
				}
			}
		}
	}
}
