/*
 * Shows a paged list of news items for one service and loads a new page when the list is scrolled
 * past either end. onWellebexCreate reads the service id, title, lock flag and branch option from
 * the intent, then requests the page at offset 0. loadPage picks the request form from the
 * app_type preference: a NoticeList packet addressed by page number, or a message record addressed
 * by row offset. Both forms ask for pageSize + 1 rows and send their replies to handler10.
 * onReachTop and onReachBottom move offset by one page and reload, with offset 0 and hasNextPage
 * as the bounds. showContentPopup opens a reused popup for the chosen item.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.AdapterView;

import com.wellebex.message.NoticeList;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.widget.MovePageListView;
import com.wellebex.winner.application.widget.PageScrollCallback;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;

public class InfoSerialsActivity extends AbstractActivity  implements PageScrollCallback{
	/**
	 * Service number sent with every page request; taken from the info_service extra.
	 */
	private String serviceId = "";
	private String activityTitle = "";
	/**
	 * Cleared once in onWellebexCreate before the first page is loaded.
	 */
	private TextLineBuffer tracker = new TextLineBuffer();
	MovePageListView  listView;
    NoticeList quoteRequest;
    InfoContentPopup infoDialog;
    String[] titles;
    String[] valueNames;
    String[] valueCodes;
    String[] valueKeys;

	String lockFlag = "";
	int pageCount;
	/** 页大小 **/
	int pageSize = 20;
	int pageIndex;
	private GestureDetector gestureDetector;
	/**
	 * Row offset of the current page; starts at 0 and only changes in whole steps of pageSize.
	 */
	private int offset;
	/** 是用来判断列表滑动的时候是否有更多数据 **/
	boolean hasNextPage;
	private String branchNo;
	private Handler handler10 = new SerialsTaskHandler(this);
	private AdapterView.OnItemClickListener itemClickListener = new SerialsItemClickListener(this);

	@Override
	public void onWellebexCreate(final Bundle bundle) {
		setContentView(R.layout.info_serial_activity);
		listView =  (MovePageListView) findViewById(R.id.list);
		listView.setPageScrollCallback(this);
		final Intent intent = getIntent();
		serviceId = intent.getStringExtra("info_service");
		activityTitle = intent.getStringExtra("activity_title_key");
		lockFlag = intent.getStringExtra("info_lock_flag");
		branchNo = intent.getStringExtra("branch_no_send");

		listView.setOnItemClickListener(itemClickListener);
		listView.setLongClickable(false);
		tracker.reset();
		gestureDetector = new GestureDetector(this, gestureListener);

		loadPage(offset);
	}
	private GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
		@Override
        public boolean onDown(final MotionEvent e) {
			return false;
		}

		@Override
        public boolean onFling(final MotionEvent e1, final MotionEvent e2,
				final float velocityX, final float velocityY) {
			return false;
		}

		@Override
        public void onLongPress(final MotionEvent e) {// 长按
			return;
		}

		@Override
        public boolean onScroll(final MotionEvent e1, final MotionEvent e2,
				final float distanceX, final float distanceY) {
			return false;
		}

		@Override
        public void onShowPress(final MotionEvent e) {

		}

		@Override
        public boolean onSingleTapUp(final MotionEvent e) {
			return false;
		}
	};

	private void loadPage(final int i) {
		showProgressDialog();
		// 根据当前配置生成请求代码
		final String appType = WinnerApplication2.getInstance().getPreferences()
				.getString("app_type");
		if (appType.equals("xnzq")) {
			NoticeList quoteRequest = new NoticeList();
			// Only when the branch_no_send extra is the string "true" and an account is logged in
			// is the account's branch number added to the request.
			if("true".equals(branchNo) && WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount() !=null){
				quoteRequest.putString("branch_no_send", WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getBranchNo());
			}
			quoteRequest.setServiceNo(serviceId);
			// Converts the row offset to a 1-based page number: offset 40 with pageSize 20 gives
			// 40 / 20 + 1 = 3.
			quoteRequest.setStart(String.valueOf(i / pageSize + 1));
			// Asks for one row more than a page.
			quoteRequest.setLimit(String.valueOf(pageSize + 1));
			quoteRequest.setFlags(115); // 插件号
			ConnectionManager.sendPacket(quoteRequest, handler10);
		} else {
			// This form takes the raw row offset, for example "40", instead of a page number.
			TradeRequests.sendMessageRecord(serviceId, String.valueOf(i), pageSize + 1,
					handler10);
		}
	}

	/** 弹出资讯内容 */
	void showContentPopup(String[] names, String[] values, String[] codes,
			int totalCount, int position) {
		// The popup is created once and reused; codes feed its titles, names its content ids and
		// values its dates.
		if (infoDialog == null) {
			infoDialog = new InfoContentPopup(this);
		}
		infoDialog.setTitles(codes);
		infoDialog.setContentIds(names);
		infoDialog.setDates(values);
		infoDialog.setPageIndex(position);
		infoDialog.setPageCount(totalCount);
		infoDialog.show();
	}

	@Override
	public final void onVisibleRangeChanged(int arg0, int arg1) {

	}

	@Override
	public final void onReachTop() {
		// Offset 0 is the first page, so there is nothing above it to load.
		if (offset == 0) {
			showToast("已经是第一页了");
			return;
		}
		offset -= pageSize;
		loadPage(offset);
	}

	@Override
	public final void onReachBottom() {
		if (!hasNextPage) {
			showToast("已经是最后一页了");
			return;
		}
		// Advances one page (offset 0 to 20) and loads it; the sum is narrowed through short
		// before being stored.
		offset = (short) (offset + pageSize);
		loadPage(offset);
	}

	@Override
	public CharSequence getCustomeTitle() {
		// A missing activity_title_key extra falls back to the base class title.
		if (activityTitle == null) {
			return super.getCustomeTitle();
		}
		return activityTitle;
	}
}
