/*
 * Builds the expandable variant of the info page: a row of radio tabs, one per column, above an
 * expandable list. The list's groups are the selected column's children, and its child rows are
 * fetched per group. Columns come either from the "xninfo_market_type" config or from a tree
 * request answered in handleResponse. showAdapter then picks or creates the adapter for the
 * selected tab. The listener and runnable classes in this package read and write selectedIndex,
 * expandedGroup, groupChildMap and currentAdapter directly, and every view update is posted
 * through runOnUiThread.
 */
package com.wellebex.winner.application.base.viewImpl.InfoMainView;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.message.LockInfo;
import com.wellebex.message.NoticeList;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.info.adapter.InfoColumn;
import com.wellebex.winner.application.hsactivity.info.adapter.InfoExpandListAdapter;
import com.wellebex.winner.application.hsactivity.info.item.InfoItemListener;
import com.wellebex.winner.application.hsactivity.info.item.InfoMainExpandView;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class InfoExpandMainView extends InfoServiceMainView {

	/**
	 * 缓存的adapter信息
	 */
	private HashMap<Integer, InfoExpandListAdapter> adapterCache;

	/**
	 * 当前头
	 */
	public ArrayList<InfoColumn> columns;

	/**
	 * 扩展的列表显示主界面
	 */
	InfoMainExpandView expandListView;

	/**
	 * 当前的adapter
	 */
	InfoExpandListAdapter currentAdapter;

	/**
	 * Rows loaded for each group position of the current adapter. showAdapter keeps this the same
	 * map the current adapter was built with, so stored replies appear in the list.
	 */
	HashMap<Integer, NoticeList> groupChildMap;

	/**
	 * Index of the checked tab within columns, set by RadioCheckListener from the radio id.
	 */
	int selectedIndex;
	/**
	 * Position of the most recently expanded group; the next group-rows reply is stored under this
	 * key.
	 */
	int expandedGroup;

	/**
	 * When empty, a tree reply rebuilds every column. Otherwise the reply's rows become the
	 * children of the selected column.
	 */
	String filterKey;

	private InfoItemListener radioListener = new RadioCheckListener(this);

	private ExpandableListView.OnChildClickListener childClickListener = new ChildClickListener(this);

	public InfoExpandMainView(Context context, String pageId, Bundle bundle) {
		super(context, pageId, bundle);
		// This is the second initView run. The superclass constructor already dispatched to this
		// override while radioListener and childClickListener were unassigned, because field
		// initializers run only after super(...) returns.
		initView();
	}

	/**
	 * 初始化布局 布局根据配置文件而定
	 */
	@Override protected final void initView() {
		super.initView();
		container = (LinearLayout) inflater.inflate(R.layout.info_expand_main, null);
		// Two rows per group page; requestSubItems asks for pageSize + 1.
		pageSize = 2;
		expandListView = (InfoMainExpandView) findView(R.id.info_main_view);
		expandListView.setOnRadioCheckListener(radioListener);
		expandListView.setOnGroupExpandListener(new ExpandGroupListener(this));
		expandListView.setOnChildClickListener(childClickListener);

		nameKey = "service_name";
		serviceNoKey = "service_no";
		parentNoKey = "parent_service_no";

		// Each comma-separated entry must hold at least three '-' separated parts: name, service
		// number and account flag. For example, "A-100-true" gives a column named A, with service
		// number 100, whose flag is "true".
		String types = WinnerApplication2.getInstance().getPreferences().getConfig("xninfo_market_type");
		if (!StringUtils.isEmpty((CharSequence) types)) {
			// columns has no initializer, so a list built during the first initView run survives
			// and is reused here.
			if (columns == null) {
				columns = new ArrayList<InfoColumn>();
				String[] infos = types.split(",");
				for (int i = 0; i < infos.length; i++) {
					String[] infoItem = infos[i].split("-");
					InfoColumn info = new InfoColumn(infoItem[1], infoItem[0]);
					info.setAccountFlag(infoItem[2]);
					columns.add(info);
				}
			}
			final ArrayList<String> titles = new ArrayList<String>();
			for (int i = 0; i < columns.size(); i++) {
				titles.add(columns.get(i).getName());
			}
			((Activity) context).runOnUiThread(new ShowGroupsRunnable(this, titles));
			return;
		}
		// Without the config, the columns come from the root request, sent with an empty parent
		// number.
		requestRoot("");
	}

	/**
	 * 请求后头
	 * 
	 * @param dateParam 附加参数
	 */
	void requestRoot(String dateParam) {
		LockInfo lock = new LockInfo();
		// The client id is attached only for a logged-in session.
		if (WinnerApplication2.getInstance().getConnectionManager().isLoggedIn()) {
			lock.setAppClientId(WinnerApplication2.getInstance().getConnectionManager().getCurrentSession().getClientId());
		}
		lock.setParentServiceNo(dateParam);
		ConnectionManager.sendOnMainChannel(lock, handler);
	}

	/**
	 * 用来请求子节点
	 * 
	 * @param handler     消息处理
	 * @param serviceNo   业务号
	 * @param accountFlag 是否需要账户信息
	 */
	protected final void requestSubItems(final Handler handler, final String serviceNo, final String accountFlag) {
		final NoticeList msg = new NoticeList();
		msg.setServiceNo(serviceNo);
		// With pageIndex 0 and pageSize 2, this sends start "1" and limit "3".
		msg.setStart(String.valueOf(pageIndex + 1));
		msg.setLimit(String.valueOf(pageSize + 1));

		// accountFlag must not be null. The branch number is added only when the flag is exactly
		// "true" and a session exists.
		if (accountFlag.equals("true") && WinnerApplication2.getInstance().getConnectionManager().getCurrentSession() != null) {
			msg.putString("branch_no_send", WinnerApplication2.getInstance().getConnectionManager().getCurrentSession().getBranchNo());
		}
		ConnectionManager.sendOnMainChannel(msg, handler);
	}

	/**
	 * 显示栏目列表
	 * 
	 * @param list 数据信息列表
	 */
	@Override public final void showList(final ArrayList<InfoColumn> list) {
		// The superclass puts the columns into the scroll strip and opens the first one before the
		// tabs are refreshed here.
		super.showList(list);
		this.columns = list;

		if (list != null) {
			if (list.size() <= 0) {
				return;
			}
			final ArrayList<String> titles = new ArrayList<String>();
			for (int i = 0; i < list.size(); i++) {
				titles.add(list.get(i).getName());
			}
			((Activity) context).runOnUiThread(new RefreshGroupsRunnable(this, titles));
		}
	}

	/**
	 * 处理应答消息
	 * 
	 * @param message 应答消息
	 */
	@Override protected final void handleResponse(final ResponseMessage message) {
		// Every reply goes to the superclass first; this class then handles function ids 710106
		// and 730011.
		super.handleResponse(message);
		if (710106 == message.getFunctionId()) {
			LockInfo lock = new LockInfo(message.getData());
			lock.rewind();
			final ArrayList<InfoColumn> infoList = new ArrayList<InfoColumn>();
			if (lock.nextRow()) {
				// With no filter, the rows form a tree parsed by code length. With a filter, each
				// row becomes a flat child whose privilege is the row's lock flag.
				if (StringUtils.isEmpty((CharSequence) filterKey)) {
					parseTree(lock, infoList);
				} else {
					do {
						String name = lock.getString(nameKey);
						String serviceNo = lock.getString(serviceNoKey);
						String parentNo = lock.getString(parentNoKey);
						InfoColumn item = new InfoColumn(serviceNo, name);
						item.setParentNo(parentNo);

						item.setPrivilege(lock.getLockFlag());
						infoList.add(item);
					} while (lock.nextRow());
				}
			}
			if (StringUtils.isEmpty((CharSequence) filterKey)) {
				showList(infoList);
			} else {
				// Requires columns to be set and selectedIndex to be in range.
				columns.get(selectedIndex).setChildren(infoList);
			}
			showAdapter();
		} else if (730011 == message.getFunctionId()) {
			NoticeList list = new NoticeList(message.getData());
			// Group rows that arrive before any adapter exists are dropped.
			if (groupChildMap == null || currentAdapter == null) {
				return;
			} else {
				groupChildMap.put(expandedGroup, list);
			}
			((Activity) context).runOnUiThread(new NotifyDataRunnable(this));
		}
	}

	/**
	 * 显示一个新的adapter
	 */
	final void showAdapter() {
		if (adapterCache == null) {
			adapterCache = new HashMap<Integer, InfoExpandListAdapter>();
		}
		// A new adapter gets a fresh map. A cached adapter brings back its own map, which keeps
		// groupChildMap and currentAdapter paired.
		if (adapterCache.get(selectedIndex) == null) {
			groupChildMap = new HashMap<Integer, NoticeList>();
			currentAdapter = new InfoExpandListAdapter(columns, groupChildMap, context, selectedIndex);
			adapterCache.put(selectedIndex, currentAdapter);
		} else {
			currentAdapter = adapterCache.get(selectedIndex);
			groupChildMap = currentAdapter.getChildMap();
		}
		((Activity) context).runOnUiThread(new ExpandFirstGroupRunnable(this));
	}

	/**
	 * 递归处理数据信息
	 * 
	 * @param lock  数据信息接口
	 * @param trees 解析后数据Tress
	 * @return <code>true</code> 一直往前读；<code>false</code> 读到最前
	 */
	private boolean parseTree(LockInfo lock, ArrayList<InfoColumn> trees) {
		// Rows arrive depth-first, and the length of the service number marks the depth. The first
		// non-blank code fixes this level's length: an equal length adds a sibling, and a longer
		// code descends into the last sibling's children. A shorter code ends this level with
		// false. For codes 01, 0101, 0102 and 02, the nested call collects 0101 and 0102 under 01
		// and returns false at 02. This level then applies removeLastRow before advancing. Returns
		// true once the rows are exhausted.
		String headString = null;
		do {
			String itemNo = lock.getString(serviceNoKey);
			itemNo = itemNo == null ? null : itemNo.trim();
			if (itemNo == null || itemNo.length() <= 0) {
				// In a do-while, continue jumps to the nextRow condition, so a blank code skips
				// its row.
				continue;
			}
			if (headString == null || headString.trim().length() <= 0) {
				headString = itemNo;
			}
			if (itemNo.length() == headString.length()) {
				String name = lock.getString(nameKey);
				String serviceNo = lock.getString(serviceNoKey);
				String parentNo = lock.getString(parentNoKey);

				InfoColumn item = new InfoColumn(serviceNo, name);
				item.setParentNo(parentNo);
				item.setCode(itemNo);
				trees.add(item);
			} else if (itemNo.length() > headString.length()) {
				if (trees.size() <= 0) {
					// A deeper code with no sibling to attach to ends the level.
					return false;
				} else {
					boolean towardEnd = parseTree(lock, trees.get(trees.size() - 1).getChildren());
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

	/**
	 * Left empty, so the loadData call made from the superclass initView sends no pre-check
	 * request and shows no loading indicator for this view.
	 */
	@Override public final void loadData(Handler handler, String novid) {

	}
}
