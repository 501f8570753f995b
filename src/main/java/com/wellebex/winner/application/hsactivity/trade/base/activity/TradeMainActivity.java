/*
 * Main trade menu screen. It closes at once when there is no current session. Otherwise it loads
 * tab definitions from the config manager, keyed by the session's trade type and this screen's
 * activity id. Without tabs it hides the tab bar and shows the ungrouped menu items. With tabs it
 * adds one per definition and clicks the first, and onTabSelected loads each tab's items once,
 * caches them by tab name and pushes them into the adapter. Back and the left home button show an
 * exit dialog when exit-on-back is enabled, and two static helpers move to the adjacent entry of
 * the trade menu list.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeTabListActivity;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeCallback;
import com.wellebex.winner.application.hsactivity.trade.base.items.MainMenuAdapter;
import com.wellebex.winner.data.product.ConfigValue;
import com.wellebex.winner.model.TradeMenuItem;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.DialogHelper;
import com.wellebex.winner.tools.TradeMenuManager;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 交易主界面
 */
public class TradeMainActivity extends
        AbstractTradeTabListActivity implements TradeCallback {

	/**
	 * Created on the first tab selection and keyed by the tag's string form. A null list from the
	 * config manager is cached too, because the lookup uses containsKey, so it is not fetched
	 * again.
	 */
	private HashMap<String, ArrayList<ConfigValue>> tabItemCache;
	private AdapterView.OnItemClickListener itemClickListener = new TradeMainItemClickListener(
			this);

	protected boolean isLoading = false;
	
	private MainMenuAdapter tradeAdapter;

	/**
	 * Ignores the requested layout id and always installs winner_trade_main_activity.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(R.layout.winner_trade_main_activity);
	}

	@Override
	public void onWellebexCreate(Bundle icicle) {
		// Checked before the base create so that, with no session, nothing else is built;
		// getTradeType would need a session anyway.
		if (getWinnerApplication().getConnectionManager().getCurrentSession() == null) {
			finish();
			return;
		}

		super.onWellebexCreate(icicle);

		tradeAdapter = new MainMenuAdapter(this);
		setListAdapter(tradeAdapter);
		setOnItemClickListener(itemClickListener);

		// 配置了分组标签时逐个添加并选中第一个，否则直接显示菜单项
		ArrayList<ConfigValue> cachedMainMenuItems = getWinnerApplication().getConfigManager()
				.getTabs(getTradeType(), getActivityId());
		// A null or empty tab list hides the tab bar and passes a null tab name to get the
		// ungrouped items.
		if (cachedMainMenuItems == null || cachedMainMenuItems.size() == 0) {
            hideTabBar();
			showTabItems(getWinnerApplication().getConfigManager().getMenuItems(
					getTradeType(), getActivityId(), null));
		}else{
			for (int i = 0; i < cachedMainMenuItems.size(); i++) {
				ConfigValue item = cachedMainMenuItems.get(i);
				// The tab tag is the config id, and onTabSelected later uses its toString as the
				// menu and cache key.
				View view = addTab(item.title, (Object) item.id);
				if (i == 0) {
					// The first tab's view gets a simulated tap so that it starts selected.
					view.performClick();
				}
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return super.dispatchTouchEvent(event);
	}
	
	@Override
	public CharSequence getCustomeTitle() {
		return WinnerApplication.getInstance().getConfigManager()
				.getTitle(getActivityId());
	}

	@Override
	protected final void onTabSelected(Object tag) {
		if (tag == null)
			return;
		
		String name = tag.toString();
		
		if (tabItemCache == null)
			tabItemCache = new HashMap<String, ArrayList<ConfigValue>>(2);
		
		ArrayList<ConfigValue> menuItems;
		
		if (tabItemCache.containsKey(name)){
			menuItems = tabItemCache.get(name);
		}else{
			menuItems = getWinnerApplication().getConfigManager()
					.getMenuItems(getTradeType(), getActivityId(), name);
			tabItemCache.put(name, menuItems);
		}
		showTabItems(menuItems);
	}
	
	private void showTabItems(ArrayList<ConfigValue> menuItems){
		// Hook that runs before the adapter receives the items, so subclasses see the list first;
		// the default does nothing.
		onTabItemsLoaded(menuItems);
		tradeAdapter.setItems(menuItems);
		tradeAdapter.notifyDataSetChanged();
	}
	
	protected void onTabItemsLoaded(ArrayList<ConfigValue> itemsConfig){
		
	}
	
	static long lastTapTime;
	GestureDetector.OnGestureListener gestureListener = new TradeMainGestureListener(
			this);

	/**
	 * The same id is both the navigation target and the "next_activity_id" extra, which
	 * StockshAndszShowActivity reads to decide which entries to hide.
	 */
	protected void openActivityWithTitle(String nextId, String title) {
		Intent in = new Intent();
		in.putExtra("title", title);
		in.putExtra("next_activity_id", nextId);
		ActivityJumper.navigate(this, nextId, in);
	}

	/**
	 * Checks in priority order futures, margin, option; if none is set the result is "general". It
	 * reads the current session three times, so a session must exist.
	 */
	final String getTradeType() {
		boolean isFutures = getWinnerApplication().getConnectionManager().getCurrentSession()
				.isCategoryTwo();
		boolean isMargin = getWinnerApplication().getConnectionManager().getCurrentSession()
				.isCategoryThree();
		boolean isOption = getWinnerApplication().getConnectionManager().getCurrentSession()
				.isCategoryFour();

		if (isFutures)
			return "futures";
		if (isMargin)
			return "margin";
		if (isOption)
			return "option";
		return "general";
	}
	
	// ---------------------- 返回键返回 --------------------
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only when exit-on-back is enabled. Back first closes whichever soft keyboard is visible
		// and consumes the key, and only a later Back with no keyboard showing opens the exit
		// dialog. Otherwise the key gets the default handling.
		if(WinnerApplication.getInstance().getFileManager().isExitOnBack()) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if (softKeyBoard != null && softKeyBoard.isShowing()) {
					dismissSoftKeyBoard();
					return true;
				}
				if (subSoftKeyBoard != null && subSoftKeyBoard.isShowing()) {
					dismissSoftKeyBoard();
					return true;
				}
				// 弹出退出对话框
				DialogHelper.showExitDialog(this);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void handleLeftHomeButton() {
		// Unlike Back, the home button closes a visible keyboard and opens the exit dialog in the
		// same press.
		if(WinnerApplication.getInstance().getFileManager().isExitOnBack()) {
			// 有软键盘，先处理
			if (softKeyBoard != null && softKeyBoard.isShowing()
					|| subSoftKeyBoard != null && subSoftKeyBoard.isShowing()) {
				dismissSoftKeyBoard();
			}
			// 主菜单界面，按H键 弹出退出对话框
			DialogHelper.showExitDialog(this);
		} else {
			super.handleLeftHomeButton();
		}
	}

	// 打开菜单列表中当前界面的下一个界面，没有下一个时打开 1-21-32
	static boolean showNextTradeScreen(TradeMainActivity activity) {
		// The instance returned here is discarded; the menu list comes from the static
		// getTradeMenus.
		TradeMenuManager.getInstance();
		ArrayList<TradeMenuItem> menuList = TradeMenuManager.getTradeMenus(activity.getTradeType());
		int nextIndex = -1;
		// Searches from the end, so the last entry with this id counts. For example, with [A, B,
		// C] and current B it opens C. With current C, index 3 is past the end, and an id that is
		// not found leaves -1; both open "1-21-32".
		for (int i = menuList.size() - 1; i >= 0; i--) {
			if (menuList.get(i).getActivityId().equals(activity.getActivityId())) {
				nextIndex = i + 1;
				break;
			}
		}
		if (nextIndex < 0 || nextIndex >= menuList.size()) {
			ActivityJumper.navigate(activity, "1-21-32");
			return true;
		}
		ActivityJumper.navigate(activity, menuList.get(nextIndex).getActivityId());
		return true;
	}

	// 打开菜单列表中当前界面的上一个界面，没有上一个时打开 1-21-32
	static boolean showPreviousTradeScreen(TradeMainActivity activity) {
		TradeMenuManager.getInstance();
		ArrayList<TradeMenuItem> menuList = TradeMenuManager.getTradeMenus(activity.getTradeType());
		int previousIndex = -1;
		// Searches from the start, so the first matching entry counts. With [A, B, C] and current
		// B it opens A, while current A or an id that is not found leaves a negative index and
		// opens "1-21-32". Both helpers always return true.
		for (int i = 0; i < menuList.size(); i++) {
			if (menuList.get(i).getActivityId().equals(activity.getActivityId())) {
				previousIndex = i - 1;
				break;
			}
		}
		if (previousIndex < 0) {
			ActivityJumper.navigate(activity, "1-21-32");
			return true;
		}
		ActivityJumper.navigate(activity, menuList.get(previousIndex).getActivityId());
		return true;
	}
}
