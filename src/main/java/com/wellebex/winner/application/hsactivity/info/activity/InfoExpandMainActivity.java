package com.wellebex.winner.application.hsactivity.info.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.wellebex.message.LockInfo;
import com.wellebex.message.NoticeList;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.info.adapter.InfoColumn;
import com.wellebex.winner.application.hsactivity.info.adapter.InfoExpandListAdapter;
import com.wellebex.winner.application.hsactivity.info.item.InfoMainExpandView;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Columns as tabs, each column's sub-columns as expandable groups (the activity form of
 * InfoExpandMainView). Columns come from the "xninfo_market_type" setting (entries
 * "name-serviceNo-accountFlag") or else from the 710106 column tree; a group's notices (730011)
 * are fetched the first time it is expanded and kept in noticeListMap under its position.
 */
public class InfoExpandMainActivity extends AbstractActivity {

	/** 栏目 (标签), 下级栏目为分组 */
	ArrayList<InfoColumn> columnList = new ArrayList<InfoColumn>();
	/** 分组序号 -> 该组的公告列表 */
	HashMap<Integer, NoticeList> noticeListMap = new HashMap<Integer, NoticeList>();
	int selectedTabIndex;
	int expandedGroupPosition;
	/**
	 * When empty, a tab change only rebuilds the groups from what is loaded; otherwise the
	 * column's sub-columns are fetched on demand (see TabCheckListener).
	 */
	String keyword;
	InfoExpandListAdapter expandAdapter;
	InfoMainExpandView contentSwitcher;

	/** 每次取一组的条数 */
	private int pageSize = 20;

	Handler infoHandler = new ResponseHandler() {
		@Override
		public void onMessageReceived(Message msg) {
			dismissProgressDialog();
			onInfoMessage((ResponseMessage) msg.obj);
		}

		@Override
		public void onComplete() {
			dismissProgressDialog();
		}
	};

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.info_expand_main_activity);
		contentSwitcher = (InfoMainExpandView) findViewById(R.id.info_main_view);
		contentSwitcher.setOnRadioCheckListener(new TabCheckListener(this));
		contentSwitcher.setOnGroupExpandListener(new ExpandGroupListener(this));
		contentSwitcher.setOnChildClickListener(new ChildClickListener(this));

		String types = WinnerApplication2.getInstance().getPreferences().getConfig("xninfo_market_type");
		if (!StringUtils.isEmpty((CharSequence) types)) {
			for (String entry : types.split(",")) {
				String[] parts = entry.split("-");
				if (parts.length < 3) {
					continue;
				}
				InfoColumn column = new InfoColumn(parts[1], parts[0]);
				column.setAccountFlag(parts[2]);
				columnList.add(column);
			}
			showColumns();
			return;
		}
		requestColumnInfo("");
	}

	/**
	 * 请求栏目 (710106); serviceNo 为空时取整棵栏目树.
	 */
	void requestColumnInfo(String serviceNo) {
		LockInfo lock = new LockInfo();
		if (WinnerApplication2.getInstance().getConnectionManager().isLoggedIn()) {
			lock.setAppClientId(WinnerApplication2.getInstance().getConnectionManager()
					.getCurrentAccount().getClientId());
		}
		lock.setParentServiceNo(serviceNo);
		showProgressDialog();
		ConnectionManager.sendPacket(lock, infoHandler);
	}

	/**
	 * 请求一个分组的公告 (730011), 第一页; accountFlag 为 "true" 且已登录时带上营业部号.
	 */
	void requestSubColumnInfo(Handler handler, String serviceNo, String accountFlag) {
		NoticeList request = new NoticeList();
		request.setServiceNo(serviceNo);
		request.setStart("1");
		request.setLimit(String.valueOf(pageSize));
		if ("true".equals(accountFlag)
				&& WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount() != null) {
			request.putString("branch_no_send", WinnerApplication2.getInstance().getConnectionManager()
					.getCurrentAccount().getBranchNo());
		}
		ConnectionManager.sendPacket(request, handler);
	}

	/**
	 * 用选中栏目的下级栏目重建分组列表, 并展开第一组.
	 */
	void showSubColumns() {
		noticeListMap = new HashMap<Integer, NoticeList>();
		expandAdapter = new InfoExpandListAdapter(columnList, noticeListMap, this, selectedTabIndex);
		contentSwitcher.setAdapter(expandAdapter);
		if (expandAdapter.getGroupCount() > 0) {
			contentSwitcher.getListView().expandGroup(0);
		}
	}

	private void showColumns() {
		ArrayList<String> titles = new ArrayList<String>();
		for (InfoColumn column : columnList) {
			titles.add(column.getName());
		}
		selectedTabIndex = 0;
		contentSwitcher.setGroupTitles(titles);
		showSubColumns();
	}

	final void onInfoMessage(ResponseMessage message) {
		switch (message.getFunctionId()) {
		case 710106: {
			LockInfo lock = new LockInfo(message.getBody());
			lock.rewind();
			final ArrayList<InfoColumn> columns = new ArrayList<InfoColumn>();
			if (lock.nextRow()) {
				parseTree(lock, columns);
			}
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (columnList.isEmpty() || StringUtils.isEmpty((CharSequence) keyword)) {
						columnList = columns;
						showColumns();
					} else {
						columnList.get(selectedTabIndex).setChildren(columns);
						contentSwitcher.setViewVisibility(View.VISIBLE, View.GONE);
						showSubColumns();
					}
				}
			});
			break;
		}
		case 730011: {
			final NoticeList list = new NoticeList(message.getBody());
			final int group = expandedGroupPosition;
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					noticeListMap.put(group, list);
					if (expandAdapter != null) {
						expandAdapter.notifyDataSetChanged();
					}
					contentSwitcher.refreshList();
				}
			});
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Rows come in tree order; the length of the service number is the depth (see
	 * InfoServiceListActivity.parseServices). A shorter row ends the level and is read again by
	 * the caller after one step back.
	 */
	private boolean parseTree(LockInfo lock, ArrayList<InfoColumn> columns) {
		String head = null;
		do {
			String serviceNo = lock.getString("service_no");
			serviceNo = serviceNo == null ? "" : serviceNo.trim();
			if (serviceNo.length() == 0) {
				continue;
			}
			if (head == null) {
				head = serviceNo;
			}
			if (serviceNo.length() == head.length()) {
				InfoColumn column = new InfoColumn(serviceNo, lock.getString("service_name"));
				column.setParentNo(lock.getString("parent_service_no"));
				column.setPrivilege(lock.getLockFlag());
				column.setCode(serviceNo);
				columns.add(column);
			} else if (serviceNo.length() > head.length() && columns.size() > 0) {
				if (!parseTree(lock, columns.get(columns.size() - 1).getChildren())) {
					lock.removeLastRow();
				}
			} else {
				return false;
			}
		} while (lock.nextRow());
		return true;
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "资讯";
	}
}
