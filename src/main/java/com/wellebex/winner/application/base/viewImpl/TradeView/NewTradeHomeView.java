/*
 * Shows the trade home page as a two-page pager, with stock trading first and margin second. A top
 * tab bar and an account button, both found in the hosting activity, drive the pager. The
 * constructor creates a NewStockHelper, whose handler receives server replies, and then builds the
 * views. On each resume the page requests the server time, plus the new-stock list when an account
 * is current. TradeMessageHandler turns those replies into a purchase dialog or a fragment refresh
 * through checkNewStockPurchase and refreshCurrentFragment. refreshAccount keeps the account
 * button and the connection manager's current account matched to the visible page.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.base.viewImpl.TradeView.childView.AbstractGeneralFragment;
import com.wellebex.winner.application.base.viewImpl.TradeView.childView.MarginFragment;
import com.wellebex.winner.application.base.viewImpl.TradeView.childView.OnDataChangedListener;
import com.wellebex.winner.application.base.viewImpl.TradeView.childView.TradeFragment;
import com.wellebex.winner.application.hsactivity.info.item.ScrollMenuBar;
import com.wellebex.winner.data.product.AccountManager;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.Business;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.bus.ipo.model.IpoPurchaseItem;
import com.wellebex.winner.trade.bus.newstock.view.PurchaseDialog;
import com.wellebex.winner.trade2.TradeCallback;
import com.wellebex.winner.trade2.TradeRouter;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.List;

public class NewTradeHomeView extends BasePage implements
		OnDataChangedListener {

	ViewPager viewPager;
	/**
	 * Found in the hosting activity, not in this page's layout; it stays hidden until
	 * refreshAccount finds an account for the visible page.
	 */
	Button accountButton;
	TradeCallback dataCenter;
	ScrollMenuBar topBar;
	/**
	 * Guards the one-time construction of the top menu in onResume, so the menu is built only on
	 * the first resume of this page instance.
	 */
	boolean resumed = false;

	private NewStockHelper newStockHelper;

	public NewTradeHomeView(Context context, String pageID, Bundle bundle) {
		super(context, pageID, bundle);

		int[] resIds = new int[]{
				R.drawable.common_buy ,
				R.drawable.common_sell ,
				R.drawable.common_withdraw ,
				R.drawable.common_hold,
				R.drawable.stock_today_deal ,
				R.drawable.stock_today_entrust ,
				R.drawable.common_more,
				R.drawable.margin_buy ,
				R.drawable.margin_sell ,
				R.drawable.margin_coupon_repayment ,
				R.drawable.stock_query
		};

		// The helper's handler is the reply target of both requests sent in onResume, and it holds
		// this view so that replies can call back into it.
		newStockHelper = new NewStockHelper(this);
		initView();
	}

	public final void refreshAccount() {
		// Page 0 uses the online account and page 1 the fund account; any other index leaves
		// account null, which hides the button.
		int index = viewPager.getCurrentItem();
		AccountInfo account = null;
		if (index == 0) {
			account = WinnerApplication2.getInstance().getConnectionManager()
					.findOnlineAccount();
		} else if (index == 1) {
			account = WinnerApplication2.getInstance().getConnectionManager()
					.findFundAccount();
		}
		if (account != null) {
			accountButton.setText(StringUtils.formatAccount(account.getAccountContent()));
			accountButton.setVisibility(View.VISIBLE);
			// The shown account also becomes the connection manager's current account, which
			// checkNewStockPurchase and the new-stock request in onResume read.
			WinnerApplication2.getInstance().getConnectionManager()
					.setCurrent(account);
		} else {
			accountButton.setVisibility(View.GONE);
		}

		// isAdded keeps the new-stock count update from reaching a fragment the adapter returns
		// but that is not yet attached.
		if (viewPager.getAdapter() instanceof TradePagerAdapter) {
			AbstractGeneralFragment fragment = (AbstractGeneralFragment) ((TradePagerAdapter) viewPager
					.getAdapter()).getFragment(viewPager.getCurrentItem());
			if (fragment.isAdded())
				fragment.updateNewStockNum();
		}
	}

	@Override
	protected final void initView() {
		// The page layout goes into container, while the account button and top bar are looked up
		// in the activity's own view tree, not in this layout.
		container = (LinearLayout) inflater.inflate(
				R.layout.activity_trade_home_new, null);
		NetworkConfig.getInstance().setContext(
				WinnerApplication2.getInstance().getContext());

		// The router's static listener is copied at build time, so a later reassignment of
		// TradeRouter.listener is not seen here.
		dataCenter = TradeRouter.listener;

		Activity activity = (Activity) context;
		accountButton = (Button) activity.findViewById(R.id.account_button);
		accountButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		accountButton.setVisibility(View.GONE);

		// The bar is fetched and given its tab listener only once per page instance;
		// TabChangeListener then drives the pager and the current account.
		if (topBar == null) {
			topBar = (ScrollMenuBar) activity.findViewById(R.id.top_bar);
			if (topBar.getVisibility() == View.GONE) {
				topBar.setVisibility(View.VISIBLE);
			}
			topBar.setOnTabChangedListener(new TabChangeListener(this));
		}

		viewPager = (ViewPager) findView(R.id.viewpage);
		viewPager.addOnPageChangeListener(new NewTradeHomePageListener(this));

		// Page order matters: index 0 is TradeFragment and index 1 is MarginFragment, which is
		// what refreshAccount and selectTab assume.
		ArrayList<Fragment> list = new ArrayList<Fragment>();
		list.add(TradeFragment.newInstance());
		list.add(MarginFragment.newInstance());
		FragmentManager fragmentManager = ((Activity) (context))
				.getFragmentManager();
		TradePagerAdapter pagerAdapter = new TradePagerAdapter(
				fragmentManager, list);
		viewPager.setAdapter(pagerAdapter);
	}

	public final void checkNewStockPurchase() {
		AccountManager accountManger = WinnerApplication2.getInstance()
				.getConnectionManager();
		AccountInfo account = accountManger.getCurrent();
		// Nothing is shown with no current account, with an account that needs refresh, or with a
		// category-four account.
		if (account == null || account.isNeedRefresh()
				|| account.isCategoryFour()) {
			return;
		}

		// TradeMessageHandler writes this cache entry only when a 107 reply has at least one row,
		// so a missing or empty list means no dialog.
		@SuppressWarnings("unchecked")
		List<IpoPurchaseItem> purchase = (List<IpoPurchaseItem>) WinnerApplication2
				.getInstance().getServiceManager().getCache()
				.get("new_stock_items");
		if (purchase == null || purchase.size() <= 0) {
			return;
		}
		account.markDirty();
		new PurchaseDialog(context).show();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!resumed) {
			resumed = true;

			// Build a list of accounts.
			List<Business> accountList = null;
			// Accounts are copied without duplicates, using Business equality through contains; an
			// empty source list leaves accountList null and no menu is built.
			if (WinnerApplication2.getInstance().getConnectionManager()
					.getAccountList().size() > 0) {
				accountList = new ArrayList<Business>();
				for (int i = 0; i < WinnerApplication2.getInstance()
						.getConnectionManager().getAccountList().size(); i++) {
					Business business = WinnerApplication2.getInstance()
							.getConnectionManager().getAccountList().get(i);
					if (!accountList.contains(business)) {
						accountList.add(business);
					}
				}
			}
			List<String> items = new ArrayList<String>();
			if (accountList != null && accountList.size() > 0) {
				for (int i = 0; i < accountList.size(); i++) {
					// A business whose code is exactly 股票期权 gets no menu item; the rest keep their
					// list order.
					if (!accountList.get(i).getCode().equals("股票期权")) {
						items.add(accountList.get(i).getCode());
					}
				}
			}

			// Only create top menu when items size > 0
			if (items.size() > 0) {
				topBar.setBackgroundRes(R.color.white_list_bg);
				topBar.setItemBackgroundRes(R.color.transparent);
				topBar.setItems(items.toArray(new String[0]));
				topBar.setTextColorRes(R.color.white_list_bg);
				topBar.buildMenu();
			}
		}

		// The first request is only sent when an account is logged in.
		NewStockHelper helper = newStockHelper;
		if (WinnerApplication2.getInstance().getConnectionManager()
				.getCurrent() != null) {
			// Both replies go to the helper's handler: the server-time reply may open the purchase
			// dialog, and the new-stock reply refreshes the current fragment. Without a current
			// account, only the time is requested.
			TradeRequests.requestNewStockList(helper.handler);
		}
		TradeRequests.requestServerTime(helper.handler);
		refreshAccount();
		
		if (bundle == null) {
			return;
		}
		// Reading and then removing the key makes the jump happen once; later resumes find no tab
		// and return early.
		String tab = bundle.getString("tab");
		// Consume the tab key.
		bundle.remove("tab");

		if (TextUtils.isEmpty(tab)) {
			return;
		}

		int index = findTabIndex(tab);
		// The third tab is opened as a separate page
		if (index == 2) {
			// Index 2 launches page 1-21-63 with option-trade extras instead of selecting a tab,
			// since the pager has only two pages.
			Intent intent = new Intent();
			intent.putExtra("tradeType", 4);
			intent.putExtra("function_id", "1-21-24");
			intent.putExtra("title_name", "个股期权");
			ActivityJumper.navigate(context, "1-21-63", intent);
			return;
		}
		topBar.selectTab(index);
	}

	/**
	 * Maps stock to type 1, margin to 3, option to 4 and any other name to 1. It then returns the
	 * position of the first account of that type in the deduplicated account list, or 0 when none
	 * matches. Example: accounts of types 1, 3 and 4 with tab option give index 2.
	 */
	private static int findTabIndex(String tab) {
		List<Business> accountList = null;
		if (WinnerApplication2.getInstance().getConnectionManager()
				.getAccountList().size() > 0) {
			accountList = new ArrayList<Business>();
			for (int i = 0; i < WinnerApplication2.getInstance()
					.getConnectionManager().getAccountList().size(); i++) {
				Business business = WinnerApplication2.getInstance()
						.getConnectionManager().getAccountList().get(i);
				if (!accountList.contains(business)) {
					accountList.add(business);
				}
			}
		}
		// Determine which tab to switch
		int accountType = 1;
		if (tab.equals("stock")) {
			accountType = 1;
		} else if (tab.equals("margin")) {
			accountType = 3;
		} else if (tab.equals("option")) {
			accountType = 4;
		}

		int index = 0;
		for (int i = 0; accountList != null && i < accountList.size(); i++) {
			if (accountList.get(i).getType() == accountType) {
				index = i;
				break;
			}
		}
		return index;
	}

	@Override
	public final void onDataChanged() {
		refreshAccount();
	}

	public final void selectTab(int index) {
		// Indexes of 2 and above have no pager page and are ignored.
		if (index >= 2) {
			return;
		}
		topBar.selectTab(index);
	}

	/**
	 * Called by TradeMessageHandler after it caches a non-empty new-stock list, so the visible
	 * fragment can update its new-stock count.
	 */
	public final void refreshCurrentFragment() {
		if (viewPager.getAdapter() instanceof TradePagerAdapter) {
			AbstractGeneralFragment fragment = (AbstractGeneralFragment) ((TradePagerAdapter) viewPager
					.getAdapter()).getFragment(viewPager.getCurrentItem());
			if (fragment.isAdded())
				fragment.updateNewStockNum();
		}
	}
}
