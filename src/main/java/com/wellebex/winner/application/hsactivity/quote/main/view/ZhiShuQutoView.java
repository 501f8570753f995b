/*
 * Shows a row of index cells, one per identifier, with name, price, change and change rate.
 * setQuotes builds the cells and placeholder IndexDisplayItem models, and requestQuotes sends the
 * snapshot request with a handler and subscribes for push updates. Snapshot batches reach
 * onPushMessage, which sets each item's name and base price. Pushed reports reach deliver, which
 * recomputes the price texts against that base. Both match models by code and then post a refresh
 * of every cell.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.protocol.Identifier;
import com.wellebex.realtime.MarketDataPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.indicator.BaseMarketData;
import com.wellebex.sdk.protocol.packet.quote.indicator.QuoteBatch;
import com.wellebex.a.c.a.a.indicator.LeadingIndex;
import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.MinuteReportBase;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.protocol.message.dispatch.MessageFactory;
import com.wellebex.index.block.IndexItem;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.home.components.IndexBarComponent;
import com.wellebex.winner.application.hsactivity.home.components.IndexDisplayItem;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.push.Subscriber;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ZhiShuQutoView extends LinearLayout implements Subscriber {

	/**
	 * Identifiers in cell order; getCodes also returns this list for the push subscription.
	 */
	ArrayList<Identifier> quoteList;
	/**
	 * An empty array used only as the monitor in deliver.
	 */
	private byte[] lock = new byte[0];
	Timer timer = new Timer();
	/**
	 * setQuotes appends to itemViews and indexItems in the same order, and refreshItemViews pairs
	 * them by position, so the two lists must stay the same length.
	 */
	private List<LinearLayout> itemViews = new ArrayList<LinearLayout>();
	private List<Holding> quoteModels = new ArrayList<Holding>();
	List<IndexDisplayItem> indexItems = new ArrayList<IndexDisplayItem>();
	/**
	 * Response target passed with the snapshot request in requestQuotes.
	 */
	private Handler handler = new ZhiShuMessageHandler(this);

	Context context;

	public ZhiShuQutoView(Context context) {
		super(context);
		this.context = context;
		init();
	}


	public ZhiShuQutoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	private void init() {
		quoteList = new ArrayList<Identifier>();
		setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Recreated on reattach because detaching cancels the timer and drops it, and a cancelled
		// Timer cannot be scheduled again.
		if (timer == null) {
			timer = new Timer();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDetachedFromWindow();
	}

	OnClickListener itemClickListener = new IndexItemClickListener(this);


	/**
	 * Each call appends one cell and one model per code to the existing lists and views rather
	 * than replacing them.
	 */
	public final void setQuotes(ArrayList<Identifier> codes) {
		quoteList = codes;
		for (int i = 0; i < quoteList.size(); i++) {
			LinearLayout item = (LinearLayout) LayoutInflater.from(context)
					.inflate(R.layout.zhi_shu_quote_item, null);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					0, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Zero width with weight 1 splits the row evenly among the cells; for example, four
			// codes get a quarter each.
			layoutParams.weight = 1;
			item.setLayoutParams(layoutParams);
			item.setGravity(Gravity.CENTER);
			// All cells share one listener, so the code tag is what tells them apart.
			item.setTag(quoteList.get(i).getCode());
			item.setOnClickListener(itemClickListener);
			itemViews.add(item);
			addView(item);
		}

		// placeholder values shown until the first quote arrives
		for (int i = 0; i < codes.size(); i++) {
			Holding holding = new Holding(codes.get(i));
			quoteModels.add(holding);
			IndexDisplayItem inf = new IndexDisplayItem();
			inf.code = "--";
			inf.displayName = "--";
			inf.nameColor = 0x060606;
			inf.volumeText = "--";
			inf.volumeColor = 0x4a4848;
			inf.changeColor = -1;
			inf.priceText = "--";
			inf.changeText = "--";
			inf.rateText = "--";
			// loaded stays false until a snapshot quote for this code arrives in onPushMessage.
			inf.loaded = false;
			// Overwrites the "--" placeholder code, because deliver and onPushMessage find items
			// by code.
			inf.code = codes.get(i).getCode();
			indexItems.add(inf);
		}
	}

	/**
	 * Reads the four labels of each cell and posts an IndexItemRefreshTask with them and the
	 * cell's model, so the text views change through the view's message queue.
	 */
	private void refreshItemViews() {
		for (int i = 0; i < indexItems.size(); i++) {
			LinearLayout item = itemViews.get(i);
			TextView nameLabel = (TextView) item.findViewById(R.id.zhi_shu_name);
			TextView priceLabel = (TextView) item.findViewById(R.id.zhi_shu_price);
			TextView changeLabel = (TextView) item.findViewById(R.id.zhi_shu_value);
			TextView rateLabel = (TextView) item.findViewById(R.id.zhi_shu_percent);
			IndexDisplayItem inf = indexItems.get(i);
			Identifier identifier = quoteList.get(i);
			post(new IndexItemRefreshTask(this, nameLabel, inf, priceLabel,
					rateLabel, changeLabel));
		}
	}


	@Override
	public final void deliver(MainPushReport report) {


		// Divisor for the raw level when the security type table has no entry.
		float base = 1000;
		synchronized (lock) {
			for (int i = 0; i < quoteList.size(); i++) {
				Identifier identifier = quoteList.get(i);
				// Only identifiers present in this report are updated; the others keep their
				// previous texts.
				if (report.contains(identifier)) {
					MarketDataPacket packet = report.find(identifier);

					IndexItem gi = SecurityInfoTable.getInstance().getInfo(
							identifier.getTypeBits());
					if (gi != null) {
						base = gi.level;
					}
					// Example: a level of 3250000 with the default divisor 1000 gives a price of
					// 3250.0.
					float price = packet.getBody().getLevel() / base;
					float vol = packet.getBody().getTotalVolume();

					for (int j = 0; j < indexItems.size(); j++) {
						// Items are matched by code alone. Colour, change and rate are measured
						// against basePrice, which only a handled snapshot sets.
						if (indexItems.get(j).code.equals(identifier.getCode())) {
							indexItems.get(j).changeColor = StockColors
									.colorForChange(price, indexItems.get(j).basePrice);
							int a = 1;
							// For subtype 0 in market type 4096 the volume is scaled by 100 before
							// formatting to 2 decimals, so 12.5 becomes 1250.0.
							if (identifier.getSubtype() == 0
									&& identifier.getMarketType() == 4096) {
								a = 100;
							}
							indexItems.get(j).volumeText = StringUtils
									.formatDecimal(a * vol + "", 2);
							indexItems.get(j).priceText = SecurityInfoTable
									.formatFor(identifier).format(price);
							indexItems.get(j).changeText = StringUtils
									.formatChange(identifier, price,
											indexItems.get(j).basePrice);
							indexItems.get(j).rateText = StringUtils.formatRatio(
									price, indexItems.get(j).basePrice);

							Holding holding = new Holding();
							holding.setCurrentPrice(indexItems.get(j).basePrice);
							holding.setBuyPrice(price);
							holding.setProduct(identifier);
						}
					}
					// Runs once per matched identifier, so several matches in one report post
					// several refreshes of all cells.
					refreshItemViews();
				}
			}
		}
	}


	@Override
	public final List<Identifier> getCodes() {
		return quoteList;
	}

	public final void requestQuotes() {
		TradeRequests.sendStockList(quoteList,
				IndexBarComponent.indexMarketCodes, handler);
		PushManager.add(this);
	}
	
	/**
	 * Only function id 36862 is handled. Each batch record becomes a typed report through
	 * MessageFactory and updates the items by code.
	 */
	public final void onPushMessage(ResponseMessage message) {
		switch (message.getFunctionId()) {

		case 36862:
			QuoteBatch quotes = new QuoteBatch(message.getPayload());
			if (quotes.getData() != null) {
				int count = quotes.getCount();
				for (int i = 0; i < count; ++i) {
					BaseMarketData data = MessageFactory.create(quotes
							.getRecord(i));
					if (data instanceof StockQuote) {
						StockQuote rpt = (StockQuote) data;
						for (int j = 0; j < quoteList.size(); j++) {
							Identifier identifier = quoteList.get(j);
							// A quote is tested against every identifier, and every item with a
							// matching code is updated.
							if (rpt.selectKey(identifier)) {

								for (int k = 0; k < indexItems.size(); k++) {
									if (indexItems.get(k).code.equals(identifier.getCode())) {
										indexItems.get(k).displayName = rpt
												.getDisplayName();
										// This display price becomes the base for later prices
										// from deliver and from the minute and leading reports
										// below.
										indexItems.get(k).basePrice = rpt
												.getDisplayPrice();
										indexItems.get(k).loaded = true;
										indexItems.get(k).nameColor = 0xFF000000;
										int b = 1;
										if (identifier.getSubtype() == 0
												&& identifier.getMarketType() == 4096) {
											b = 100;
										}
										indexItems.get(k).volumeText = StringUtils
												.formatDecimal(
														String.valueOf(b
																* rpt.getTurnoverRate()),
														2);
										indexItems.get(k).volumeColor = 0xFF000000;
										// Here colour, change and rate compare the quote's average
										// price with its own display price.
										indexItems.get(k).changeColor = StockColors
												.colorForChange(rpt
														.getAveragePrice(), rpt
														.getDisplayPrice());
										indexItems.get(k).priceText = SecurityInfoTable
												.formatFor(identifier).format(
														rpt.getAveragePrice());
										indexItems.get(k).changeText = StringUtils
												.formatChange(identifier, rpt
														.getAveragePrice(), rpt
														.getDisplayPrice());
										indexItems.get(k).rateText = StringUtils
												.formatRatio(
														rpt.getAveragePrice(),
														rpt.getDisplayPrice());
									}
								}
							}
						}
						refreshItemViews();
					} else if (data instanceof MinuteReportBase) {
						MinuteReportBase rpt = (MinuteReportBase) data;
						// Minute and leading reports update only the price texts and volume
						// against the stored base price; they leave name and loaded unchanged.
						for (int j = 0; j < indexItems.size(); j++) {
							if (indexItems.get(j).code.equals(rpt.getIdentifier()
									.getCode())) {

								Holding holding = new Holding();
								holding.setCurrentPrice(indexItems.get(j).basePrice);
								holding.setBuyPrice(rpt.getLastPrice());
								holding.setProduct(rpt.getIdentifier());

								indexItems.get(j).changeColor = StockColors
										.colorForChange(rpt.getLastPrice(),
												indexItems.get(j).basePrice);
								indexItems.get(j).volumeText = StringUtils
										.formatDecimal(rpt.formatVolume(), 2);
								indexItems.get(j).priceText = SecurityInfoTable
										.formatFor(rpt.getIdentifier()).format(
												rpt.getLastPrice());
								indexItems.get(j).changeText = StringUtils
										.formatChange(rpt.getIdentifier(), rpt
												.getLastPrice(),
												indexItems.get(j).basePrice);
								indexItems.get(j).rateText = StringUtils
										.formatRatio(rpt.getLastPrice(),
												indexItems.get(j).basePrice);
							}
						}
						refreshItemViews();
					}

					else if (data instanceof LeadingIndex) {
						LeadingIndex rpt = (LeadingIndex) data;
						for (int j = 0; j < indexItems.size(); j++) {
							if (indexItems.get(j).code.equals(rpt.getIdentifier()
									.getCode())) {

								Holding holding = new Holding();
								holding.setCurrentPrice(indexItems.get(j).basePrice);
								holding.setBuyPrice(rpt.getLastPrice());
								holding.setProduct(rpt.getIdentifier());

								indexItems.get(j).changeColor = StockColors
										.colorForChange(rpt.getLastPrice(),
												indexItems.get(j).basePrice);
								indexItems.get(j).volumeText = StringUtils
										.formatDecimal(rpt.formatVolume(), 2);
								indexItems.get(j).priceText = SecurityInfoTable
										.formatFor(rpt.getIdentifier()).format(
												rpt.getLastPrice());
								indexItems.get(j).changeText = StringUtils
										.formatChange(rpt.getIdentifier(), rpt
												.getLastPrice(),
												indexItems.get(j).basePrice);
								indexItems.get(j).rateText = StringUtils
										.formatRatio(rpt.getLastPrice(),
												indexItems.get(j).basePrice);
							}
						}
					}

					// Runs after every record, including records of other types, in addition to
					// the refreshes inside the branches above.
					refreshItemViews();
				}
			}
		}
	}
}
