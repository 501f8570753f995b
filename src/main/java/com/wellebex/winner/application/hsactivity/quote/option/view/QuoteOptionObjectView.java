package com.wellebex.winner.application.hsactivity.quote.option.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.protocol.Identifier;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.push.Subscriber;
import com.wellebex.winner.tools.StockColors;

import java.util.ArrayList;
import java.util.List;

/**
 * Header of the option T-quote: name and code of the underlying (标的物) with its latest price
 * and change. It starts from the holding it is bound to and, registered with PushManager, is kept
 * current by the pushes for that underlying.
 */
public class QuoteOptionObjectView extends LinearLayout implements Subscriber {

	private TextView nameView;
	private TextView priceView;
	private TextView ratioView;

	private Holding stock;

	public QuoteOptionObjectView(Context context) {
		super(context);
		initViews();
	}

	public QuoteOptionObjectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		inflate(getContext(), R.layout.quote_option_object_view, this);
		nameView = (TextView) findViewById(R.id.option_object_name);
		priceView = (TextView) findViewById(R.id.option_object_price);
		ratioView = (TextView) findViewById(R.id.option_object_ratio);
	}

	/**
	 * Shows the underlying as far as the holding knows it; the change stays "--" until the first
	 * push arrives.
	 */
	public final void bindStock(Holding stock) {
		this.stock = stock;
		String name = stock.getStockName();
		nameView.setText((name == null || name.length() == 0 ? "" : name + " ") + stock.getProductName());
		priceView.setText(stock.getFormattedPrice());
		ratioView.setText("--");
	}

	@Override
	public final List<Identifier> getCodes() {
		List<Identifier> codes = new ArrayList<Identifier>();
		if (stock != null && stock.getProduct() != null) {
			codes.add(stock.getProduct());
		}
		return codes;
	}

	/**
	 * Pushes for other codes are ignored. The texts are set on the UI thread.
	 */
	@Override
	public final void deliver(MainPushReport report) {
		if (stock == null || report == null || !report.load(stock.getProduct())) {
			return;
		}
		final String price = report.formatLastPrice();
		final String ratio = report.formatChangeRatio();
		final int color = StockColors.colorForChange(report.getLastPrice(), report.getPreClose());
		stock.setCurrentPrice(report.getLastPrice());
		post(new Runnable() {
			@Override
			public void run() {
				priceView.setText(price);
				priceView.setTextColor(color);
				ratioView.setText(ratio);
				ratioView.setTextColor(color);
			}
		});
	}
}
