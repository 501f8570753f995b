/*
 * Shows a sideways-scrolling strip of index quotes on the home screen, three items per screen
 * width, and keeps them current from request replies and pushed reports. attachTo inflates one
 * item view for each comma-separated code in the "home_indexs" preference, plus two or three page
 * indicator views. requestData rebuilds placeholder items, works out which codes are on screen,
 * sends one composite quote request for all codes and registers for push. onReceive and deliver
 * write into the IndexStockItem at the same position as its view, and refreshUi hands drawing to
 * IndexRefreshTask on the UI thread. initState must run before requestData, because requestData
 * clears the lists that initState creates.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.wellebex.protocol.Identifier;
import com.wellebex.realtime.MarketDataPacket;
import com.wellebex.a.c.a.a.indicator.BaseMarketData;
import com.wellebex.sdk.protocol.packet.quote.indicator.QuoteBatch;
import com.wellebex.a.c.a.a.indicator.LeadingIndex;
import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.MinuteReportBase;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.protocol.message.dispatch.MessageFactory;
import com.wellebex.index.block.IndexItem;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.push.Subscriber;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class IndexBarComponent extends BaseComponent implements
		Subscriber {
	/**
	 * Page indicator views, where the list position is the page number; only the entry at
	 * currentPage is selected.
	 */
	List<View> pageViews;
	GestureDetector gestureDetector;
	HorizontalScrollView indexScrollView;
	/**
	 * Read by IndexPagerTouchListener when the finger lifts: a positive value moves one page back
	 * and a negative value moves one page forward.
	 */
	float scrollVelocity;
	String[] indexCodes;
	/**
	 * Page index kept in step with the selected pageViews entry; it is stored as a byte and cast
	 * back when read.
	 */
	byte currentPage;
	/**
	 * One entry for each code that parses to an Identifier; IndexRefreshTask draws entry k into
	 * indexViews entry k.
	 */
	List<IndexStockItem> indexItems = new ArrayList<IndexStockItem>();
	/**
	 * Created on the first attachTo, with one view added for each code in the preference string.
	 */
	List<ViewGroup> indexViews = null;
	/**
	 * Every parsed code, in preference order; the composite quote request in requestData covers
	 * all of them.
	 */
	List<Identifier> allStocks;
	/**
	 * Codes currently on screen, returned by getCodes; requestData and IndexScrollCheckTask
	 * rewrite it while holding lock.
	 */
	List<Identifier> visibleStocks;
	/**
	 * Zero-length array used only as a monitor, shared with IndexScrollCheckTask so reads and
	 * rewrites of visibleStocks do not interleave.
	 */
	byte[] lock;
	View.OnClickListener itemClickListener;
	/**
	 * Name and value colours of the items, set when the bar is built.
	 */
	ColorScheme colors;
	private ViewGroup currentItemView;
	ArrayList<View> tabViews = new ArrayList<View>();
	boolean hasPendingUpdate = false;
	/**
	 * Sent unchanged with every composite quote request, here and in IndexScrollCheckTask.
	 */
	public static byte[] indexMarketCodes = { 1, 2, 77, 49, 51 };

	private int colorNeutral = 0xFF666666;
	private int colorPrimary = 0xFF0FBF7B;
	private int colorAccent = 0xFFE61624;
	public int pageCount = 0;

	/**
	 * Fresh lists and a fresh gesture detector come first, so each resume starts from placeholder
	 * items before the new request goes out.
	 */
	@Override
	public final void onResume() {
		initState();
		requestData();
	}

	/**
	 * The lock and the click listener are made here, so they exist before attachTo or any request
	 * or push.
	 */
	public IndexBarComponent(Activity activity, Handler handler) {
		super(activity, handler);
		lock = new byte[0];
		itemClickListener = new StockTagClickListener(this);
	}

	/**
	 * Each item view is screenWidth/3 wide, so three fill one screen; the paging arithmetic in
	 * IndexPagerTouchListener and IndexScrollCheckTask depends on this width.
	 */
	@Override
	public final void attachTo(ViewGroup container) {
		colors = ColorScheme.getInstance();

		LayoutInflater inflater = (LayoutInflater) activity
				.getApplicationContext().getSystemService(
						"layout_inflater");
		LinearLayout layout = (LinearLayout) inflater.inflate(
				R.layout.home_index_full_layout, container);
		LinearLayout holder = (LinearLayout) layout
				.findViewById(R.id.home_index_vf);
		pageViews = new ArrayList<View>();
		View view1 = layout.findViewById(R.id.view1);
		pageViews.add(view1);
		pageViews.add(layout.findViewById(R.id.view2));
		view1.setSelected(true);
		currentPage = 0;
		// Lists are created only if no resume has made them yet, so a bar attached after onResume
		// keeps the items already requested.
		if (visibleStocks == null) {
			initState();
		}

		indexCodes = WinnerApplication2.getInstance().getPreferences()
				.getString("home_indexs").split(",");

		// A third indicator is added only for more than six codes, that is, more than two screens
		// of three; with 7 codes pageViews has three entries. Otherwise it is hidden, and
		// pageViews keeps two entries, which caps forward paging.
		if (indexCodes.length > 6) {
			pageViews.add(layout.findViewById(R.id.view3));
		} else {
			layout.findViewById(R.id.view3).setVisibility(View.GONE);
		}

		for (int j = 0; j < indexCodes.length; j++) {
			currentItemView = (LinearLayout) inflater.inflate(
					R.layout.home_index_item_without_fenshi, null);

			currentItemView.setOnClickListener(itemClickListener);
			currentItemView.setFocusableInTouchMode(false);
			LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(SplashActivity.screenWidth/3, ViewGroup.LayoutParams.WRAP_CONTENT);
			currentItemView.setLayoutParams(params);
			
			holder.addView(currentItemView);

			if (indexViews == null) {
				indexViews = new ArrayList<ViewGroup>();
			}

			indexViews.add(currentItemView);
		}
		indexScrollView = (HorizontalScrollView) layout
				.findViewById(R.id.home_index_hs);
		// Touch handling snaps the strip to whole pages and later triggers a visibility check.
		indexScrollView.setOnTouchListener(new IndexPagerTouchListener(this));
	}

	/**
	 * runOnUiThread runs the task at once when called on the UI thread and posts it otherwise, so
	 * reply and push handlers can call this from any thread.
	 */
	public final void refreshUi() {
		activity.runOnUiThread(new IndexRefreshTask(this));
	}

	/**
	 * The preference is re-read on every request, and each item starts as "--" placeholders with
	 * hasQuote false, so the strip shows dashes until a quote arrives.
	 */
	@Override
	public final void requestData() {
		indexCodes = WinnerApplication2.getInstance().getPreferences()
				.getString("home_indexs").split(",");

		indexItems.clear();
		allStocks.clear();
		for (int j = 0; j < indexCodes.length; j++) {
			Identifier ideniti = StringUtils.toIdentifier(indexCodes[j]);

			// Codes that do not parse are skipped, so indexItems can hold fewer entries than there
			// are views.
			if (ideniti != null) {
				IndexStockItem item = new IndexStockItem();
				item.code = "--";
				item.name = "--";
				item.nameColor = colors.titleColor;
				item.changeText = "--";
				item.changeColor = colors.valueColor;
				item.priceText = "--";
				item.upDownText = "--";
				item.upDownPercentText = "--";
				// This is the value that IndexRefreshTask maps to a hidden arrow.
				item.trendColor = -6579300;
				item.hasQuote = false;

				item.code = ideniti.getCode();
				indexItems.add(item);
				allStocks.add(StringUtils.toIdentifier(indexCodes[j]));
			}
		}
		// Scroll offset is 0 until attachTo has made the scroll view, which puts the first three
		// codes on screen.
		int showIndex = 0;
		if (indexScrollView != null) {
			showIndex = indexScrollView.getScrollX();
		}

		synchronized (lock) {
			// Integer division gives the page, and times 3 gives its first item. With width 1080
			// and scrollX 1080, begin is 3 and items 3 to 5 are visible. Only parsed codes that
			// exist are added.
			int begin = showIndex / SplashActivity.screenWidth * 3;

			visibleStocks.clear();
			for (int i = begin; i < Math.min(begin + 3, allStocks.size()); i++) {
				visibleStocks.add(allStocks.get(i));
			}

			// The request covers allStocks, not just the visible ones, so every item can get a
			// quote from one reply.
			TradeRequests.sendCompositeQuote(allStocks, indexMarketCodes, handler);
		}

		// Registers for deliver calls until onPause removes this component.
		PushManager.add(this);
	}

	/**
	 * Creates new lists instead of clearing the old ones; the detector's FlingGestureListener gets
	 * this bar as its owner.
	 */
	private void initState() {
		allStocks = new ArrayList<Identifier>();
		visibleStocks = new ArrayList<Identifier>();
		indexItems = new ArrayList<IndexStockItem>();
		gestureDetector = new GestureDetector(activity,
				new FlingGestureListener(this, (byte) 0));
	}

	/**
	 * Only replies with function id 36862 are handled. Each record is decoded by MessageFactory. A
	 * StockQuote fills every field of the matching items and sets hasQuote, which stops
	 * IndexScrollCheckTask from requesting them again. Minute and LeadingIndex reports only
	 * recompute colour, price and up/down texts from their last price against the displayPrice
	 * stored by the last StockQuote.
	 */
	@Override
	public final void onReceive(final ResponseMessage packet) {
		if (packet.getFunctionId() != 36862) {
			return;
		}

		QuoteBatch batch = new QuoteBatch(packet.getBody());
		if (batch.getHeader() != null) {
			int recordCount = batch.size();

			for (int i = 0; i < recordCount; i++) {
				BaseMarketData indicator = MessageFactory.create(batch
						.getRecord(i));
				if (indicator instanceof StockQuote) {
					StockQuote quote = (StockQuote) indicator;

					synchronized (lock) {
						List<Identifier> codes = new ArrayList<Identifier>(
								visibleStocks);
						for (int j = 0; j < quote.getCount(); j++) {
							quote.select(j);
							Identifier ideniti = quote.getCurrentKey();
							quote.selectKey(ideniti);

							for (int k = 0; k < indexItems.size(); k++) {
								if (indexItems.get(k).code.equals(ideniti
										.getCode())) {
									indexItems.get(k).name = quote
											.getDisplayName();
									indexItems.get(k).displayPrice = quote
											.getDisplayPrice();
									indexItems.get(k).hasQuote = true;
									indexItems.get(k).nameColor = colors.titleColor;

									// Turnover rate is scaled by 100 only for codes with subtype 0
									// and market type 4096, so 0.0123 becomes 1.23 before
									// formatting; other codes keep the raw rate.
									int amount = 1;
									if (ideniti.getSubtype() == 0
											&& ideniti.getMarketType() == 4096) {
										amount = 100;
									}

									indexItems.get(k).changeText = StringUtils
											.formatFixed(String.valueOf(amount
													* quote.getTurnoverRate()),
													2);
									indexItems.get(k).changeColor = colors.valueColor;
									// Colour comes from comparing the average price with the
									// display price.
									indexItems.get(k).trendColor = StockColors
											.colorForChange(quote
													.getAveragePrice(), quote
													.getDisplayPrice());

									// When the average price is exactly 0, the display price is
									// shown instead.
									if (quote.getAveragePrice() == 0f) {
										indexItems.get(k).priceText = SecurityInfoTable
												.formatFor(ideniti)
												.format(quote.getDisplayPrice());
									} else {
										indexItems.get(k).priceText = SecurityInfoTable
												.formatFor(ideniti)
												.format(quote.getAveragePrice());
									}

									indexItems.get(k).upDownText = StringUtils
											.formatUpDown(ideniti, quote
													.getAveragePrice(), quote
													.getDisplayPrice());
									indexItems.get(k).upDownPercentText = StringUtils
											.formatRatio(
													quote.getAveragePrice(),
													quote.getDisplayPrice());
								}
							}
						}

						// Redraws once for each StockQuote record, after all its keys are applied.
						refreshUi();
					}
				} else if (indicator instanceof MinuteReportBase) {
					MinuteReportBase fenshiReport = (MinuteReportBase) indicator;
					// 分时报盘更新
					for (int m = 0; m < indexItems.size(); m++) {
						if (indexItems.get(m).code.equals(fenshiReport
								.getIdentifier().getCode())) {
							ViewGroup indexItemView = indexViews.get(m);

							// Compares against displayPrice stored from the last StockQuote, so
							// before any quote it uses the item's default value.
							indexItems.get(m).trendColor = StockColors
									.colorForChange(fenshiReport.getLastPrice(),
											indexItems.get(m).displayPrice);
							indexItems.get(m).changeText = StringUtils
									.formatFixed(
											fenshiReport.getChangeRatio() + "",
											2);
							indexItems.get(m).priceText = SecurityInfoTable
									.formatFor(fenshiReport.getIdentifier())
									.format(fenshiReport.getLastPrice());
							indexItems.get(m).upDownText = StringUtils
									.formatUpDown(
											fenshiReport.getIdentifier(),
											fenshiReport.getLastPrice(),
											indexItems.get(m).displayPrice);
							indexItems.get(m).upDownPercentText = StringUtils
									.formatRatio(
											fenshiReport.getLastPrice(),
											indexItems.get(m).displayPrice);
							// Redraws once for each matching item.
							refreshUi();
						}
					}
				} else if (indicator instanceof LeadingIndex) {
					LeadingIndex fenshiReport = (LeadingIndex) indicator;
					// 分时报盘更新
					for (int m = 0; m < indexItems.size(); m++) {
						if (indexItems.get(m).code.equals(fenshiReport
								.getIdentifier().getCode())) {
							ViewGroup indexItemView = indexViews.get(m);

							Holding holding = new Holding();
							holding.setCurrentPrice(indexItems.get(m).displayPrice);
							holding.setBuyPrice(fenshiReport.getLastPrice());
							holding.setProduct(fenshiReport.getIdentifier());

							indexItems.get(m).trendColor = StockColors
									.colorForChange(fenshiReport.getLastPrice(),
											indexItems.get(m).displayPrice);
							indexItems.get(m).changeText = StringUtils
									.formatFixed(
											fenshiReport.getChangeRatio() + "",
											2);
							indexItems.get(m).priceText = SecurityInfoTable
									.formatFor(fenshiReport.getIdentifier())
									.format(fenshiReport.getLastPrice());
							indexItems.get(m).upDownText = StringUtils
									.formatUpDown(
											fenshiReport.getIdentifier(),
											fenshiReport.getLastPrice(),
											indexItems.get(m).displayPrice);
							indexItems.get(m).upDownPercentText = StringUtils
									.formatRatio(
											fenshiReport.getLastPrice(),
											indexItems.get(m).displayPrice);
							refreshUi();
						}
					}
				}
			}
		}
	}

	/**
	 * Stops push delivery; the next requestData registers again.
	 */
	@Override
	public final void onPause() {
		PushManager.remove(this);
	}

	/**
	 * Only codes on screen when the push arrives are updated, iterated over a copy taken under
	 * lock. changeText here comes from total volume rather than turnover rate.
	 */
	@Override
	public final void deliver(final MainPushReport report) {
		synchronized (lock) {
			List<Identifier> codes = new ArrayList<Identifier>(visibleStocks);
			// Raw prices are divided by the info entry's level, or by 1000 when no entry exists,
			// so 3250123 becomes 3250.123. Each code uses its own entry's level.
			for (int i = 0; i < codes.size(); i++) {
				float priceDivisor = 1000f;
				Identifier code = codes.get(i);

				if (report.contains(code)) {
					MarketDataPacket packet = report.find(code);
					IndexItem codeItem = SecurityInfoTable.getInstance()
							.getInfo(code.getTypeBits());
					if (codeItem != null) {
						priceDivisor = codeItem.level;
					}

					float lastPrice = packet.getBody().getLevel() / priceDivisor;
					float vol = packet.getBody().getTotalVolume();
					for (int j = 0; j < indexItems.size(); j++) {
						if (indexItems.get(j).code.equals(code.getCode())) {
							indexItems.get(j).trendColor = StockColors
									.colorForChange(lastPrice,
											indexItems.get(j).displayPrice);

							// Same rule as in onReceive, written as its negation: 100 only for
							// subtype 0 and market type 4096, so a volume of 12.5 is shown from
							// 1250.
							int amount = 100;
							if (code.getSubtype() != 0
									|| code.getMarketType() != 4096) {
								amount = 1;
							}
							indexItems.get(j).changeText = StringUtils
									.formatFixed(amount * vol + "", 2);
							indexItems.get(j).priceText = SecurityInfoTable
									.formatFor(code).format(lastPrice);
							indexItems.get(j).upDownText = StringUtils
									.formatUpDown(code, lastPrice,
											indexItems.get(j).displayPrice);
							indexItems.get(j).upDownPercentText = StringUtils
									.formatRatio(lastPrice,
											indexItems.get(j).displayPrice);
						}
					}
					// Redraws once for each code found in the report.
					refreshUi();
				}
			}
		}
	}

	/**
	 * Returns the live list, not a copy, so its contents change whenever requestData or
	 * IndexScrollCheckTask rewrites it.
	 */
	@Override
	public final List<Identifier> getCodes() {
		return visibleStocks;
	}
}
