/*
 * Builds a trade home page with one pager page per account type: stock (1), futures (2), margin
 * (3) and option (4), using plain views rather than fragments. initView deduplicates the account
 * list, builds a shortcut grid plus a configured function widget for each supported account, and
 * records each page's type in tabTypes. onResume builds and styles the activity's top menu once,
 * with labels in the same order as the pages, shows the new-stock purchase dialog when cached
 * items exist, and selects the tab named in the bundle. Page analytics start on resume and end on
 * pause under the same label.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.home.components.HomeSectionComponent;
import com.wellebex.winner.application.hsactivity.home.components.TradeShowWidget;
import com.wellebex.winner.application.hsactivity.info.item.ScrollMenuBar;
import com.wellebex.winner.application.items.ViewListAdapter;
import com.wellebex.winner.data.product.ConfigValue;
import com.wellebex.winner.data.product.TradeFunctionConfig;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.Business;
import com.wellebex.winner.model.OrderInfo;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.bus.ipo.model.IpoPurchaseItem;
import com.wellebex.winner.trade.bus.newstock.view.PurchaseDialog;
import com.wellebex.winner.trade2.TradeCallback;
import com.wellebex.winner.trade2.TradeRouter;
import com.wellebex.winner.trades.R;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

public class TradeHomeView extends BasePage {

	/**
	 * Replaced in initView by the type of each built page; until then it holds a default of 1, 3
	 * and 4.
	 */
	int[] tabTypes = new int[] { 1, 3, 4 };
	@SuppressLint("HandlerLeak")
	TradeCallback dataCenter;
	ViewPager viewPager;
	/**
	 * Comes from the hosting activity; TradeTabCheckListener links its tab changes to the pager.
	 */
	ScrollMenuBar menuBar;
	private ArrayList<Business> accounts;

	public TradeHomeView(Context context, String pageID, Bundle bundle) {
		super(context, pageID, bundle);

		initView();
	}

	@SuppressLint({ "ResourceAsColor", "InflateParams" })
	@Override
	protected final void initView() {
		container = (LinearLayout) inflater.inflate(R.layout.trade_home_activity,
				null);
		NetworkConfig.getInstance().setContext(WinnerApplication2.getInstance().getContext());
		dataCenter = TradeRouter.listener;
		if (menuBar == null) {
			menuBar = (ScrollMenuBar) ((Activity) context).findViewById(R.id.top_bar);
		}
		if (menuBar.getVisibility() == View.GONE) {
			menuBar.setVisibility(View.VISIBLE);
		}
		menuBar.setBackgroundRes(R.color.title_bg_red);
		menuBar.setSelectedColorRes(R.color.title_bg_red);
		viewPager = (ViewPager) findView(R.id.viewpage);
		viewPager.setOnPageChangeListener(new TradeHomePageListener(this));

		// Accounts are copied without duplicates, so an empty source leaves an empty list and
		// therefore no pages.
		accounts = new ArrayList<Business>();
		if (WinnerApplication2.getInstance().getConnectionManager().getAccountList()
				.size() > 0) {

			accounts = new ArrayList<Business>();

			for (int i = 0; i < WinnerApplication2.getInstance()
					.getConnectionManager().getAccountList().size(); i++) {
				Business business = WinnerApplication2.getInstance()
						.getConnectionManager().getAccountList().get(i);
				if (!accounts.contains(business)) {
					accounts.add(business);
				}
			}

		}
		TradeFunctionConfig configManager = WinnerApplication2.getInstance()
				.getConfigManager();
		menuBar.setOnTabChangedListener(new TradeTabCheckListener(this));

		ArrayList<View> views = new ArrayList<View>();
		// Types outside 1 to 4 produce no page; the same filter later fills tabTypes and the menu
		// labels, which keeps index i aligned across all three.
		for (final Business business : accounts) {
			if (business.getType() == 1) {
				// "stock"
				View v = inflater.inflate(R.layout.trade_tab_activity, null);
				LinearLayout layout = (LinearLayout) v
						.findViewById(R.id.linearLayout);

				// 构建视图描述
				NineCaseHomeView ninegrid = new NineCaseHomeView((Activity) context);
				// 构建数据模型
				List<OrderInfo> models = new ArrayList<OrderInfo>();
				// Eight stock shortcuts, each with quantity 1 as the account type, a drawable id
				// in direction, a function id in symbol and a label in remark. The three entries
				// that share 1-21-4 are told apart by price levels 3, 4 and 5.
				for (int i = 0; i < 8; i++) {
					OrderInfo firstmodel = new OrderInfo();
					firstmodel.setQuantity(1);
					switch (i) {
					case 0:
						firstmodel.setDirection(R.drawable.common_buy);
						firstmodel.setSymbol("1-21-4-1");
						firstmodel.setRemark("买入");
						break;
					case 1:
						firstmodel.setDirection(R.drawable.common_sell);
						firstmodel.setSymbol("1-21-4-2");
						firstmodel.setRemark("卖出");
						break;
					case 2:
						firstmodel.setDirection(R.drawable.common_withdraw);
						firstmodel.setSymbol("1-21-4-5");
						firstmodel.setRemark("撤单");
						break;
					case 3:
						firstmodel.setDirection(R.drawable.common_hold);
						firstmodel.setSymbol("1-21-4");
						firstmodel.setPriceLevel(3);
						firstmodel.setRemark("持仓");
						break;
					case 4:
						firstmodel.setDirection(R.drawable.common_bank);
						firstmodel.setSymbol("1-21-6");
						firstmodel.setRemark("银证");
						break;
					case 5:
						firstmodel.setDirection(R.drawable.stock_today_deal);
						firstmodel.setSymbol("1-21-4-51");
						firstmodel.setRemark("交割单");
						break;
					case 6:
						firstmodel.setDirection(R.drawable.stock_query);
						firstmodel.setSymbol("1-21-4");
						firstmodel.setPriceLevel(4);
						firstmodel.setRemark("查询");
						break;
					case 7:
						firstmodel.setDirection(R.drawable.common_more);
						firstmodel.setSymbol("1-21-4");
						firstmodel.setPriceLevel(5);
						firstmodel.setRemark("更多");

						break;
					}
					models.add(firstmodel);
				}
				ninegrid.setItems(models);
				// The grid and the widget are built into the same layout in this order, both from
				// the same models.
				ninegrid.buildGrid(layout);

				TradeShowWidget showWidget = new TradeShowWidget(
						(Activity) context);
				// The widget's function list comes from the main_function entries of the general
				// config category.
				List<ConfigValue> tradeItems = configManager
						.getChildFunctions("general",
								"main_function");

				showWidget.setCategory("general");
				showWidget.setTradeItems(tradeItems);
				showWidget.setItems(models);
				showWidget.buildGrid(layout);

				views.add(v);
			} else if (business.getType() == 3) {
				// "margin"
				View v = inflater.inflate(R.layout.trade_tab_activity,
						null);
				LinearLayout layout = (LinearLayout) v
						.findViewById(R.id.linearLayout);

				// 构建视图描述
				NineCaseHomeView ninegrid = new NineCaseHomeView((Activity) context);
				// 构建数据模型
				List<OrderInfo> models = new ArrayList<OrderInfo>();
				// Eight margin shortcuts with quantity 3; three of them share 1-21-4 and differ by
				// price level (none, 1 and 3).
				for (int i = 0; i < 8; i++) {
					OrderInfo firstmodel = new OrderInfo();
					firstmodel.setQuantity(3);
					switch (i) {
					case 0:
						firstmodel.setDirection(R.drawable.stock_buy_pt);
						firstmodel.setSymbol("1-21-4");
						firstmodel.setRemark("担保品买入");
						break;
					case 1:
						firstmodel.setDirection(R.drawable.stock_sell_pt);
						firstmodel.setSymbol("1-21-4");
						firstmodel.setPriceLevel(1);
						firstmodel.setRemark("担保品卖出");
						break;
					case 2:
						firstmodel
								.setDirection(R.drawable.stock_withdraw_margin);
						firstmodel.setSymbol("1-21-4-5");
						firstmodel.setRemark("委托撤单");
						break;
					case 3:
						firstmodel.setDirection(R.drawable.stock_hold_margin);
						firstmodel.setSymbol("1-21-4");
						firstmodel.setPriceLevel(3);
						firstmodel.setRemark("资金股份");
						break;
					case 4:
						firstmodel.setDirection(R.drawable.stock_buy_margin);
						firstmodel.setSymbol("1-21-9-2-1");
						firstmodel.setRemark("融资买入");
						break;
					case 5:
						firstmodel.setDirection(R.drawable.stock_sell_margin);
						firstmodel.setSymbol("1-21-9-3-1");
						firstmodel.setRemark("融券卖出");
						break;
					case 6:
						firstmodel.setDirection(R.drawable.stock_bank);
						firstmodel.setSymbol("1-21-6");
						firstmodel.setRemark("银证");
						break;
					case 7:
						// The last item sets no symbol. Its icon and label come from whichever
						// margin function is enabled, checking query first; with neither enabled,
						// it keeps only its quantity.
						if (StringUtils.isFunctionEnabled("margin", "general_stock_query")) {
							firstmodel.setDirection(R.drawable.stock_old_query);
							firstmodel.setPriceLevel(4);
							firstmodel.setRemark("查询");
						} else if (StringUtils.isFunctionEnabled("margin", "general_stock_other")) {
							firstmodel.setDirection(R.drawable.stock_more);
							firstmodel.setPriceLevel(4);
							firstmodel.setRemark("更多");
						}
						break;
					}
					models.add(firstmodel);
				}
				ninegrid.setItems(models);
				ninegrid.buildGrid(layout);

				TradeShowWidget showWidget = new TradeShowWidget(
						(Activity) context);
				List<ConfigValue> tradeItems = configManager
						.getChildFunctions("margin",
								"main_function");
				showWidget.setTradeItems(tradeItems);
				showWidget.setCategory("margin");
				showWidget.setItems(models);
				showWidget.buildGrid(layout);

				views.add(v);
			} else if (business.getType() == 4) {
				// "individual stock option" "option"
				View v = inflater.inflate(R.layout.trade_tab_activity,
						null);
				LinearLayout layout = (LinearLayout) v
						.findViewById(R.id.linearLayout);

				// 构建视图描述
				NineCaseHomeView ninegrid = new NineCaseHomeView((Activity) context);
				// 构建数据模型
				List<OrderInfo> models = new ArrayList<OrderInfo>();
				// Four option shortcuts with quantity 4; the default branch supplies the fourth,
				// withdraw item.
				for (int i = 0; i < 4; i++) {
					OrderInfo firstmodel = new OrderInfo();
					firstmodel.setQuantity(4);
					switch (i) {
					case 0:
						firstmodel
								.setDirection(R.drawable.stock_entrust_option);
						firstmodel.setSymbol("1-21-24-1-1");
						firstmodel.setRemark("买卖委托");
						break;
					case 1:
						firstmodel
								.setDirection(R.drawable.stock_exercise_option);
						firstmodel.setSymbol("1-21-24-1-2");
						firstmodel.setRemark("期权行权");
						break;
					case 2:
						firstmodel
								.setDirection(R.drawable.stock_transfer_option);
						firstmodel.setSymbol("1-21-24-1-3");
						firstmodel.setRemark("备兑划转");
						break;
					default:
						firstmodel
								.setDirection(R.drawable.stock_withdraw_margin);
						firstmodel.setSymbol("1-21-24-1-4");
						firstmodel.setRemark("委托撤单");
						break;
					}
					models.add(firstmodel);
				}
				ninegrid.setItems(models);
				ninegrid.buildGrid(layout);

				// Option pages use HomeSectionComponent instead of TradeShowWidget, fed from the
				// option config category.
				HomeSectionComponent homewidget = new HomeSectionComponent(
						(Activity) context);
				List<ConfigValue> tradeItems = configManager
						.getChildFunctions("option",
								"main_function");
				homewidget.setTradeItems(tradeItems);
				homewidget.setCategory("option");
				homewidget.setItems(models);
				homewidget.buildGrid(layout);

				views.add(v);

			} else if (business.getType() == 2) {
				// "futures"

				List<OrderInfo> models = new ArrayList<OrderInfo>();
				// Futures pages have no grid: a single placeholder model carries only type 2, and
				// the whole page comes from the futures config.
				OrderInfo firstmodel = new OrderInfo();
				firstmodel.setQuantity(2);
				models.add(firstmodel);

				View v = inflater.inflate(R.layout.trade_tab_activity,
						null);
				LinearLayout layout = (LinearLayout) v
						.findViewById(R.id.linearLayout);

				HomeSectionComponent homewidget = new HomeSectionComponent(
						(Activity) context);
				List<ConfigValue> tradeItems = configManager
						.getChildFunctions("futures",
								"main_function");

				homewidget.setTradeItems(tradeItems);
				homewidget.setCategory("futures");
				homewidget.setItems(models);
				homewidget.buildGrid(layout);

				views.add(v);
			}
		}

		// the account type of each page, in the pages' order
		tabTypes = new int[views.size()];
		// Example: accounts of types 1, 5 and 3 build two pages, so tabTypes becomes {1, 3},
		// because type 5 is skipped in both loops.
		int page = 0;
		for (Business business : accounts) {
			if (business.getType() >= 1 && business.getType() <= 4) {
				tabTypes[page++] = business.getType();
			}
		}
		ViewListAdapter adapter = new ViewListAdapter();
		adapter.setViews(views);
		viewPager.setAdapter(adapter);
	}

	public final void setCurrentTab(int index) {
		viewPager.setCurrentItem(index);
	}

	/**
	 * Guards the one-time menu construction and styling in onResume.
	 */
	boolean initialized = false;

	@SuppressWarnings("unchecked")
	@Override
	public void onPause() {
		// Ends the analytics page that onResume starts under the same name.
		TCAgent.onPageEnd(context, "交易");
	}

	@Override
	public void onResume() {
		TCAgent.onPageStart(context, "交易");
		if (!initialized) {
			initialized = true;
			// Only create top menu when items size > 0
			if (accounts != null && tabTypes.length > 0) {
				// Labels use the same 1-to-4 filter as the pages, so array[i] names page i and the
				// array has exactly tabTypes.length entries.
				String[] array = new String[tabTypes.length];
				int page = 0;
				for (Business business : accounts) {
					if (business.getType() >= 1 && business.getType() <= 4) {
						array[page++] = business.getCode();
					}
				}
				menuBar.setItems(array);
				menuBar.setTextColorRes(R.color.white_list_bg);
				// Styling reaches into the bar's first child for its radio group and hides its
				// index layout, so setItems must have built that child first.
				RadioGroup radioGroup = ((RadioGroup) menuBar
						.getChildAt(0).findViewById(R.id.radioGroup));
				(menuBar.getChildAt(0)).findViewById(R.id.index_layout)
						.setVisibility(View.GONE);
				radioGroup.setBackgroundColor(WinnerApplication2.getInstance()
						.getContext().getResources()
						.getColor(R.color.title_bg_red));
				radioGroup.setGravity(Gravity.CENTER);
				// Every button gets the unselected look first; the first button then gets the
				// selected look and title color, matching the pager's initial page 0.
				for (int j = 0; j < radioGroup.getChildCount(); j++) {
					RadioButton btn_option = (RadioButton) radioGroup
							.getChildAt(j);
					btn_option.setPadding(10, 10, 10, 10);
					btn_option
							.setBackgroundDrawable(WinnerApplication2
									.getInstance().getContext().getResources()
									.getDrawable(
											R.drawable.title_radio_unselected_bg));
					btn_option.setTextColor(WinnerApplication2.getInstance()
							.getContext().getResources()
							.getColor(R.color.white_list_bg));
					btn_option.setGravity(Gravity.CENTER_VERTICAL);
				}
				radioGroup
						.getChildAt(0)
						.setBackgroundDrawable(
								WinnerApplication2
										.getInstance()
										.getContext()
										.getResources()
										.getDrawable(
												R.drawable.title_radio_selected_bg));
				((RadioButton) radioGroup.getChildAt(0)).setTextColor(com.wellebex.winner.application.base.WinnerApplication2.getInstance().getContext().getResources().getColor(R.color.title_bg_red));
			}
		}
		
		// No time or category check applies here: the dialog appears on every resume while the
		// current account does not need refresh and the cache holds items.
		AccountInfo account = WinnerApplication2.getInstance().getConnectionManager().getCurrent();
		if (account != null && !account.isNeedRefresh()) {
			List<IpoPurchaseItem> purchaseItems = (List<IpoPurchaseItem>) WinnerApplication2.getInstance().getServiceManager().getCache().get("new_stock_items");
			if (purchaseItems != null && purchaseItems.size() > 0) {
				account.markDirty();
				new PurchaseDialog(context).show();
			}
		}
		
		if (bundle == null) {
			return;
		}
		// Reading and then removing tab makes the jump happen once per bundle value.
		String tab = bundle.getString("tab");
		// Consume the tab key.
		bundle.remove("tab");
		if (TextUtils.isEmpty(tab)) {
			return;
		}
		// Determine which tab to switch
		int accountType = 1;
		// stock maps to 1, margin to 3 and option to 4; any other name falls back to 1.
		if (tab.equals("stock")) {
			accountType = 1;
		} else if (tab.equals("margin")) {
			accountType = 3;
		} else if (tab.equals("option")) {
			accountType = 4;
		}

		// The search runs over tabTypes, so the result is a page index. Example: tabTypes {1, 3,
		// 4} with tab margin gives type 3 and index 1.
		int index = -1;
		for (int i = 0; i < tabTypes.length; i++) {
			if (tabTypes[i] == accountType) {
				index = i;
				break;
			}
		}
		// Index -1 means no account matched. In that case the bar's current selection is left
		// unchanged.
		if (index != -1) {
			menuBar.selectTab(index);
		}
	}
}
