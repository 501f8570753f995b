/*
 * Shows the intraday trend chart for one stock, with its current and average price labels and an
 * optional button for overlaying one of two index identifiers on the chart. initView must run
 * first: it inflates the layout, binds the views and passes the overlap flags to the FenshiView.
 * setStock then stores the stock, refreshes the button and updates the push subscription. While
 * the window is visible the view stays registered with PushManager, and deliver forwards
 * function-101 reports to the chart. Quote and stock-data replies go to dataHandler.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.TradingTimeReport;
import com.wellebex.protocol.Identifier;
import com.wellebex.sdk.protocol.market.MarketCodes;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.push.Subscriber;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分时主界面
 */
public class FenshiMainView extends LinearLayout implements Subscriber {
	/**
	 * Static, so one value is shared by every instance of this view.
	 */
	static TradingTimeReport currentQuoteData;
	static TradingTimeReport previousQuoteData;


	/**
	 * 上证指数
	 */
	static Identifier shanghaiIndexStock = new Identifier("1A0001",
			0x1100);

	/**
	 * 深圳指数
	 */
	static Identifier shenzhenIndexStock = new Identifier("2A01", 0x1200);
	/**
	 * Static like the reports above, so every instance shares one value.
	 */
	static float prevClose;
	static float previousQuoteClose;

	/**
	 * 叠加的指数代码
	 */
	Identifier lastRequestStock = null;
	/**
	 * 当前显示的股票
	 */
	private Identifier currentStock = null;

	/**
	 * 是否叠加界面
	 */
	private boolean isOverlap = false;
	/**
	 * 是否隐藏叠加按钮
	 */
	private boolean isHiddenOverlap = false;

	/**
	 * 数据填充
	 */
	public Handler dataHandler = new FenshiMessageHandler(this);

	/**
	 * These views are bound in initView and stay null until then, so the visibility and price
	 * methods below need initView to have run.
	 */
	private LinearLayout currentPriceLayout;
	private LinearLayout averagePriceLayout;
	private Button trend_overlap;


	/**
	 * Built on the first showOverlapPopuWindow call and reused on later calls.
	 */
	PopupWindow overlapPopuWindow = null;
	Context context;
	private TextView trendLabelPrice;
	private TextView averageLabelPrice;
	private TextView averageText;
	private CharSequence averageCaption;
    FenshiView trendView;
	
	/**
	 * Reset to false each time updateOverlapButton runs with a non-null identifier.
	 */
	private volatile boolean is_rlock = false;
	private OnClickListener clickIndexListener = new FenshiIndexClickListener(this);

	public FenshiMainView(Context aContext) {
		super(aContext);
		context = aContext;
	}

	public FenshiMainView(Context aContext, AttributeSet aAttrs) {
		super(aContext, aAttrs);
		context = aContext;
	}

	/**
	 * The button needs trend_overlap, which initView binds. PushManager.update is called only
	 * after currentStock changes, so getCodes already returns the new identifier.
	 */
	public final void setStock(Identifier aStock) {
		this.currentStock = aStock;

		updateOverlapButton(currentStock);
		PushManager.update(this);
	}

	@Override
	protected void onWindowVisibilityChanged(int aVisibility) {
		super.onWindowVisibilityChanged(aVisibility);
		// Push registration follows window visibility, so a hidden window receives no deliver
		// calls.
		if (aVisibility == View.VISIBLE) {
			PushManager.add(this);
		} else {
			PushManager.remove(this);
		};
	}

	/**
	 * INVISIBLE keeps the rows' space in the layout, while goneQuoteViews below gives that space
	 * up.
	 */
	public final void hideQuoteViews() {
		averagePriceLayout.setVisibility(View.INVISIBLE);
		currentPriceLayout.setVisibility(View.INVISIBLE);
	}
	
	public final void goneQuoteViews(){
		averagePriceLayout.setVisibility(View.GONE);
		currentPriceLayout.setVisibility(View.GONE);
	}

	/**
	 * aRefernce is the price both labels are coloured against. For example, aPrice "10.5" with
	 * aRefernce 10.0 calls colorForChange(10.5f, 10.0f).
	 */
	public final void updatePrices(String aPrice, String anAveragePrice,
			float aRefernce) {
		averagePriceLayout.setVisibility(View.VISIBLE);
		// Either index identifier gets the fixed caption. Any other stock gets back the caption
		// saved in initView, so switching from an index restores the original text.
		if (currentStock.matches(shanghaiIndexStock)
				|| currentStock.matches(shenzhenIndexStock)) {
			averageText.setText("领先");
		} else {
			averageText.setText(averageCaption);
			// A subtype of 0 hides the average row after it was made visible above.
			if (currentStock.getSubtype() == 0) {
				averagePriceLayout.setVisibility(View.INVISIBLE);
			}
		}
		currentPriceLayout.setVisibility(View.VISIBLE);
		if (trendLabelPrice != null) {
			// Null or "--" shows "--" in the fixed grey. Any other value must parse with
			// Float.valueOf.
			if (null == aPrice || aPrice.equals("--")) {
				trendLabelPrice.setText("--");
				trendLabelPrice
						.setTextColor(-6579300);
			} else {
				trendLabelPrice.setText(aPrice);
				trendLabelPrice.setTextColor(StockColors.colorForChange(
						Float.valueOf(aPrice).floatValue(), aRefernce));
			}
		}
		if (averageLabelPrice != null) {
			// Unlike the price, only null shows "--" here, and any other string is parsed as a
			// float.
			if (null != anAveragePrice) {
				averageLabelPrice.setText(anAveragePrice);
				averageLabelPrice.setTextColor(StockColors
						.colorForChange(Float
								.valueOf(anAveragePrice).floatValue(),
								aRefernce));
			} else {
				averageLabelPrice.setText("--");
				averageLabelPrice
						.setTextColor(-6579300);
			}
		}
	}

	/**
	 * The layout is inflated into this view. averageCaption is read before updatePrices can
	 * overwrite the label text.
	 */
	public final void initView(Context aContext, boolean aIsOverlap,
			boolean aIsHiddenFush) {
		context = aContext;
		LayoutInflater inflater = (LayoutInflater) aContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.quote_trend_item, this, true);

		currentPriceLayout = (LinearLayout) findViewById(R.id.current_price_ll);
		averagePriceLayout = (LinearLayout) findViewById(R.id.average_price_ll);
		trendLabelPrice = (TextView) findViewById(R.id.quote_trend_label_price);
		averageLabelPrice = (TextView) findViewById(R.id.quote_trend_label_average_price);
		averageText = (TextView) findViewById(R.id.averageText);
		averageCaption = averageText.getText();
		trendView = (FenshiView) findViewById(R.id.fenshi_view);
		trendView.setOverlap(aIsOverlap);
		isHiddenOverlap = aIsHiddenFush;
		isOverlap = aIsOverlap;
		trendView.setMainView(this);

		trend_overlap = (Button) findViewById(R.id.trend_overlap);

		updateOverlapButton(currentStock);
	}

	/**
	 * The button is shown only when all of these hold: the subtype is non-zero, isOverlap is true,
	 * none of the five StringUtils checks match and isHiddenOverlap is false.
	 */
	private void updateOverlapButton(Identifier aIdentifier) {
		if (aIdentifier == null)
			return;
		is_rlock = false;

		boolean isShowOverlapButton = true;
		if (aIdentifier.getSubtype() == 0
				|| !isOverlap
				|| StringUtils.isNonOverlapKind(aIdentifier)
				|| StringUtils
						.isNonOverlapType(aIdentifier.getTypeBits())
				|| StringUtils.isNonOverlapStock(aIdentifier)
				|| StringUtils.isNonOverlapMarket(aIdentifier)
				|| StringUtils.isNonOverlapSecurity(aIdentifier))
			isShowOverlapButton = false;

		if (null != trend_overlap && isShowOverlapButton) {
			trend_overlap.setVisibility(View.VISIBLE);
		}

		if (isHiddenOverlap && null != trend_overlap) {
			trend_overlap.setVisibility(View.GONE);
		}
		// This final branch decides the visibility and overrides the two settings above. For
		// example, isOverlap true, isHiddenOverlap false and subtype 1 with no StringUtils match
		// give VISIBLE and a new OverlayClickListener on every call.
		if (false == isOverlap || (isHiddenOverlap || false == isShowOverlapButton)) {
			trend_overlap.setVisibility(View.GONE);
		} else {
			trend_overlap.setVisibility(View.VISIBLE);
			OnClickListener l = new OverlayClickListener(this, isShowOverlapButton);
			trend_overlap.setOnClickListener(l);
		}
	}

	/**
	 * Asks for the index quotes that are not already overlaid. Null gives both. A lastRequestStock
	 * that is Shenzhen or any non-index stock fails the Shanghai match and gives Shanghai only.
	 * Only a Shanghai match reaches the Shenzhen branch.
	 */
	public final void requestQuote() {
		List<Identifier> lst = new ArrayList<Identifier>();
		if (lastRequestStock == null) {
			lst.add(FenshiMainView.shanghaiIndexStock);
			lst.add(FenshiMainView.shenzhenIndexStock);
		} else if (!FenshiMainView.shanghaiIndexStock
				.matches(lastRequestStock)) {
			lst.add(FenshiMainView.shanghaiIndexStock);
		} else if (!FenshiMainView.shenzhenIndexStock
				.matches(lastRequestStock)) {
			lst.add(FenshiMainView.shenzhenIndexStock);
		}
		TradeRequests.requestStockQuotes(MarketCodes.joinCodes(lst),
				dataHandler);
	}

	/**
	 * There are three cases. An existing hidden popup dims the window to alpha 0.5, gets a reshow
	 * dismiss listener and is shown. A null popup is built, dimmed and shown. A popup already
	 * showing returns at once. The context must be an Activity for the casts.
	 */
	public final void showOverlapPopuWindow(View forView, boolean isIndex) {

		if (overlapPopuWindow != null && !overlapPopuWindow.isShowing()) {
			WindowManager.LayoutParams lp = ((Activity) context).getWindow()
					.getAttributes();
			lp.alpha = 0.5f;
			((Activity) context).getWindow().setAttributes(lp);
			overlapPopuWindow.setOnDismissListener(new FenshiPopupReshowDismissListener(this));
		} else if (overlapPopuWindow == null) {
			IndexSelectClickListener listener = new IndexSelectClickListener(this,
					isIndex);

			LayoutInflater inflater = LayoutInflater.from(getContext());
			View view = inflater.inflate(R.layout.colligate_overla_popwindow,
					null);
			TextView shang_zheng_zhi_shu = (TextView) view
					.findViewById(R.id.shang_zheng_zhi_shu);
			TextView shen_cheng_zhi_shu = (TextView) view
					.findViewById(R.id.shen_cheng_zhi_shu);
			TextView cancle_btn = (TextView) view.findViewById(R.id.cancle_btn);
			shang_zheng_zhi_shu.setOnClickListener(listener);
			shen_cheng_zhi_shu.setOnClickListener(listener);
			cancle_btn.setOnClickListener(listener);

			overlapPopuWindow = new PopupWindow(view);
			overlapPopuWindow.setFocusable(true);
			// The popup width matches forView, and its height comes from the overlap_height
			// dimension resource.
			overlapPopuWindow.setWidth(forView.getWidth());

			int overlapHeight = this.getContext().getResources()
					.getDimensionPixelSize(R.dimen.overlap_height);
			overlapPopuWindow.setHeight(overlapHeight);
			overlapPopuWindow.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));
			overlapPopuWindow.setOutsideTouchable(true);

			WindowManager.LayoutParams lp = ((Activity) context).getWindow()
					.getAttributes();
			lp.alpha = 0.5f;
			((Activity) context).getWindow().setAttributes(lp);
			overlapPopuWindow.setOnDismissListener(new FenshiPopupDismissListener(this));
			int[] pos = new int[2];
			forView.getLocationInWindow(pos);

		} else {
			return;
		}
		// Both of the first two branches reach this line, and it shows the popup at the bottom of
		// forView's window.
		overlapPopuWindow.showAtLocation(forView, Gravity.BOTTOM, 0, 0);
	}

	@Override
	public final void deliver(MainPushReport aReport) {
		// Only reports with function id 101 are handled. trendView is null until initView.
		if (aReport.getFunctionId() != 101) {
			return;
		}
		if (trendView == null)
			return;

		// The overlaid identifier goes to setTrend and the main stock to refreshTrend. One report
		// can match both.
		if (aReport.contains(lastRequestStock)) {
			trendView
					.setTrend(aReport, lastRequestStock);
		}
		if (aReport.contains(currentStock)) {
			trendView
					.refreshTrend(aReport, currentStock);
		}
	}

	@Override
	public final List<Identifier> getCodes() {
		// The list always holds two entries, currentStock first, and either entry can be null.
		// When both fields are null the method returns null instead of a list.
		if (currentStock != null || lastRequestStock != null) {

			List<Identifier> data = new ArrayList<Identifier>();
			data.add(currentStock);
			data.add(lastRequestStock);
			return data;
		} else {
			return null;
		}
	}

	public final void setAverageVisible(boolean isShow) {

		// INVISIBLE keeps the caption and value space, so the row does not shift.
		if (isShow) {
			averageText.setVisibility(View.VISIBLE);
			averageLabelPrice.setVisibility(View.VISIBLE);
		} else {
			averageText.setVisibility(View.INVISIBLE);
			averageLabelPrice.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 请求指数行情及所选股票数据，并更新推送订阅
	 */
	static void requestOverlapStock(FenshiMainView view, Identifier aStock) {
		// view.lastRequestStock is not changed here, so requestQuote decides from whatever value
		// the field already holds.
		view.requestQuote();
		TradeRequests.requestStockData(aStock, view.dataHandler);
		PushManager.update(view);
	}

}
