/*
 * A singleton that owns the main activity's title bar views and rearranges them for each page
 * shown. init binds the views from an activity and wires the click listeners, so it must run
 * before update or any button method. update receives a page id, hides every title element, then
 * shows the ones that page needs. For quote, trade and tab pages it also pushes the id onto
 * PageNavigator's matching history stack, which PageNavigator.back later pops.
 */
package com.wellebex.winner.application.manager.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.manager.PageInfo;
import com.wellebex.winner.application.manager.PageRegistry;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.HTProductStoreView;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.ProductStoreView;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.QuanYouHuiView;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.info.item.ScrollMenuBar;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.userinfo.setting.SettingSystemActivity;

import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.Stack;

/**
 * 标题栏 负责处理与标题栏相关的操作
 * 
 */
public final class TitleBarManager implements Observer {

	public RelativeLayout screen;// 根布局
	private RelativeLayout titleLayout;// 顶部标题布局
	protected ImageButton backButton;// 返回键
	protected ImageButton messageButton;
	protected TextView titleChild;// 页面标题下的子标题
	protected TextView titleText;// 页面标题

	/* 自选股：编辑、眼睛模式 */
	protected TextView editStockText;
	protected ImageButton eyesButton;
	/* 最顶部的滚动条 */
	public ScrollMenuBar topBar;
	Context context;
	private static TitleBarManager instance = new TitleBarManager();
	protected ImageButton searchButton;// 搜索
	protected Button accountButton;// 账号管理
	protected ImageButton setButton;// 设置和用户信息
	protected View.OnClickListener clickListener;

	protected LinearLayout titleOtherLayout;// 用来装载基金理财的最上面的tab按钮
	Button financeButton;
	Button infoButton;
	Set<String> tabIds = PageNavigator.getInstance().getTabIds() ;
	Set<String> pageIds = PageNavigator.getInstance().getPageIds() ;
	Set<String> tradeIds = PageNavigator.getInstance().getTradeIds() ;

	private TitleBarManager() {
		// One shared HeaderClickListener serves back, search and settings; init gives the eyes,
		// edit and account views their own listeners.
		clickListener = new HeaderClickListener(this) ;
	}

	public static TitleBarManager getInstance() {
		return instance;
	}

	/**
	 * 初始化
	 * 
	 * @param activity
	 */
	public void init(Activity activity) {
		context = activity;
		screen = (RelativeLayout) activity.findViewById(R.id.screen);
		final String type = WinnerApplication2.getInstance().getPreferences().getString("app_type");
		// Only the "gszq" app type changes the root background, and only when the layout has the
		// screen view.
		if("gszq".equals(type) && screen!=null ){
			
			screen.setBackgroundResource(R.drawable.stock_item_bgd1);
		}
		
		titleLayout = (RelativeLayout) activity.findViewById(R.id.title_layout);
		titleText = (TextView) activity.findViewById(R.id.title_text);
		topBar = (ScrollMenuBar) activity.findViewById(R.id.top_bar);
		titleChild = (TextView) activity.findViewById(R.id.title_child);
		messageButton = (ImageButton) activity.findViewById(R.id.message_button);
		backButton = (ImageButton) activity.findViewById(R.id.left_back_button);
		searchButton = (ImageButton) activity.findViewById(R.id.search_button);
		accountButton = (Button) activity.findViewById(R.id.account_button);
		setButton = (ImageButton) activity.findViewById(R.id.set_button);
		editStockText = (TextView) activity.findViewById(R.id.edit_my_stock);
		eyesButton = (ImageButton) activity.findViewById(R.id.ib_eyes);
		titleOtherLayout = (LinearLayout) activity.findViewById(R.id.title_other_layout);
		financeButton = (Button) activity.findViewById(R.id.product_finance_btn);
		infoButton = (Button) activity.findViewById(R.id.product_info_btn);

		// A layout may lack any of these views, so listeners are attached only to those found.
		if (backButton != null) {
			backButton.setOnClickListener(clickListener);
		}
		if (searchButton != null) {
			searchButton.setOnClickListener(clickListener);
		}
		if (setButton != null) {
			setButton.setOnClickListener(clickListener);
		}
		if(editStockText!=null){
			editStockText.setOnClickListener(new EyesClickListener(this));
		}
		if(eyesButton!=null){
			eyesButton.setOnClickListener(new EyesClickListener(this));
		}
		if(accountButton!=null){
			accountButton.setOnClickListener(new AccountClickListener(this));
		}
	
		
	}

	/**
	 * 自选股编辑/眼睛模式切换
	 * 
	 * @param title
	 */
	public void setEditStockTitle(String title,Boolean eyesMode){
		// The eyes button and the edit text never show together; the text is set even when it is
		// hidden.
		if(eyesMode){
			eyesButton.setVisibility(View.VISIBLE);
			editStockText.setVisibility(View.GONE);
		}else{
			editStockText.setVisibility(View.VISIBLE);
			eyesButton.setVisibility(View.GONE);
		}

		editStockText.setText(title);
	}
	/**
	 * 自选股编辑/眼睛模式切换
	 * 
	 * @param eyesMode
	 */
	public void setEyesMode(Boolean eyesMode){
		if(eyesMode){
			eyesButton.setVisibility(View.VISIBLE);
			editStockText.setVisibility(View.GONE);
		}else{
			editStockText.setVisibility(View.VISIBLE);
			eyesButton.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 显示标题区
	 */
	private void showTitleBar() {
		// Shows screen, back and search, and hideTopBar swaps the scrolling top bar for the plain
		// title text.
		screen.setVisibility(View.VISIBLE);
		backButton.setVisibility(View.VISIBLE);
		searchButton.setVisibility(View.VISIBLE);
		hideTopBar();
	}

	public final void setTitle(String title) {
		titleText.setText(title);
	}

	/**
	 * 向指定的stack中压入指定元素
	 * 
	 * @param stack
	 * @param id
	 * @param defaultId
	 */
	private static void pushPage(Stack<String> stack, String id, String defaultId) {
		// An empty stack is seeded with defaultId first, and id is pushed only if it is not
		// already on top, so reopening a page adds nothing; an empty stack and a region id give
		// [quote id, region id].
		if (stack.isEmpty()) {
			stack.push(defaultId);
		}
		if (!stack.peek().equals(id)) {
			stack.push(id);
		}
	}

	@Override
	public final void update(final Observable observable, final Object arg) {
		// Page "1-55" hides the whole title layout; any other value, null included, restores it
		// before the early return.
		if ("1-55".equals(arg)) {
			setTitleLayoutVisibility(View.GONE);
		} else {
			setTitleLayoutVisibility(View.VISIBLE);
		}
		if (arg == null || "".equals(arg)) {
			return;
		}
		/* 默认隐藏所有顶部标题区的元素 */
		screen.setVisibility(View.GONE);
		titleChild.setVisibility(View.GONE);
		messageButton.setVisibility(View.GONE);
		backButton.setVisibility(View.GONE);
		searchButton.setVisibility(View.GONE);
		setButton.setVisibility(View.GONE);
		editStockText.setVisibility(View.GONE);
		titleOtherLayout.setVisibility(View.GONE);
		accountButton.setVisibility(View.GONE);
		eyesButton.setVisibility(View.GONE);
		
		/* 查找并显示正确的标题 */
		final PageInfo pageInfo = PageRegistry.getInstance().getPages().get(arg);
		final String title = pageInfo.getTitle();
		// On home page "1-4" the message button shows only when page "1-22" is enabled and
		// messages are not disabled.
		if (arg.equals("1-4")) {
			// 通知中心
			if (WinnerApplication2.getInstance().getFileManager().isPageEnabled("1-22")
					&& !StringUtils.isMessageDisabled()) {
				messageButton.setImageResource(R.drawable.top_icon_message);
				messageButton.setVisibility(View.VISIBLE);
				messageButton.setOnClickListener(new MessageClickListener(this));
			} else {
				messageButton.setVisibility(View.GONE);
			}
		} 
		titleText.setText(title);

		if (arg.equals("1-4")) {// 首页
			screen.setVisibility(View.VISIBLE);
			// A user_active_mode of 1 swaps the settings icon for the user info icon; openSettings
			// then opens the user info page.
			final int type = WinnerApplication2.getInstance().getPreferences().getInt("user_active_mode");
			if (type == 1) {
				setButton.setImageResource(R.drawable.user_info);
			}
			setButton.setVisibility(View.VISIBLE);
			searchButton.setVisibility(View.VISIBLE);

			hideTopBar();
		} else if (arg.equals("1-52") || arg.equals("1-50")) {
			titleOtherLayout.setVisibility(View.VISIBLE);
			// The tab labels depend on the registered page class, and for ProductStoreView the
			// "htzq" app type changes the info label.
			if(pageInfo.getPageClass() == QuanYouHuiView.class){
				financeButton.setText("泉友会理财");
				infoButton.setText("泉友会资讯");
			}else if(pageInfo.getPageClass() == ProductStoreView.class){
				financeButton.setText("理财产品");
				if(!"htzq".equals(WinnerApplication2.getInstance().getAppType())){
					infoButton.setText("云帆资讯");
				}else{
					infoButton.setText("星辰资讯");
				}
			}else if(pageInfo.getPageClass() == HTProductStoreView.class){
				financeButton.setText("理财产品");
				infoButton.setText("星辰资讯");
				
			}
			
			ProductTabClickListener ptcl = new ProductTabClickListener(this) ;
			
			financeButton.setOnClickListener(ptcl);
			infoButton.setOnClickListener(ptcl);
			
		} else if (arg.equals("1-7") || arg.equals("1-7-1")) {
			// 自选股
			final String leftTitle = String.valueOf(arg);
			editStockText.setVisibility(View.VISIBLE);
			searchButton.setVisibility(View.VISIBLE);
			screen.setVisibility(View.VISIBLE);
			hideTopBar();
		} else if (arg.equals("trade") ) {// 交易首页
				// On "trade" the title text is hidden and the scrolling top bar is shown; the
				// account button is hidden when the trade_home_mode setting is "1".
				screen.setVisibility(View.VISIBLE);
				if(WinnerApplication2.getInstance().getSettingsStore().getValue("trade_home_mode").equals("1")){
					accountButton.setVisibility(View.GONE);
				}else{
					accountButton.setVisibility(View.VISIBLE);
				}
				titleText.setVisibility(View.GONE);
				topBar.setVisibility(View.VISIBLE);			
		} else if (pageIds.contains(arg)) {// 行情tab
				// An empty stack falls back to the quote page id here, to "trade" for trade pages
				// and to "1-4" for tab pages; back() returns to these ids.
				pushPage(PageNavigator.getInstance().getPageStack(), (String) arg, PageRegistry.quotePageId);
				showTitleBar();
		} else if (tradeIds.contains(arg)) {// 交易相关的子页面
				pushPage(PageNavigator.getInstance().getTradeStack(), (String) arg, "trade");
				showTitleBar();
		} else if (tabIds.contains(arg)) {// 首页tab
			// Tab ids that BottomBar reports as info pages are shown without being recorded in
			// history.
			if(!BottomBar.getInstance().hasInfoPage(arg)){
				pushPage(PageNavigator.getInstance().getTabStack(), (String) arg, "1-4");
			}
			showTitleBar();
		} else if (arg.equals("1-21-11")) {
				searchButton.setVisibility(View.GONE);
		} else {
			// Any other id gets the default layout: screen and search visible, with plain title
			// text.
			screen.setVisibility(View.VISIBLE);
			searchButton.setVisibility(View.VISIBLE);
			hideTopBar();
		}
	}

	private void hideTopBar() {
		topBar.setVisibility(View.GONE);
		titleText.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置TitleButton是否显示
	 * 
	 * @param visibility
	 */
	private void setTitleLayoutVisibility(int visibility) {
		titleLayout.setVisibility(visibility);
	}

	/**
	 * 返回一步
	 * 
	 * @return 是否应该关闭页面
	 */
	public final boolean handleBack() {
		// When the back button is hidden, no stack is popped and true tells the caller to close.
		if (backButton.getVisibility() != View.VISIBLE) {
			return true;
		}
		return PageNavigator.getInstance().back();
	}

	/**
	 * 打开搜索框
	 */
	public final void openSearch() {
		((HsMainActivity) context).showSoftKeyBoard();
	}

	/**
	 * 打开设置页面，用户激活模式为1时打开用户信息页面
	 */
	public final void openSettings() {
		// context must be the HsMainActivity that init received.
		final HsMainActivity activity = (HsMainActivity) context;

		Intent intent = new Intent();
		final int type = WinnerApplication2.getInstance().getPreferences().getInt("user_active_mode");
		// Mode 1 opens page "1-55" inside the navigator, with jumpId and title_name in the bundle,
		// and returns; update then hides the title layout for that id. Any other mode starts
		// SettingSystemActivity.
		if (type == 1) {
			final Bundle bundle = new Bundle();
			bundle.putString("jumpId", "1-55");
			bundle.putString("title_name",activity.getString(R.string.mt_user_info));
			PageNavigator.getInstance().open("1-55", bundle);
			return;
		} else {// 设置页面
			intent.setClass(activity, SettingSystemActivity.class);
		}
		activity.startActivity(intent);
	}

}
