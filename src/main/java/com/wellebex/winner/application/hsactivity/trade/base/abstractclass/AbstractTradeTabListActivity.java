package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.trades.R;

/**
 * 带分组标签的列表页面：上方一排标签，下方一个列表。A tab carries a tag; clicking it marks it
 * selected and hands the tag to onTabSelected, where the subclass fills the list.
 */
public abstract class AbstractTradeTabListActivity extends AbstractTradePage {
	private LinearLayout tabBar;
	private ListView listView;
	private View selectedTab;
	private View.OnClickListener tabClickListener = new TabClickListener(this);

	/**
	 * The parts of the screen, for pages that show only some of them: the trade title bar (known
	 * once the title is installed), the row of tabs and the list.
	 */
	protected View titleBar;
	protected View titleLayout;
	protected View contentView;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.winner_trade_tablist_activity);
		tabBar = (LinearLayout) findViewById(R.id.trade_tabs);
		listView = (ListView) findViewById(R.id.trade_list);
		titleLayout = tabBar;
		contentView = listView;
	}

	/**
	 * The base installs the trade title; its bar is kept in titleBar.
	 */
	@Override
	protected boolean isTitleBarHidden() {
		boolean hidden = super.isTitleBarHidden();
		titleBar = titleWidget;
		return hidden;
	}

	/**
	 * Pages without a business class keep the default: nothing is built.
	 */
	@Override
	protected void createHandler() {
	}

	/**
	 * Pages that send no request through responseHandler ignore its replies.
	 */
	@Override
	protected void handleResponse(ResponseMessage message) {
	}

	/**
	 * 标签被选中
	 */
	protected void onTabSelected(Object tag) {
	}

	/**
	 * 添加一个标签，返回标签的View（performClick即选中它）
	 */
	public final View addTab(CharSequence title, Object tag) {
		TextView tab = (TextView) View.inflate(this, R.layout.trade_tab_item, null);
		tab.setText(title);
		tab.setTag(tag);
		tab.setOnClickListener(tabClickListener);
		tabBar.addView(tab, new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		tabBar.setVisibility(View.VISIBLE);
		return tab;
	}

	/**
	 * The bar is shown while it holds tabs; a page that added none is left without it.
	 */
	protected final void refreshTabs() {
		tabBar.setVisibility(tabBar.getChildCount() > 0 ? View.VISIBLE : View.GONE);
		tabBar.requestLayout();
	}

	protected final void hideTabBar() {
		tabBar.setVisibility(View.GONE);
	}

	/**
	 * 标签点击：标为选中并通知子类
	 */
	final void selectTab(View tab) {
		if (selectedTab != null) {
			selectedTab.setSelected(false);
		}
		selectedTab = tab;
		tab.setSelected(true);
		onTabSelected(tab.getTag());
	}

	protected final void setListAdapter(ListAdapter adapter) {
		listView.setAdapter(adapter);
	}

	protected final void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}

	/**
	 * Shows the list, scrolled to its first row.
	 */
	protected final void initListView() {
		listView.setVisibility(View.VISIBLE);
		listView.setSelection(0);
	}
}
