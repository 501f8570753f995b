package com.wellebex.winner.application.hsactivity.quote.option.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.index.block.IndexItem;
import com.wellebex.message.codec.KeyValueMessage;
import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.RecordInfo;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.push.Subscriber;
import com.wellebex.winner.tools.QuoteCellBuilder;
import com.wellebex.winner.tools.StockColors;

import java.util.ArrayList;
import java.util.List;

/**
 * Header of the option T-quote: name and code of the underlying (标的物) with its latest price
 * and change. It starts from the holding it is bound to, asks the underlying of an option contract
 * (its elements, 117) and that underlying's name and price, and, registered with PushManager, takes
 * the pushes for the code it holds when registered.
 */
public class QuoteOptionObjectView extends LinearLayout implements Subscriber {

	private TextView nameView;
	private TextView priceView;
	private TextView ratioView;

	private Holding stock;

	private final Handler quoteHandler = new UnderlyingQuoteHandler(this);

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
	 * Shows the underlying as far as the holding knows it; the change stays "--" until the
	 * underlying's quote answers (or a push arrives).
	 */
	public final void bindStock(Holding stock) {
		show(stock);
		// the holding may be an option contract: its elements (117) name its underlying
		request(stock.getProduct(), new byte[] { 117 });
	}

	final void show(Holding stock) {
		this.stock = stock;
		String name = stock.getStockName();
		nameView.setText((name == null || name.length() == 0 ? "" : name + " ") + stock.getProductName());
		priceView.setText(stock.getFormattedPrice());
		ratioView.setText("--");
	}

	/** Asks the fields of one code as a ranking (5009) of just that code. */
	final void request(Identifier code, byte[] fields) {
		if (code == null) {
			return;
		}
		com.wellebex.a.c.a.a.indicator.ResponseMessage packet = new com.wellebex.a.c.a.a.indicator.ResponseMessage();
		packet.setLength((short) 1);
		packet.setData(fields);
		ArrayList<Identifier> codes = new ArrayList<Identifier>();
		codes.add(code);
		packet.setItems(codes);
		ResponseMessage message = new KeyValueMessage();
		message.addPacket(packet);
		ConnectionManager.sendOnMainChannel(message, quoteHandler);
	}

	/**
	 * An answer of request: the contract's elements ask for the underlying's name, latest price and
	 * previous close (1, 49, 2), elements naming none ask them of the bound code; those show the
	 * underlying and its change.
	 */
	final void answered(com.wellebex.a.c.a.a.indicator.ResponseMessage rows) {
		if (rows.getCount() <= 0) {
			return;
		}
		rows.select(0);
		Object info = rows.getFieldValue((byte) 117);
		if (info instanceof RecordInfo) {
			String code = ((RecordInfo) info).getCode();
			if (code != null && code.trim().length() > 0) {
				request(new Identifier(code.trim(), 0), new byte[] { 1, 49, 2 });
			} else {
				// no contract's elements: the holding is the underlying itself (a row of the 个股期权 list)
				request(rows.getKey(), new byte[] { 1, 49, 2 });
			}
			return;
		}
		IndexItem item = SecurityInfoTable.getInfo(rows.getKey().getTypeBits());
		Holding underlying = new Holding(rows.getKey());
		underlying.setStockName(rows.getFieldText((byte) 1));
		float last = Float.valueOf(rows.getFieldText((byte) 49));
		underlying.setCurrentPrice(last / (item != null ? item.level : 1000));
		show(underlying);
		float preClose = Float.valueOf(rows.getFieldText((byte) 2));
		ratioView.setText(QuoteCellBuilder.calcChangePercent(last, preClose));
		ratioView.setTextColor(StockColors.colorForChange(last, preClose));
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
