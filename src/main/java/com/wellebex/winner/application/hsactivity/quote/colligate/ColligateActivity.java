/*
 * Shows an intraday quote screen for the single security held in the inherited stock field,
 * choosing one of four layouts by product type (index or index-like, future, option, or anything
 * else). initViews builds and wires the head, intraday chart, detail and price-info views.
 * onResume builds the request fields, calls requestQuote and registers with PushManager, and
 * onPause unregisters. Pushed reports reach deliver, while the static helpers let the message
 * handler and listeners feed minute, index and tick data back into the views. The quoteReady and
 * needInfoRefresh flags decide whether requestQuote defers itself, and whether the information
 * panel is loaded.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.wellebex.protocol.Identifier;
import com.wellebex.realtime.MarketDataPacket;
import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.a.c.a.a.indicator.LeadingIndex;
import com.wellebex.a.c.a.a.indicator.MinuteReportBase;
import com.wellebex.index.block.IndexItem;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.application.hsactivity.quote.tick.TurnChengjiaomingxiView;
import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceInfoView;
import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceListener;
import com.wellebex.winner.application.widget.HsTabView4NinePatch;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.push.Subscriber;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分时控制中心
 * 类说明：此页面获取到focus时注册push,失去focus时取消注册
 * 
 */
public class ColligateActivity extends AbstractStockActivity implements View.OnClickListener, Subscriber {

	private TextView moreInfoText;										// 查看更多资料按钮，用于触发页面跳转，在信息投教栏中
	ViewAnimator viewPager;
	private ArrayList<View> pageViews;									// 切换页中的页面
	ColligateFenshiView fenshiView;										// 分时
	ColligateDataCallback detailView;									// 明细/详情
	private ColligateStockInformationView stockInformationView;			// 信息/投教
	ColligateHeadView headView;
	ColligateDataCallback priceInfoView;								// 盘口或期权实时
	TurnChengjiaomingxiView tickDetailView;									// 股票明细
	FivePriceInfoView optionPriceInfoView;								// 期权盘口
	private boolean isFuturePage;
	private boolean isIndexPage;
	boolean autoRefresh = true;
	private boolean isBondPage;
	private View.OnClickListener headClickListener = new ColligateFenshiClickListener(this);
	public Handler handler14 = new ColligateMessageHandler(this);		// 订阅推送的handler
	/**
	 * Rebuilt on every onResume and passed to sendQuoteFieldsExt; it is filled by
	 * ColligateHeadView.fillRequestFields only when a head view exists.
	 */
	private List<Byte> marketTypes;										// 推送使用
	private FivePriceListener priceInfoListener = new ColligateTradeListener(
			this);
	/**
	 * Starts true, so requestQuote only schedules a delayed ColligateRefreshTask until
	 * disableQuoteDelay clears it.
	 */
	boolean quoteReady = true;
	/**
	 * True until requestQuote has loaded the information panel once; onNewIntent sets it back to
	 * true for the new stock.
	 */
	boolean needInfoRefresh = true;

	// Returns false so callers can use the result as the flag's new value
	static boolean disableQuoteDelay(ColligateActivity activity) {
		activity.quoteReady = false;
		return false;
	}

	/**
	 * Same pattern as disableQuoteDelay, applied to needInfoRefresh.
	 */
	static boolean disableInfoRefresh(ColligateActivity activity) {
		activity.needInfoRefresh = false;
		return false;
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "综合屏";
	}

	/**
	 * 动态添加不同类型的视图，如：指数，期货，股票，期权等...
	 */
	private void initViews() {
		// With no stock, every view field stays null, which is why later callers check headView,
		// detailView and priceInfoView before use.
		if (stock != null) {
			// Flags are cleared first because onNewIntent reruns this method. The checks run in
			// order, so a type that is both index-like and a future is treated as an index.
			isFuturePage = false;
			isIndexPage = false;
			isBondPage = false;
			if (StringUtils.isIndex(stock.getProductType())
					|| StringUtils.isIndexLike(stock.getProductType()))
				// 指数页面
				isIndexPage = true;
			else if (StringUtils.isFuture(stock.getProductType()))
				// 期货页面
				isFuturePage = true;
			else if (StringUtils.isOption(stock.getProductType())) {
				// 期权页面
				isBondPage = true;
			}
			// Future and index layouts get only the head, chart and detail views: no pager, no
			// price-info view and no information panel.
			if (isFuturePage) {
				setContentView(R.layout.quote_colligate_future_activity);
				headView = (ColligateHeadView) findViewById(R.id.quote_colligate_head_view);
				fenshiView = (ColligateFenshiView) findViewById(R.id.quote_colligate_fenshi_view);
				detailView = (ColligateDataCallback) findViewById(R.id.quote_colligate_detail_view);
			} else if (isIndexPage) {
				setContentView(R.layout.quote_colligate_index_activity);
				headView = (ColligateHeadView) findViewById(R.id.quote_colligate_head_view);
				fenshiView = (ColligateFenshiView) findViewById(R.id.quote_colligate_fenshi_view);
				detailView = (ColligateDataCallback) findViewById(R.id.quote_colligate_detail_view);
			} else if (isBondPage) {
				setContentView(R.layout.quote_colligate_option_activity);
				viewPager = (ViewAnimator) findViewById(R.id.vPager);
				// Option layout: page 0 is the option detail view, held as priceInfoView, and page
				// 1 is a five-price view, matching the tab order below.
				priceInfoView = new ColligateOptionDetailRightView(this);
				((View) priceInfoView).setLayoutParams(new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
				// 带盘口的期权类型
				optionPriceInfoView = new FivePriceInfoView(
						ColligateActivity.this);

				optionPriceInfoView.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
				// Id 0 makes onClick treat a tap on this page as a request to open tick detail.
				optionPriceInfoView.setId(0);
				optionPriceInfoView.setListener(new ColligateQuickOrderListener(
						this));
				optionPriceInfoView.setOnClickListener(this);

				pageViews = new ArrayList<View>();
				pageViews.add((View) priceInfoView);
				pageViews.add(optionPriceInfoView);

				viewPager.addView((View) priceInfoView);
				viewPager.addView(optionPriceInfoView);

				// Page 0 is shown first, so the first tab added must describe pageViews[0].
				viewPager.setDisplayedChild(0);

				HsTabView4NinePatch bt1 = (HsTabView4NinePatch) this
						.findViewById(R.id.button_tab);
				bt1.addTab("实时", 14.0F, getResources().getColor(
						R.color.colligate_little_dim));
				bt1.addTab("盘口", 14.0F, getResources().getColor(
						R.color.colligate_little_dim));
				bt1.setTabIcons(R.drawable.pan_kou_selector, 0,
						R.drawable.ming_xi_selector);
				bt1.setTabBackgrounds(R.drawable.s_pankoumingxi_selectedl_bgd, 0,
						R.drawable.s_pankoumingxi_selectedr_bgd);
				bt1.setOnTabSwitchListener(new ColligatePageSwitchListener(this));
				bt1.refreshTabs();

				headView = (ColligateHeadView) findViewById(R.id.quote_colligate_head_view);
				fenshiView = (ColligateFenshiView) findViewById(R.id.quote_colligate_fenshi_view);
				detailView = (ColligateDataCallback) findViewById(R.id.quote_colligate_detail_view);
			} else {
				setContentView(R.layout.quote_colligate_stock_activity);
				viewPager = (ViewAnimator) findViewById(R.id.vPager);
				// Stock layout: page 0 is the five-price view and page 1 is the tick detail list.
				priceInfoView = new FivePriceInfoView(this);
				((FivePriceInfoView)priceInfoView).setListener(new ColligateQuickBuyListener(this));
				((View) priceInfoView).setLayoutParams(new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
				tickDetailView = new TurnChengjiaomingxiView(this);
				tickDetailView.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
				tickDetailView.setDisplayMode((byte) 3);
				// Id 0 sends taps on the tick list to openTickDetail through onClick.
				tickDetailView.setId(0);
				tickDetailView.setOnClickListener(this);

				pageViews = new ArrayList<View>();
				pageViews.add((View) priceInfoView);
				pageViews.add(tickDetailView);

				viewPager.addView((View) priceInfoView);
				viewPager.addView(tickDetailView);

				viewPager.setDisplayedChild(0);

				HsTabView4NinePatch bt1 = (HsTabView4NinePatch) this
						.findViewById(R.id.button_tab);
				bt1.addTab("盘口", 14.0F, getResources().getColor(
						R.color.colligate_little_dim));
				bt1.addTab("明细", 14.0F, getResources().getColor(
						R.color.colligate_little_dim));
				bt1.setTabIcons(R.drawable.pan_kou_selector, 0,
						R.drawable.ming_xi_selector);
				bt1.setTabBackgrounds(R.drawable.s_pankoumingxi_selectedl_bgd, 0,
						R.drawable.s_pankoumingxi_selectedr_bgd);
				bt1.setOnTabSwitchListener(new ColligateViewSwitchListener(this));
				bt1.refreshTabs();

				moreInfoText = (TextView) findViewById(R.id.TV_stock_information_more);
				moreInfoText.setOnClickListener(this);
				// Only this layout provides the information panel and the "more" link that
				// refreshStockInfo and onClick rely on.
				stockInformationView = (ColligateStockInformationView) findViewById(R.id.quote_colligate_stock_information_view);
				stockInformationView.resetViewMode();

				headView = (ColligateHeadView) findViewById(R.id.quote_colligate_head_view);
				fenshiView = (ColligateFenshiView) findViewById(R.id.quote_colligate_fenshi_view);
				detailView = (ColligateDataCallback) findViewById(R.id.quote_colligate_detail_view);
				// Only the stock layout gives detailView the stock while building; the other
				// layouts first receive it in deliver.
				detailView.updateStock(stock);
				// priceInfoView was just created as a FivePriceInfoView, so this check always
				// succeeds, and the ColligateQuickBuyListener set above is replaced by the shared
				// ColligateTradeListener.
				if (priceInfoView instanceof FivePriceInfoView) {
					((FivePriceInfoView) priceInfoView)
							.setListener(priceInfoListener);
				}
			}
			// Every branch reaches here with headView and fenshiView assigned, so both are used
			// without null checks.
			headView.updateStock(stock);
			fenshiView.setOnClickListener(headClickListener);
			initGestureDetector();
		}
	}

	@Override
	public void onWellebexCreate(Bundle icicle) {
		super.onWellebexCreate(icicle);
		getIntent();
		initViews();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// initViews calls setContentView again, so the views cleared below are the freshly built
		// ones.
		initViews();
		needInfoRefresh = true;
		if (headView != null) {
			headView.clearData();
		}
		if (detailView != null) {
			detailView.clearData();
		}
		if (priceInfoView != null) {
			priceInfoView.clearData();
		}
		// Refreshes this subscriber's registration with PushManager now that the screen has been
		// rebuilt.
		PushManager.update(this);
	}

	@Override
	protected final void loadNextStock(Holding holding) {
		ActivityNavigator.openStockDetail(this, holding);
	}

	@Override
	protected void onPause() {
		// Unregistered before super.onPause, pairing with PushManager.add in onResume so pushes
		// are handled only while the screen is in front.
		PushManager.remove(this);
		super.onPause();
	}

	@Override
	protected final void loadPrevStock(Holding holding) {
		ActivityNavigator.openStockDetail(this, holding);
	}

	@Override
	protected void onResume() {

		super.onResume();
		// A new list on each resume keeps request fields from piling up across resumes.
		marketTypes = new ArrayList<Byte>();
		if (headView != null) {
			ColligateHeadView
					.fillRequestFields(stock, marketTypes);
		}
		// The quote request is issued before the push subscription is added.
		requestQuote();
		PushManager.add(this);
	}

	/**
	 * 更新资讯信息
	 */
	final void refreshStockInfo() {
		if (stockInformationView == null) {
			return;
		}
		// The null check alone is not enough: stockInformationView keeps its value from an earlier
		// stock layout when onNewIntent switches to another product type.
		if (isFuturePage || isIndexPage || isBondPage) {
			return;
		}
		stockInformationView.loadPage(stock.getProduct(),
				(short) 10);
	}

	/**
	 * 执行主推送订阅
	 */
	final void requestQuote() {
		// While quoteReady is true, the call only re-posts itself through ColligateRefreshTask
		// after 200 ms and sends nothing.
		if (quoteReady) {
			handler14.postDelayed(new ColligateRefreshTask(this), 200L);
			return;
		}
		// Otherwise it shows progress, sends the field request, and loads the information panel
		// only on the first pass after creation or a new intent.
		showProgressDialog();
		sendQuoteRequest();
		if (needInfoRefresh) {
			refreshStockInfo();
			needInfoRefresh = false;
		}
	}

	final void sendQuoteRequest() {
		// Replies are delivered to handler14, which is a ColligateMessageHandler bound to this
		// activity.
		TradeRequests.sendQuoteFieldsExt(stock.getProduct(), marketTypes, handler14);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.TV_stock_information_more) {
			ActivityNavigator.openStockInformation(this, stock);
		} else if (id == 0) {
			ActivityNavigator.openTickDetail(this, stock);
		}
	}

	@Override
	public final void deliver(MainPushReport blob) {
		// Reports that do not carry the current product are ignored.
		if (blob.contains(stock.getProduct())) {
			MarketDataPacket pdu = blob.find(stock.getProduct());
			SecurityInfoTable.getInstance();
			// The raw level is divided by the product type's IndexItem level, or by 1000 when none
			// is found; for example, a raw level of 12345 with no table gives a price of 12.345.
			IndexItem table = SecurityInfoTable.getInfo(stock.getProduct()
					.getTypeBits());
			float f1 = 1000F;
			if (table != null) {
				f1 = table.level;
			}
			stock.setBuyPrice(pdu.getBody().getLevel() / f1);
			// No change percentage is computed on this path, unlike onTrendData, so the ratio text
			// is cleared.
			stock.setRatioText(null);
			this.fenshiView.updateStock(stock);
			// The chart update is posted to fenshiView's queue, so it runs on the UI thread after
			// deliver returns.
			this.fenshiView.post(new ColligateFenshiUpdateTask(this.fenshiView,
					blob, stock.getProduct()));
			detailView.updateStock(stock);
			// Future and index layouts have no price-info view.
			if (priceInfoView != null) {
				priceInfoView.updateStock(stock);
			}
		}
	}

	@Override
	public final List<Identifier> getCodes() {
		// The subscription covers only the product currently shown.
		List<Identifier> codes = new ArrayList<Identifier>();
		codes.add(stock.getProduct());
		return codes;
	}

	/**
	 * 处理分时数据，并按昨收价计算涨跌幅
	 */
	static void onTrendData(ColligateActivity activity, MinuteReportBase packet) {
		packet.applyIdentifier(activity.stock.getProduct());
		if (packet != null && packet.getRawData() != null) {
			activity.fenshiView.updateStock(activity.stock);
			activity.fenshiView.setMinuteData(packet, activity.stock.getProduct());
			activity.stock.setBuyPrice(packet.getLastPrice());
			// The change percentage is measured against the previous close. For example, a last
			// price of 10.50 with a previous close of 10.00 gives a diff of 0.50 and 0.50 × 100 /
			// 10.00 = 5, which is formatted with getDecimalFormat and suffixed with "%".
			double diff = packet.getLastPrice() - activity.stock.getPrevClosePrice();
			activity.stock.setRatioText(StringUtils.getDecimalFormat().format(diff * 100.0 / activity.stock.getPrevClosePrice()) + "%");
			// postInvalidate queues a redraw that may be requested from a non-UI thread.
			activity.fenshiView.postInvalidate();
		}
	}

	/**
	 * Index data sets the price straight from the packet and clears the ratio text, without
	 * computing a change percentage.
	 */
	static void onTickData(ColligateActivity activity, LeadingIndex packet) {
		if (packet != null && packet.getRawData() != null) {
			activity.fenshiView.updateStock(activity.stock);
			activity.fenshiView.setIndexData(packet, activity.stock.getProduct());
			activity.stock.setBuyPrice(packet.getLastPrice());
			activity.stock.setRatioText(null);
			activity.fenshiView.postInvalidate();
		}
	}

	static void requestTickDetail(ColligateActivity activity) {
		activity.showProgressDialog();
		Identifier product = activity.stock.getProduct();
		// The list is reset before the request so that old ticks are not shown beside the new
		// reply; tickDetailView exists only in the stock layout.
		activity.tickDetailView.reset();
		TradeRequests.sendTradeTick(product, activity.handler14, 15);
	}

	@Override
	protected final boolean onShow() {
		return true;
	}

}
