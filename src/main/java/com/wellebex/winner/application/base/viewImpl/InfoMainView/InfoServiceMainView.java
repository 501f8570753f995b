/*
 * Builds the base info page: a horizontal strip of columns above a list that shows either a
 * column's sub-columns or one page of its content items. initView starts the column request
 * through loadData. handleResponse turns the tree reply into InfoColumn objects with parseList and
 * passes them to showList, which opens the first column. A column without children is loaded page
 * by page through loadPage. handlePage then fills the names, sites and parentNos arrays that
 * onItemClick hands to the content popup. The list's top and bottom callbacks move between pages
 * using pageIndex and hasMorePages.
 */
package com.wellebex.winner.application.base.viewImpl.InfoMainView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.message.MessageRecord;
import com.wellebex.message.ServiceSiteInfo;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.info.activity.InfoContentPopup;
import com.wellebex.winner.application.hsactivity.info.adapter.InfoColumn;
import com.wellebex.winner.application.hsactivity.info.adapter.InfoColumnAdapter;
import com.wellebex.winner.application.hsactivity.base.adapter2.ColligateInfoAdapter;
import com.wellebex.winner.application.hsactivity.info.item.InfoServiceHorizontalScrollView;
import com.wellebex.winner.application.hsactivity.info.item.InfoServiceItemView;
import com.wellebex.winner.application.manager.MenuConfig;
import com.wellebex.winner.application.manager.MenuRegistry;
import com.wellebex.winner.application.manager.page.TitleBarManager;
import com.wellebex.winner.application.widget.MovePageListView;
import com.wellebex.winner.application.widget.PageScrollCallback;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ActivityNavigator;

import java.util.ArrayList;

public class InfoServiceMainView extends BasePage implements PageScrollCallback {

	/**
	 * InfoContentPopup
	 */
	protected InfoContentPopup pickerDialog;
	/**
	 * 内容列表
	 */
	protected ListView listView;

	/**
	 * 横向滚动视图
	 */
	private InfoServiceHorizontalScrollView horizontalScrollView;

	InfoColumn currentItem;

	/**
	 * 一页当中的内容数量
	 */
	protected int pageCount;
	/**
	 * 当前选中的内容索引
	 */
	protected int currentPage;

	/**
	 * 当前页的内容ID列表
	 */
	protected String[] names;
	/**
	 * 当前页的内容主题列表
	 */
	protected String[] sites;
	/**
	 * 当前页的内容时间列表
	 */
	protected String[] parentNos;

	/**
	 * Row keys read when parsing the column tree; InfoExpandMainView replaces the last three with
	 * its own key names.
	 */
	protected String siteKey = "vc_service_site";
	protected String nameKey = "vc_service_name";
	protected String serviceNoKey = "l_service_no";
	protected String parentNoKey = "l_parent_no";
	/**
	 * Rows per content page. loadPage asks for one more row so that handlePage can tell whether
	 * another page exists.
	 */
	protected int pageSize = 20;
	private String activityTitle = "";
	protected String infoSite = "";

	public int pageIndex = 0;
	protected String currentServiceNo = "";
	/**
	 * Set when the last reply held more than pageSize rows, or after stepping back a page;
	 * onReachBottom clears it before loading.
	 */
	private boolean hasMorePages = false;

	public Handler handler = new InfoServiceMessageHandler(this);

	public InfoServiceMainView(Context context, String pageId, Bundle bundle) {
		super(context, pageId, bundle);
		initView();
	}

	/**
	 * 初始化布局 布局根据配置文件而定
	 */
	@Override protected void initView() {
		container = (LinearLayout) inflater.inflate(R.layout.info_service_main_activity, null);
		listView = (ListView) findView(R.id.list);
		((MovePageListView) listView).setPageScrollCallback(this);
		// info_site from the bundle is used, with "HA" when it is absent. A registered menu
		// entry's title replaces the title from the bundle.
		infoSite = null;
		if (bundle != null) {
			infoSite = bundle.getString("info_site");
			activityTitle = bundle.getString("activity_title_key");
		}
		if (infoSite == null) {
			infoSite = "HA";
		}
		if (MenuRegistry.getInstance().getEntry(pageId) != null) {
			activityTitle = MenuRegistry.getInstance().getEntry(pageId).getTitle();
		}

		listView.setOnItemClickListener(itemClickListener);

		horizontalScrollView = (InfoServiceHorizontalScrollView) findView(R.id.item_info_service_table);
		horizontalScrollView.setHandler(handler);
		// Called through dynamic dispatch, so a subclass override of loadData replaces this first
		// request.
		loadData(handler, infoSite);
	}

	public void loadData(Handler handler, String infoSite) {
		((HsMainActivity) context).showLoading();
		TradeRequests.sendPreCheck(handler, infoSite);
	}

	@Override public void onResume() {
		super.onResume();
		TitleBarManager.getInstance().setTitle(context.getResources().getString(MenuConfig.Strings.infoTitle));
	}

	/**
	 * 分页加载栏目内容
	 * 
	 * @param handler   消息处理
	 * @param infoSite  栏目业务号
	 * @param pageIndex 页索引
	 */
	private void loadPage(Handler handler, String infoSite, int pageIndex) {
		((HsMainActivity) context).showLoading();
		// Remembered so that the paging callbacks reload the same column.
		currentServiceNo = infoSite;
		// The offset counts rows: pageIndex 2 with pageSize 20 sends offset "40" and limit 21.
		TradeRequests.sendPagedQuery(infoSite, String.valueOf(pageIndex * pageSize), pageSize + 1, handler);
	}

	/**
	 * 显示栏目列表
	 *
	 * @param list 栏目列表
	 */
	public void showList(final ArrayList<InfoColumn> list) {
		// list must not be null.
		horizontalScrollView.setColumns(list);
		if (list.size() > 0) {
			showSubItems(list.get(0));
		} else {
			((HsMainActivity) context).showToast("没有任何栏目数据！");
		}
	}

	/**
	 * 显示子节点列表
	 * 
	 * @param headItem 头
	 */
	protected final void showSubItems(InfoColumn headItem) {
		if (headItem == null) {
			return;
		}
		final ArrayList<InfoColumn> l = headItem.getChildren();
		// A column without children is shown as content pages, starting from the first page. A
		// column with children is shown as a list of those children.
		if (l == null || l.size() <= 0) {
			pageIndex = 0;
			loadPage(handler, headItem.getServiceNo(), pageIndex);
		} else {
			if (l != null && l.size() > 0) {
				InfoColumnAdapter adapter = new InfoColumnAdapter(context);
				adapter.setColumns(l);
				((HsMainActivity) context).runOnUiThread(new ShowSubItemsRunnable(this, adapter));
			} else {
				((HsMainActivity) context).showToast("没有子栏目数据！");
			}
		}
	}

	protected void handleResponse(final ResponseMessage message) {
		switch (message.getFunctionId()) {
			// Column tree reply: parsed from its first row into a nested list. An empty reply
			// still reaches showList, which then shows a toast.
			case 20018:
				ServiceSiteInfo sinfo = new ServiceSiteInfo(message.getData());
				sinfo.rewind();
				ArrayList<InfoColumn> infoList = new ArrayList<InfoColumn>();
				if (sinfo.nextRow()) {
					parseList(sinfo, infoList);
				}
				showList(infoList);
				break;
			// Content page reply.
			case 20526:
				handlePage(new MessageRecord(message.getData()));
				break;
			default:
				break;

		}
	}

	/**
	 * 页面触顶监听方法
	 */
	@Override public final void onReachTop() {
		ListAdapter adapter = listView.getAdapter();
		if (listView.getAdapter() == null) {
			return;
		}
		// Nothing happens while the list shows sub-columns; paging applies only to content items.
		if (adapter instanceof InfoColumnAdapter) {

		} else if (adapter instanceof ColligateInfoAdapter) {
			// Stepping back means the page just left comes after this one, so hasMorePages is set
			// for the next bottom reach.
			if (pageIndex > 0) {
				pageIndex--;
				hasMorePages = true;
				loadPage(handler, currentServiceNo, pageIndex);
			} else {
				showEdgeToast(false);
			}
		}
	}

	/**
	 * 页面触底监听方法
	 */
	@Override public final void onReachBottom() {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		if (adapter instanceof InfoColumnAdapter) {

		} else if (adapter instanceof ColligateInfoAdapter) {
			// hasMorePages is cleared before loading; handlePage sets it again from the reply's
			// row count.
			if (hasMorePages) {
				pageIndex += 1;
				hasMorePages = false;
				loadPage(handler, currentServiceNo, pageIndex);
			} else {

				showEdgeToast(true);
			}
		}
	}

	private void showEdgeToast(boolean isEnd) {
		if (isEnd) {
			((HsMainActivity) context).showToast("已经是最后一页了");
		} else {
			((HsMainActivity) context).showToast("已经是第一页了");
		}

	}

	@Override public final void onVisibleRangeChanged(int firstVisibleItemIndex, int visibleItemCount) {

	}

	/**
	 * 列表点击监听
	 */
	private AdapterView.OnItemClickListener itemClickListener = new InfoItemClickListener(this);

	/**
	 * 列表点击处理方法
	 * 
	 * @param view    内容行View
	 * @param itemIdx 点击行索引
	 */
	protected final void onItemClick(final View view, final int itemIdx) {

		if (view == null) {
			return;
		}
		Intent intent = new Intent();

		// A sub-column with children opens page "1-18-1" with those children. A leaf opens
		// "1-18-3" with its service number.
		if (view instanceof InfoServiceItemView) {
			InfoServiceItemView itemView = (InfoServiceItemView) view;

			if (itemView.getChildren() != null && itemView.getChildren().size() > 0) {
				intent.putExtra("activity_title_key", itemView.getTitle());
				intent.putExtra("info_service_data", itemView.getChildren());
				ActivityNavigator.navigate(context, "1-18-1", intent);
			} else {
				intent.putExtra("activity_title_key", itemView.getTitle());
				intent.putExtra("info_service", itemView.getServiceNo());
				ActivityNavigator.navigate(context, "1-18-3", intent);
			}
		} else if (view instanceof ColligateInfoTitleView) {
			currentPage = itemIdx;
			String[] names = this.names;
			String[] dates = parentNos;
			String[] titles = sites;
			int count = pageCount;
			int index = currentPage;

			// The popup is created once and reused; each click hands it the arrays of the current
			// page and the tapped index.
			if (pickerDialog == null) {
				pickerDialog = new InfoContentPopup(context);
			}
			pickerDialog.setTitles(titles);
			pickerDialog.setContentIds(names);
			pickerDialog.setDates(dates);
			pickerDialog.setPageIndex(index);
			pickerDialog.setPageCount(count);
			pickerDialog.show();
		}
	}

	/**
	 * 递归处理数据信息
	 * 
	 * @param lock  数据信息接口
	 * @param trees 解析后数据Tress
	 * @return <code>true</code> 一直往前读；<code>false</code> 读到最前
	 */
	private boolean parseList(ServiceSiteInfo lock, ArrayList<InfoColumn> trees) {
		// Uses the same depth-first walk as InfoExpandMainView.parseTree, but the depth comes from
		// the length of the site code. An equal length adds a sibling, and a longer code descends
		// into the last sibling's children. A shorter code returns false, so the caller applies
		// removeLastRow before reading on. For site codes AA, AAAA and AB, the nested call puts
		// AAAA under AA and returns false at AB.
		String headSite = null;
		do {
			String siteString = lock.getString(siteKey);
			siteString = siteString.trim();
			if (siteString == null || siteString.length() <= 0) {
				// In a do-while, continue goes to the nextRow condition, skipping the blank row.
				continue;
			}
			if (headSite == null || headSite.trim().length() <= 0) {
				headSite = siteString;
			}
			if (siteString.length() == headSite.length()) {
				String name = lock.getString(nameKey);
				String serviceNo = lock.getString(serviceNoKey);
				String parentNo = lock.getString(parentNoKey);

				InfoColumn item = new InfoColumn(serviceNo, name);
				item.setParentNo(parentNo);
				item.setCode(siteString);
				trees.add(item);
			} else if (siteString.length() > headSite.length()) {
				if (trees.size() <= 0) {
					return false;
				} else {
					boolean towardEnd = parseList(lock, trees.get(trees.size() - 1).getChildren());
					if (!towardEnd) {
						lock.removeLastRow();
					}
				}
			} else {
				return false;
			}
		} while (lock.nextRow());
		return true;
	}

	private void handlePage(MessageRecord record) {
		int count = record.getRowCount();
		// An empty reply stops forward paging and leaves the arrays of the previous page
		// unchanged.
		if (count == 0) {
			hasMorePages = false;
			((HsMainActivity) context).runOnUiThread(new NoContentRunnable(this));
			((HsMainActivity) context).showToast("没有该栏目内容！");
			return;
		} else {
			// The request asked for pageSize + 1 rows, so a surplus row means a further page
			// exists.
			if (record.getRowCount() > pageSize) {
				int removeRow = record.getRowCount() - pageSize;
				for (int i = 0; i < removeRow; i++) {
					record.isNullAt(pageSize);
				}
				hasMorePages = true;
			} else {
				hasMorePages = false;
			}
			record.rewind();
		}

		pageCount = record.getRowCount();
		currentPage = 0;
		if (record.nextRow()) {
			// names receives each row's serial number, sites its title and parentNos its send
			// date; currentPage has just restarted at 0.
			names = new String[pageCount];
			sites = new String[pageCount];
			parentNos = new String[pageCount];
			for (int i = 0; i < pageCount; i++) {
				record.setRowIndex(i);
				names[i] = record.getSerialNo();
				sites[i] = record.getTitle();
				parentNos[i] = record.getSendDate();
			}
		}

		// Built with the same view class that onItemClick checks before opening the popup.
		ColligateInfoAdapter adapter = new ColligateInfoAdapter(context, ColligateInfoTitleView.class);
		adapter.setDataSet(record);
		adapter.setBackgroundColor(context.getResources().getColor(R.color.shallow_background_gray));
		((HsMainActivity) context).runOnUiThread(new ShowPageRunnable(this, adapter));
	}

}
