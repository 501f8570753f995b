/*
 * Builds and drives a landscape stock chart screen with a nine-period tab strip, a stock info
 * panel on top, the chart on the left and a side panel on the right. setupLayout must run first,
 * because it inflates the layout and assigns the views that every other method uses, then it calls
 * switchPeriod. The intraday and five-day periods show a minute chart, with a five-price and
 * trade-detail tab panel on the right. The seven K-line periods show the K-line chart, with an
 * indicator and price-adjustment settings panel in that place instead. Requests go out with
 * dataHandler as their reply target, and the public update methods push incoming data into
 * whichever child views currently exist.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.quote.indicator.SeriesReport;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.message.codec.KeyValueMessage;
import com.wellebex.a.c.a.a.indicator.LeadingIndex;
import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.MinuteReportBase;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.indicator.TradingTimeReport;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.protocol.Identifier;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineDisplayMode;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineView;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineViewMain;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiView;
import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceInfoView;
import com.wellebex.winner.application.widget.MyTabView;
import com.wellebex.winner.application.widget.StyleMode;
import com.wellebex.winner.config.trade.TradeConstants;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColligateLandscapeChartView extends LinearLayout{

	/**
	 * 分时查询期
	 */
	private static final int PERIOD_FENSHI = 1;
	/**
	 * 五日查询期
	 */
	private static final int PERIOD_5DAY = 2;

	/**
	 * K线画笔模式：手绘（FreehandPainter）
	 */
	private static final int MODE_FREEHAND = 1;
	
	private final byte stateDefault = 0;
	
	private final byte stateFirst = 1;
	
	private final byte stateSecond = 2;
	
	private final byte stateThird = 3;
	
	private LinearLayout colligateLayout;
	
	/**
	 * 最左边的主内容（周期tab和k线等内容）
	 */
	private LinearLayout leftMainLayout;
	
	/**
	 * 顶部当前个股信息面板
	 */
	private LinearLayout topLayout;
	
	/**
	 * 下方周期tab的布局
	 */
	private LinearLayout bottomTabLayout;
	
	/**
	 * 二级界面
	 */
	private LinearLayout rightContentLayout;
	
	/**
	 * 二级界面父布局框
	 */
	private LinearLayout rightMainLayout;
	
	/**
	 * MA、指标的父布局
	 */
	LinearLayout tabLayout;
	
	/**
	 * True only when the is_show_five_day preference is the string true and StringUtils does not
	 * hide five-day; the five-day tab also needs a product type that supports it.
	 */
	boolean showFiveDay;
	
	/**
	 * 5档
	 */
	FivePriceInfoView fivePriceView;
	
	/**
	 * 成交明细
	 */
	ChengjiaomingxiLayout tradeDetailLayout;
	
	/**
	 * 显示指标选择的tab
	 */
	ScrollView tabScrollView;
	
	/**
	 * 个股信息面板
	 */
	QuoteObjectStockView stockView;
	
	/**
	 * 显示分时，五日，日线，周线，月线及分钟线的tab
	 */
	MyTabView periodTabView;
	
	/**
	 * 二级界面的tabview，5档、明细的tab
	 */
	MyTabView rightTabView;
	
	/**
	 * 当前个股
	 */
	Holding stockInfo = null;
	
	/**
	 * 分时的主view
	 */
	FenshiMainView fenshiMainView;
	
	/**
	 * 分时图
	 */
	private FenshiView fenshiView;
	
	/**
	 * k线的主view
	 */
	KlineViewMain klineMainView ;
	
	/**
	 * k线的kView
	 */
	KlineView klineView;
	
	/**
	 * 分时的homeview
	 */
	View fenshiLandscapeView;
	
	/**
	 * k线的homeview
	 */
	View klineLandscapeView;
	
	/**
	 * 行情是否有效更新
	 */
	private boolean quoteValid = true;
	
	/**
	 * 指标名称与对应的TextView
	 */
	private Map<String,TextView> textViewMap = new HashMap<String,TextView>();
	
	/**
	 * The indicator label currently painted red; selectIndicator greys the previous one first, and
	 * this becomes null when an unknown name is selected.
	 */
	TextView selectedIndicatorView;
	
	/**
	 * When true, setupKlineView puts the K-line into BRUSH display mode; setStockData resets it to
	 * false for every new stock.
	 */
	boolean altKlineStyle = false;
	/**
	 * Created at most once per layout by setupKlineView and cleared by setupLayout, so a rebuilt
	 * layout gets a painter bound to its own KlineView.
	 */
	private TouchDrawHelper klineCallback;
	
	private TextView fuquanView;
	
	private int klineListenerMode = MODE_FREEHAND;
	
	TextView volumeView;
	
	Activity activity ;
	
	private View.OnClickListener fuquanClickListener = new FuquanClickListener(this);
	
	ImageView brushImageView;
	
	Button settingButton;
	
	private RelativeLayout klineSettingLayout;
	
	private View.OnClickListener indicatorClickListener = new ColorTabClickListener(this);
	
	/**
	 * Passed as the reply target of the quote, tick and five-day requests sent from this view.
	 */
	public Handler dataHandler = new ColligateMessageHandler(this);
	
	/**
	 * Handed to the minute chart, the K-line view and the trade detail list, so they can post back
	 * to this view.
	 */
	private Handler uiHandler = new ColligateHandler(this);
	
	/**
	 * 当前周期tab的序号（从1开始）
	 */
	int currentIndex = 0;
	/**
	 * Both constructors cast the context to Activity, so creating this view from a non-Activity
	 * context throws ClassCastException.
	 */
	public ColligateLandscapeChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.activity = (Activity)context;
	}

	public ColligateLandscapeChartView(Context context) {
		super(context);
		this.activity = (Activity)context;
	}
	
	/**
	 * Rebuilds the whole view for a stock and an optional period label. Children are removed and
	 * the K-line references are cleared so they are recreated lazily. currentIndex survives, so
	 * the label only applies while it is still 0.
	 */
	public final void setupLayout(Holding stockInfo , String period ){
		removeAllViews();
		LayoutInflater.from(getContext()).inflate(R.layout.colligate_land_spcape_charview_layout, this);
		klineSettingLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.kline_zhibiao_layout, null);
		klineLandscapeView = null;
		klineMainView = null;
		klineView = null;
		klineCallback = null;
		
		this.stockInfo = stockInfo;
		colligateLayout = this;
		this.setOrientation(LinearLayout.VERTICAL);
		periodTabView = new MyTabView(this.getContext(), 1);
		
		if(WinnerApplication2.getInstance().getPreferences().getString("is_show_five_day").equals("true") && !StringUtils.isFiveDayHidden()){
			showFiveDay = true;
		}else
			showFiveDay = false;
		// The order defines the 1-based period numbers that switchPeriod handles: 1 intraday, 2
		// five-day, 3 to 5 day, week and month K, and 6 to 9 the minute K-lines.
		String items [] = new String[] { "分时", "5日", "日K", "周K", "月K","5分","15分","30分","60分" };
		
		int index = 0;
		// A null, empty or unknown label leaves index 0, which means intraday. For example, 日K
		// matches at i = 2, so currentIndex becomes 3, the tab strip selects position 2, and
		// switchPeriod(3) shows the daily K-line.
		if(null != period && !"".equals(period)){
			for(int i = 0;i<items.length;i++){
				if(items[i].equals(period)){
					index = i;
					break;
				}
			}
		}
		if(currentIndex == 0){
			currentIndex = index +1;
		}
		
		periodTabView.setTabs(items, 16, 32, StyleMode.STYLE_ONE, currentIndex - 1);//显示周期tab
		// The five-day tab needs both the global flag above and a product type that supports
		// five-day.
		if(showFiveDay && StringUtils.supportsFiveDay(stockInfo.getProductType())){
			periodTabView.setFiveDayVisible(true);
		}else{
			periodTabView.setFiveDayVisible(false);
		}
		periodTabView.setBackgroundColor(this.getResources().getColor(R.color._f6f6f8));

		periodTabView.setContentBackground();
		periodTabView.setTabMargins(StringUtils.dip(42.0F), StringUtils.dip(42.0F));
		
		periodTabView.setContentWeighted();
		
		periodTabView.invalidate();
		
		periodTabView.updateLoadingHeight();
		
		periodTabView.setTabListener(new ChartSelectListener(this));
		stockView = new QuoteObjectStockView(getContext());
		stockView.setStock(stockInfo);
		
		stockView.setIndex(currentIndex);
		leftMainLayout = (LinearLayout)colligateLayout.findViewById(R.id.left_main_view_layout);
		leftMainLayout.addView(periodTabView);
		
		topLayout = (LinearLayout)colligateLayout.findViewById(R.id.top_view_layout);
		topLayout.addView(stockView);
		
		rightContentLayout = (LinearLayout)colligateLayout.findViewById(R.id.right_content_layout);
		rightMainLayout = (LinearLayout)colligateLayout.findViewById(R.id.right_main_view_layout);
		bottomTabLayout = (LinearLayout)colligateLayout.findViewById(R.id.bottom_tab_layout);
		
		// The tab buttons from getTabContainer go into the bottom layout, while the tab strip
		// itself sits in the left panel.
		bottomTabLayout.addView(periodTabView.getTabContainer());
		
		// These settings-panel views are wired now, but the panel is only attached to the right
		// side on K-line periods.
		settingButton = (Button) klineSettingLayout.findViewById(R.id.setting_btn);
		settingButton.setTag("setting");
		settingButton.setOnClickListener(new ColligateLandscapeClickListener(this));
		tabLayout = (LinearLayout) klineSettingLayout.findViewById(R.id.tablayout_ll);

		tabScrollView = (ScrollView) klineSettingLayout.findViewById(R.id.scroll_tablayou);
		tabScrollView.setSmoothScrollingEnabled(true);
		// One listener serves both the up and down scroll buttons.
		ColligateScrollClickListener scrollClickListener = new ColligateScrollClickListener(this);
		klineSettingLayout.findViewById(R.id.up_move_btn).setOnClickListener(scrollClickListener);
		klineSettingLayout.findViewById(R.id.down_move_btn).setOnClickListener(scrollClickListener);
		
		brushImageView = (ImageView)stockView.findViewById(R.id.brush_iv);
		brushImageView.setOnClickListener(new BrushToggleClickListener(this));
		
		switchPeriod(currentIndex);
	}
	
	/**
	 * Inflates a new minute-chart layout on each call and binds it to the current stock. For
	 * non-index intraday charts it also rebuilds the right-hand five-price and detail tabs.
	 */
	private void initFenshiView(boolean isFiveday){
		
		this.fenshiLandscapeView = inflate(getContext(), R.layout.fenshi_landscape_layout, null);
		fenshiMainView = (FenshiMainView) this.fenshiLandscapeView.findViewById(R.id.fenshi_mainview);
		fenshiMainView.initView(getContext(), true,isFiveday);
		if (fenshiMainView != null && stockInfo != null) {
			FenshiView fenshiView = (FenshiView) fenshiMainView.findViewById(R.id.fenshi_view);
			fenshiView.setStock(stockInfo);//显示分时图
			fenshiMainView.setStock(stockInfo.getProduct());
			this.fenshiView = fenshiView;
			fenshiView.setDataHandler(this.uiHandler);
		}
		// getMarketType returns only 0 to 3, so this hides the right panel for indexes (type 1)
		// and for the five-day chart. It returns before fivePriceView, which updateFivePrice
		// needs, is assigned.
		if ((getMarketType(stockInfo) != 0 && getMarketType(stockInfo) != 2 && getMarketType(stockInfo) != 3) || isFiveday)
		{
			rightMainLayout.setVisibility(View.GONE);
			return;
		}
		fivePriceView = new FivePriceInfoView(this.getContext());
		fivePriceView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,  LinearLayout.LayoutParams.MATCH_PARENT));
		tradeDetailLayout = new ChengjiaomingxiLayout(getContext());
		tradeDetailLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.MATCH_PARENT));
		tradeDetailLayout.setStock(stockInfo);
		tradeDetailLayout.setHandler(uiHandler);
		
		rightTabView = new MyTabView(this.getContext());
		rightTabView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT , LayoutParams.MATCH_PARENT));
		String items [] = new String[] { "五档", "明细"};
		boolean supportHkMultiLevel = WinnerApplication2.getInstance().getPreferences().getBoolean("is_support_hk_multi_level");
		
		// 港股不支持多档时、或中证指数，只显示明细
		if(StringUtils.isHkStock(stockInfo.getProduct().getTypeBits()) ? !supportHkMultiLevel : StringUtils.isCsIndex(stockInfo.getProduct())){
			items = new String[] { "明细"};
		}
		rightTabView.setTabs(items, 14, 30, StyleMode.STYLE_ONE, 0);
		rightTabView.resetContentMargins();
		rightTabView.setTabMargins(0, 0);
		rightTabView.setContentWeighted();
		rightTabView.setPadding(1, 1, 1,1);
		rightTabView.setBackgroundResource(R.drawable.border_white_background);
		rightTabView.setTabListener(new ChartMenuListener(this));
		StringUtils.isCsIndex(stockInfo.getProduct());
		
		// The view chosen as the first tab's content decides the data path. The detail list
		// triggers a trade-tick request at once, while the five-price view gets a listener picked
		// by market.
		if (StringUtils.isHkStock(stockInfo.getProduct().getTypeBits())) {//港股
			if (!supportHkMultiLevel) {
				rightTabView.setContentView(tradeDetailLayout);
				requestKlineData();
			}else{//港股五档
				rightTabView.setContentView(fivePriceView);
				fivePriceView.setListener(new FivePriceListenerHk (this));
			}
		}else if(StringUtils.isCsIndex(stockInfo.getProduct())){//中证指数
			rightTabView.setContentView(tradeDetailLayout);
			requestKlineData();
		}else{
			rightTabView.setContentView(fivePriceView);
			fivePriceView.setListener(new FivePriceListenerDefault(this));
		}
		
		rightContentLayout.removeAllViews();
		rightContentLayout.addView(rightTabView);
		rightMainLayout.setVisibility(View.VISIBLE);
	}
	
	/** 初始化K线图*/
	private void initKlineView() {
		// Only reached while klineLandscapeView is null; the K-line main view shares this view's
		// stock panel and period tab strip.
		this.klineLandscapeView = inflate(getContext(), R.layout.kline_landscape_layout, null);
		klineMainView = (KlineViewMain) klineLandscapeView.findViewById(R.id.kline_mainview);
		klineMainView.setContainer(this);
		klineMainView.inflateLayout(true);
		klineMainView.setStockChangeListener(new StockChangeListener(this));
		
		if (klineMainView != null && stockInfo != null) {
			KlineView klineView = (KlineView) klineMainView.findViewById(R.id.kline_view);
			klineView.setBackgroundColor(this.getResources().getColor(R.color.white_list_bg));
			klineMainView.setStockView(stockView);
			klineMainView.applyDataPacket(stockInfo);
			klineMainView.applyTabView(periodTabView);
			this.klineView = klineView;
			setupKlineView(klineView);
			klineView.setHandler(uiHandler);
		}
		if ((getMarketType(stockInfo) == 0) ||(getMarketType(stockInfo) == 1) ||(getMarketType(stockInfo) == 2) || (getMarketType(stockInfo) == 3))
		{
			rightMainLayout.setVisibility(View.VISIBLE);
		}else{
			rightMainLayout.setVisibility(View.GONE);
		}
		// This must follow the assignment of klineMainView, because switchFuquan calls it
		// directly.
		initIndicatorTabs(false);
	}
	
	/**指标选择*/
	public final void selectIndicator(final String indicator){
		// The previous selection is greyed before the lookup, so an unknown name leaves nothing
		// highlighted; a known one turns red and takes focus.
		if (null != selectedIndicatorView){
			selectedIndicatorView.setTextColor(StockColors.getColorById(R.color._333333));
		}
		
		this.selectedIndicatorView = textViewMap.get(indicator);
		
		if(selectedIndicatorView==null) return ;
		
		selectedIndicatorView.setTextColor(StockColors.getColorById(R.color.title_bg_red));
		
		textViewMap.get(indicator).setFocusable(true);
		textViewMap.get(indicator).setFocusableInTouchMode(true);
		textViewMap.get(indicator).requestFocus();
	}
	
	/**
	 * Wires the settings panel: the adjustment toggle, the label-to-view map, the HK index label
	 * swap, and restoring the last chosen indicator before clicking it. setStockData passes true,
	 * which skips the delayed scroll.
	 */
	private void initIndicatorTabs(boolean setSelectedIndicator){

		fuquanView = (TextView) klineSettingLayout.findViewById(R.id.qianfuquan);
		fuquanView.setTextColor(StockColors.getColorById(R.color.title_bg_red));
		// Non-equity and bond products hide the adjustment toggle, and for them switchFuquan is
		// not called here.
		if(StringUtils.isNonEquity(stockInfo.getProduct()) || StringUtils.isBondType(stockInfo.getProductType())){
			fuquanView.setVisibility(View.GONE);
		}else{
			fuquanView.setVisibility(View.VISIBLE);
			fuquanView.setOnClickListener(fuquanClickListener);
		    // The stored mode defaults to "1" and is parsed into the tag. switchFuquan applies it
		    // at once, so the saved mode is restored rather than advanced.
		    String fuquanType = WinnerApplication2.getInstance().getServiceManager().getKeyValueStore().get("kline_fuquan_type","1");
		    fuquanView.setTag(Integer.valueOf(fuquanType));
		    switchFuquan(fuquanView);
			
			tabScrollView.getHeight();
		}
		
		// Keys are the display labels that selectIndicator looks up. Each label maps to the view
		// with the matching id, and every mapped view gets indicatorClickListener.
		klineSettingLayout.findViewById(R.id.volume).setOnClickListener(indicatorClickListener);
		textViewMap.put("成交量", (TextView) klineSettingLayout.findViewById(R.id.volume));
		klineSettingLayout.findViewById(R.id.macd).setOnClickListener(indicatorClickListener);
		textViewMap.put("MACD", (TextView) klineSettingLayout.findViewById(R.id.macd));
		klineSettingLayout.findViewById(R.id.kdj).setOnClickListener(indicatorClickListener);
		textViewMap.put("KDJ", (TextView) klineSettingLayout.findViewById(R.id.kdj));
		
		klineSettingLayout.findViewById(R.id.rsi).setOnClickListener(indicatorClickListener);
		textViewMap.put("RSI", (TextView) klineSettingLayout.findViewById(R.id.rsi));
		
		
		klineSettingLayout.findViewById(R.id.vol).setOnClickListener(indicatorClickListener);
		textViewMap.put("VOL", (TextView) klineSettingLayout.findViewById(R.id.vol));
		klineSettingLayout.findViewById(R.id.boll).setOnClickListener(indicatorClickListener);
		textViewMap.put("BOLL", (TextView) klineSettingLayout.findViewById(R.id.boll));
		
		klineSettingLayout.findViewById(R.id.psy).setOnClickListener(indicatorClickListener);
		textViewMap.put("PSY", (TextView) klineSettingLayout.findViewById(R.id.psy));
		klineSettingLayout.findViewById(R.id.obv).setOnClickListener(indicatorClickListener);
		textViewMap.put("ASI", (TextView) klineSettingLayout.findViewById(R.id.asi));
		klineSettingLayout.findViewById(R.id.asi).setOnClickListener(indicatorClickListener);
		textViewMap.put("DMA", (TextView) klineSettingLayout.findViewById(R.id.dma));
		
		klineSettingLayout.findViewById(R.id.dma).setOnClickListener(indicatorClickListener);
		textViewMap.put("CCI", (TextView) klineSettingLayout.findViewById(R.id.cci));
		
		klineSettingLayout.findViewById(R.id.cci).setOnClickListener(indicatorClickListener);
		textViewMap.put("OBV", (TextView) klineSettingLayout.findViewById(R.id.obv));
		
		klineSettingLayout.findViewById(R.id.dmi).setOnClickListener(indicatorClickListener);
		textViewMap.put("DMI", (TextView) klineSettingLayout.findViewById(R.id.dmi));
		klineSettingLayout.findViewById(R.id.bias).setOnClickListener(indicatorClickListener);
		textViewMap.put("BIAS", (TextView) klineSettingLayout.findViewById(R.id.bias));
		klineSettingLayout.findViewById(R.id.wr).setOnClickListener(indicatorClickListener);
		textViewMap.put("WR", (TextView) klineSettingLayout.findViewById(R.id.wr));
		klineSettingLayout.findViewById(R.id.vr).setOnClickListener(indicatorClickListener);
		textViewMap.put("VR", (TextView) klineSettingLayout.findViewById(R.id.vr));
		
		// The volume tab is the default selection when no saved name matches a visible tab.
		volumeView = (TextView) klineSettingLayout.findViewById(R.id.volume);
		selectedIndicatorView = volumeView;
		
		
		int selectedIndex = 0;
		String lastSelectedIndicator = null;
		// HK indexes relabel the volume tab as 成交额, re-key it in the map, hide OBV and VOL, and
		// read their own saved-indicator key.
		if(StringUtils.isHkIndex(stockInfo.getProductType())){
			volumeView.setText("成交额");
			textViewMap.put("成交额", volumeView);
			textViewMap.remove("成交量");
		
			klineSettingLayout.findViewById(R.id.obv).setVisibility(View.GONE);
			klineSettingLayout.findViewById(R.id.vol).setVisibility(View.GONE);
			lastSelectedIndicator = WinnerApplication2.getInstance().getSettingsStore().getValue("zhi_biao_hk_index_selected_name");
		}else{
			volumeView.setText("成交量");
			textViewMap.remove("成交额");
			klineSettingLayout.findViewById(R.id.obv).setVisibility(View.VISIBLE);
			klineSettingLayout.findViewById(R.id.vol).setVisibility(View.VISIBLE);
			lastSelectedIndicator = WinnerApplication2.getInstance().getSettingsStore().getValue("zhi_biao_selected_name");
		}
		// Every child of tabLayout is cast to TextView. Only a visible tab whose text equals the
		// saved name is taken, so a saved OBV or VOL falls back to the volume tab for HK indexes.
		if(null != lastSelectedIndicator){
			for(int i = 0;i<tabLayout.getChildCount();i++){
				TextView child = (TextView) tabLayout.getChildAt(i);
				if(lastSelectedIndicator.equals(child.getText().toString()) && child.getVisibility() == View.VISIBLE){
					selectedIndicatorView = child;
					selectedIndex =i;
					break;
				}
			}
		}
		// For a tab past the first, ScrollRunnable is posted to run 100 ms later with the tab's
		// position.
		if(!setSelectedIndicator){
			if(selectedIndex > 0){
				Handler handler = new Handler();
				Runnable runnable =new ScrollRunnable(this,selectedIndex);
				handler.postDelayed(runnable, 100);
			}
		}
		// The click runs indicatorClickListener for the chosen tab, so the chart switches to that
		// indicator just as on a user tap.
		selectedIndicatorView.performClick();
	}
	
	
	/**
	 * 复权切换
	 */
	final void switchFuquan(View v){
		// The tag holds the mode to apply now, and it is stored before the switch, so the saved
		// value restores that same mode. Each call then advances the tag: 1 applies (0,0) as 前复权
		// and leaves 2; 2 applies (1,0) as 后复权 and leaves 0; 0 applies (3,0) as 不复权 and leaves 1.
		// Any other tag is stored and kept unchanged.
		int type = (Integer) v.getTag();
		WinnerApplication2.getInstance().getServiceManager().getKeyValueStore().put("kline_fuquan_type", Integer.valueOf(type));
		switch (type) {
		case 0:
			klineMainView.applyDisplayParams(3, 0);
			type = 1;
			((TextView)v).setText("不复权");
			break;
		case 1:
			klineMainView.applyDisplayParams(0, 0);
			type = 2;
			((TextView)v).setText("前复权");
			break;
		case 2:
			klineMainView.applyDisplayParams(1, 0);
			((TextView)v).setText("后复权");
			type = 0;
			break;
		}
		v.setTag(Integer.valueOf(type));
	}
	
	/**
	 * Swaps in a new stock without rebuilding the layout. It resets the brush toggle and refreshes
	 * the current period. It then makes sure the K-line view exists before rebuilding the
	 * indicator panel, which needs klineMainView for the adjustment mode.
	 */
	public final void setStockData(Holding stock){
		//当前处于五日且新股票不支持五日时，切换回分时
		if (showFiveDay && currentIndex == PERIOD_5DAY && StringUtils.supportsFiveDay(stockInfo.getProductType()) && !StringUtils.supportsFiveDay(stock.getProductType())) {
			currentIndex = PERIOD_FENSHI;
		}
		this.stockInfo = stock;
		this.stockView.setStock(stockInfo);
		this.brushImageView.setImageResource(R.drawable.brush_c);
		this.altKlineStyle = false;
		
		// klineView is still null until a K-line period or setStockData has created it.
		if (this.klineView != null){
			this.klineView.refreshLandscape();
		}
		setupKlineView(this.klineView);
		if (showFiveDay) {
			if (StringUtils.supportsFiveDay(stock.getProductType())) {
				periodTabView.setFiveDayVisible(true);
			}else{
				periodTabView.setFiveDayVisible(false);
			}
		}
		switchPeriod(currentIndex); // 刷新当前周期
		if(klineMainView == null) {
			initKlineView();
		}
		initIndicatorTabs(true);
		return;
	}
	
	/**
	 * 切换到指定周期
	 * @param currentIndex 周期序号
	 */
	final void switchPeriod(int currentIndex) {
		Logger.log("currentIndex............."+ this.currentIndex);
		
		this.stockView.setIndex(this.currentIndex);
		
		// The previous period's content is cleared before the new chart is built.
		periodTabView.clearContent();
		switch(currentIndex) {
		case 1: // 分时

			this.initFenshiView(false); // 显示分时图表
			if(klineView != null) {
				klineView.resetSelection();
			}
			periodTabView .updateLoadingHeight();
			if (stockInfo != null) {
				Identifier product = stockInfo.getProduct();
				// The intraday quote request uses the field list from getIndicatorCodes. HK stocks
				// with multi-level quotes also request order-book records.
				List<Byte>  TypeList = getIndicatorCodes(product);
				TradeRequests.sendQuoteFields(product, TypeList, dataHandler);
				if (StringUtils.isHkStock(stockInfo.getProduct().getTypeBits())
						&& WinnerApplication2.getInstance().getPreferences().getBoolean("is_support_hk_multi_level"))
				{
					//初始化请求港股盘口明细数据
					TradeRequests.sendQuoteRecord(stockInfo.getProduct(),dataHandler);
				}
			}
			break;
		case 2: // 五日分时图
			this.initFenshiView(true); // 显示分时图表
			if(klineView != null) {
				klineView.resetSelection();
			}
			periodTabView.updateLoadingHeight();
			if (stockInfo != null) {
				getIndicatorCodes(stockInfo.getProduct());
				// The five-day request wraps a SeriesReport for the product in a KeyValueMessage
				// on the main channel; refreshTrend has the SeriesReport branch that draws this
				// kind of data.
				SeriesReport fiveDayPacket = new SeriesReport();
				fiveDayPacket.addInfo(stockInfo.getProduct());
				ResponseMessage request = new KeyValueMessage();
				request.setPayload(fiveDayPacket);
				ConnectionManager.sendOnMainChannel(request, dataHandler);
			}
			break;
		case 3: // 日 K
			// Each K-line period creates the K-line views only once. It then re-applies the
			// current stock before setting its period resource.
			if(klineLandscapeView == null) {
				initKlineView();
			}
			klineView.resetSelection();
			periodTabView.updateLoadingHeight();
			klineMainView.applyDataPacket(stockInfo);
			klineMainView.setPeriod(R.string.PeriodDay);
			break;
		case 4: // 周 K
			if(klineLandscapeView == null) {
				initKlineView();
			}
			klineView.resetSelection();
			periodTabView.updateLoadingHeight();
			klineMainView.applyDataPacket(stockInfo);
			klineMainView.setPeriod(R.string.PeriodWeek);
			break;
		case 5: // 月 K
			
			if(klineLandscapeView == null) {
				initKlineView();
			}
			klineView.resetSelection();
			periodTabView.updateLoadingHeight();
			klineMainView.applyDataPacket(stockInfo);
			klineMainView.setPeriod(R.string.PeriodMonth);
			break;
		case 6: // 5分 K
			if(klineLandscapeView == null) {
				initKlineView();
			}
			klineView.resetSelection();
			periodTabView.updateLoadingHeight();
			klineMainView.applyDataPacket(stockInfo);
			klineMainView.setPeriod(R.string.Period5Minute);
			break;
		case 7: // 15分 K
			if(klineLandscapeView == null) {
				initKlineView();
			}
			klineView.resetSelection();
			periodTabView.updateLoadingHeight();
			klineMainView.applyDataPacket(stockInfo);
			klineMainView.setPeriod(R.string.Period15Minute);
			break;
		case 8: // 30分 K
			if(klineLandscapeView == null) {
				initKlineView();
			}
			klineView.resetSelection();
			periodTabView.updateLoadingHeight();
			klineMainView.applyDataPacket(stockInfo);
			klineMainView.setPeriod(R.string.Period30Minute);
			break;
		case 9: // 60分K
			if(klineLandscapeView == null) {
				initKlineView();
			}
			klineView.resetSelection();
			periodTabView.updateLoadingHeight();
			klineMainView.applyDataPacket(stockInfo);
			klineMainView.setPeriod(R.string.Period60Minute);
			break;
		}
		
		// Intraday charts give the left panel weight 4 and K-line charts give it weight 5.
		if (currentIndex == PERIOD_FENSHI || currentIndex == PERIOD_5DAY) {
			leftMainLayout.setLayoutParams(new LayoutParams(
					0, LayoutParams.MATCH_PARENT,4));
			rightContentLayout.removeAllViews();
			if(null != rightTabView){
                // Android throws when adding a view that already has a parent. The old parent is
                // therefore emptied first, which removes all of its children, not only
                // rightTabView.
                if (null != rightTabView.getParent()) {
                    ((LinearLayout) rightTabView.getParent()).removeAllViews();

                }
				rightContentLayout.addView(rightTabView);
			}
			this.brushImageView.setVisibility(View.GONE);
		}else{
			leftMainLayout.setLayoutParams(new LayoutParams(
					0, LayoutParams.MATCH_PARENT,5));
			// The settings button is reset to its default tag and label each time a K-line period
			// is shown.
			settingButton.setTag("setting");
			settingButton.setText(getContext().getResources().getString(R.string.kline_set));
			rightContentLayout.removeAllViews();
			if(this.klineSettingLayout != null){
				rightContentLayout.addView(klineSettingLayout);
			}
			if ((getMarketType(stockInfo) == 0) ||(getMarketType(stockInfo) == 1) ||(getMarketType(stockInfo) == 2) || (getMarketType(stockInfo) == 3))
			{
				rightMainLayout.setVisibility(View.VISIBLE);
			}else{
				rightMainLayout.setVisibility(View.GONE);
			}
			this.brushImageView.setVisibility(View.VISIBLE);
		}
	}
	
	
	/**
	 * 设置K线画笔与显示模式
	 * @param kv
	 */
	final void setupKlineView(KlineView kv) {
		if (kv == null) {
			return;
		}
		
		if(klineCallback == null) {
			if (klineListenerMode == MODE_FREEHAND) {
				klineCallback = new FreehandPainter(kv);
			}
			
			kv.setLandscapeView(klineCallback);
		}
		if(altKlineStyle) {
			kv.setDisplayMode(KlineDisplayMode.BRUSH);
			return;
		}
		kv.setDisplayMode(KlineDisplayMode.NORMAL);
		kv.invalidate();
	}
	
	/**分时数据更新*/
	public final void onTickUpdate(TradingTimeReport marketdata) {

		// Rebinds the stock on both minute views on every update, then passes minute or
		// leading-index data to the chart; other report kinds draw nothing here. AdjustData runs
		// later on the UI thread through post.
		if (stockInfo == null)
			return;

		if(fenshiMainView!=null){
			fenshiMainView.setStock(stockInfo.getProduct());
		}
		
		if (fenshiView != null) {
			fenshiView.setStock(stockInfo);
			if (marketdata instanceof MinuteReportBase) {
				fenshiView.setMinuteData((MinuteReportBase)marketdata, stockInfo.getProduct());
			} else if (marketdata instanceof LeadingIndex) {
				fenshiView.setLeadingData((LeadingIndex)marketdata,  stockInfo.getProduct());
			}
		}
		post(new AdjustData(this));
	}
	
	public final void onPriceUpdate(MainPushReport quote) {
		// A null stock or null quote is ignored. Any quote clears the stale mark that
		// disableUpdates set.
		if (stockInfo == null)
			return;
		if (null == quote)
			return;
		if(quoteValid == false){
			quoteValid = true;
		}
		if(stockView!=null){
			this.stockView.onPushData(quote);
		}
		if (fenshiView != null) {
			fenshiView.refreshTrend(quote,  stockInfo.getProduct());
		}

		return;
	}
	
	public final void onDetailUpdate(QuoteStatistics quote ) {
		// Statistics go to whichever of the K-line, detail and five-price views exist.
		if (stockInfo == null)
			return;
		if (klineMainView != null) {
			klineMainView.setIndicatorData(quote);
		}
		
		if (tradeDetailLayout != null) {
			tradeDetailLayout.updateDetail(quote);
		}
		if(fivePriceView != null){
			// HK stocks with multi-level quotes do not feed the five-price panel from this data.
			boolean enableEightQuote = WinnerApplication2.getInstance().getPreferences().getBoolean("is_support_hk_multi_level");
			if (!(StringUtils.isHkStock(stockInfo.getProduct().getTypeBits()) && enableEightQuote)){
				fivePriceView.updateQuote(stockInfo,quote);
			}
		}
		if(tradeDetailLayout != null){
			tradeDetailLayout.updateDetail(quote);
		}
		return;
	}

	public final void updateFivePrice(MainPushReport fiveMarketQuotation) {
		// Unlike the other update methods this has no null check, so fivePriceView must already
		// have been built by a non-index intraday chart.
		fivePriceView.postQuoteAj(stockInfo, fiveMarketQuotation);
	}

	public final void onKlineDataUpdate(StockQuote data) {
		// The K-line gets the quote result, and so does the five-price panel when it exists.
		if (stockInfo == null)
			return;
		if (null == data)
			return;
		if(klineMainView!=null) {
			klineMainView.applyQuoteResult( data);
		}
		if (fivePriceView != null) {
			fivePriceView.updateFutureQuote(stockInfo,data);
		}
	
	}

	/**
	 * Requests one page (TradeConstants.pageSize) of trade ticks for the current stock, with
	 * dataHandler as the reply target.
	 */
	final void requestKlineData(){
		if(stockInfo == null){
			return;
		}
		TradeRequests.sendTradeTick(stockInfo.getProduct(), dataHandler, TradeConstants.pageSize);
	}
	
	/**
	 * The checks run in order index, fund, bond, so a type that matches several gets the first;
	 * anything else returns 0.
	 */
	private static byte getMarketType(Holding stockInfo2) {
		if (StringUtils.isIndexType(stockInfo2.getProductType())) {
			return 1;
		}
		if (StringUtils.isFundType(stockInfo2.getProductType())) {
			return 2;
		}
		if (StringUtils.isBondType(stockInfo2.getProductType())) {
			return 3;
		}
		return 0;
	}
	
	/**
	 * Builds the field code list for the intraday quote request. Every list starts with nine fixed
	 * codes plus 12 for subtype 2 or 14 otherwise, and market 4096 with subtype 3 stops there at
	 * ten codes. Otherwise bonds add one more code, type bits 9729 add eleven, and all others add
	 * two.
	 */
	private static List<Byte> getIndicatorCodes(Identifier stockInfo){
		List<Byte> indicatorCodes = new ArrayList<Byte>();
		indicatorCodes.add((byte) 2);
		indicatorCodes.add((byte) 3);
		indicatorCodes.add((byte) 4);
		indicatorCodes.add((byte) 5);
		indicatorCodes.add((byte) 8);
		indicatorCodes.add((byte) 41);
		indicatorCodes.add((byte) 1);
		indicatorCodes.add((byte) -48);
		indicatorCodes.add((byte) 77);
		if(stockInfo.getSubtype() == 2){
			indicatorCodes.add((byte) 12);
		}else{
			indicatorCodes.add((byte) 14);
		}
		
		if((stockInfo).getMarketType() == 4096 && stockInfo.getSubtype() == 3){
			return indicatorCodes;
		}
		
		if(StringUtils.isBondType(stockInfo.getTypeBits())){
			indicatorCodes.add((byte) 117);
		}else if(stockInfo.getTypeBits() == 9729 ){
			indicatorCodes.add((byte) 6);
			indicatorCodes.add((byte) 8);
			indicatorCodes.add((byte) 120);
			indicatorCodes.add((byte) 40);
			indicatorCodes.add((byte) 31);
			indicatorCodes.add((byte) 41);
			indicatorCodes.add((byte) 17);
			indicatorCodes.add((byte) 121);
			indicatorCodes.add((byte) 44);
			indicatorCodes.add((byte) 42);
			indicatorCodes.add((byte) 18);
		}else{
			indicatorCodes.add((byte) 40);
			indicatorCodes.add((byte) 7);
		}
		return indicatorCodes;
	}
	
	public final void disableUpdates() {
		// The next non-null onPriceUpdate sets this back to true.
		quoteValid = false;
	}
	
	/**
	 * Works like onTickUpdate but also draws SeriesReport data. On the five-day period it installs
	 * the minute-chart layout as the tab content, posts RefreshRunnable and requests trade ticks.
	 */
	public final void refreshTrend(TradingTimeReport marketData) {
		if (stockInfo == null)
			return;
		if(fenshiMainView!=null){
			fenshiMainView.setStock(stockInfo.getProduct());
		}
		
		if (fenshiView != null) {
			fenshiView.setStock(stockInfo);
			if (marketData instanceof MinuteReportBase) {
				fenshiView.setMinuteData((MinuteReportBase)marketData, stockInfo.getProduct());
			} else if (marketData instanceof LeadingIndex) {
				fenshiView.setLeadingData((LeadingIndex)marketData,  stockInfo.getProduct());
			}else if (marketData instanceof SeriesReport) {
				SeriesReport data =(SeriesReport) marketData;
				fenshiView.setSeriesData(data,  stockInfo.getProduct());
			}
		}
		if (currentIndex == PERIOD_5DAY) {
			periodTabView.setContentView(fenshiLandscapeView);
			post(new RefreshRunnable(this));
			requestKlineData();
		}
	}
	
	public final QuoteObjectStockView getStockView(){
		return stockView;
	}
}
