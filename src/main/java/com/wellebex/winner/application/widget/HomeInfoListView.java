/*
 * Loads information lists for one or more categories read from preferences and shows them in this
 * list. requestData sends one request per category, either as a NoticeList message or through
 * TradeRequests depending on the data mode, and the static onNoticeListLoaded and
 * onColligateLoaded merge the replies into one data set. Each merge builds a fresh adapter and
 * posts a task to show it; the loaded flag, set once a second reply has been merged, stops further
 * requests and makes clearData do nothing.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.AdapterView;

import com.wellebex.message.LockInfo;
import com.wellebex.message.MessageRecord;
import com.wellebex.message.NoticeList;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;
import com.wellebex.winner.application.hsactivity.base.adapter2.ColligateInfoAdapter;
import com.wellebex.winner.application.hsactivity.info.adapter.ExpandInfoAdapter;
import com.wellebex.winner.application.hsactivity.info.item.ExpandInfoTitleView;
import com.wellebex.winner.config.trade.TradeConstants;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;

/**
 * 资讯列表
 * 
 */
public class HomeInfoListView extends MovePageListView {

	public HomeInfoListView(Context context) {
		super(context);
		init();
	}

	public HomeInfoListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public HomeInfoListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Merged result of all NoticeList replies; null before the first one arrives and after
	 * clearData.
	 */
	NoticeList noticeList;
	ExpandInfoAdapter expandAdapter;
	ColligateInfoAdapter colligateAdapter;

	MessageRecord colligateRequest;
	/**
	 * Becomes true only on the second or a later merge, never from a single reply.
	 */
	boolean loaded = false;
	private ArrayList<InfoCategory> infoItems;


	/**
	 * Must be empty for onWindowVisibilityChanged to send its lock request.
	 */
	String lastCode = "";
	
	/**
	 * Compared with MESSAGE_DATA_MODE to choose between message requests and TradeRequests calls.
	 */
	String dataMode = "0";
	
	/**
	 * The "xnhome_info_no" preference is a comma-separated list. Each entry must contain '-', and
	 * the parts before and after it are passed to InfoCategory. An entry without '-' throws. When
	 * the preference is empty, infoItems stays null, the divider setup is skipped, and requestData
	 * sends nothing.
	 */
	@Override
	protected final void init() {
		super.init();
		
		dataMode = WinnerApplication2.getInstance().getPreferences().getString("info_data_mode");		
		
		String xnhomeinfo = WinnerApplication2.getInstance().getPreferences().getString("xnhome_info_no");
		if (xnhomeinfo == null || xnhomeinfo.length() == 0)
			return;
		String[] parts = xnhomeinfo.split(",");
		
		infoItems = new ArrayList<InfoCategory>();
		for (int i = 0; i < parts.length; i++) {
			InfoCategory item = new InfoCategory(this, parts[i].split("-")[0],parts[i].split("-")[1]);
			infoItems.add(item);
		}		
		
		setDrawSelectorOnTop(false);
		setCacheColorHint(0);
		setDivider(
				new ColorDrawable(getResources().getColor(R.color.expand_list_divider)));
		setDividerHeight(1);
	}

	private AdapterView.OnItemClickListener itemClickListener = new HomeInfoItemClickListener(this);

	public final void requestData() {
		// The click listener is attached on every call, even when no request follows.
		this.setOnItemClickListener(itemClickListener);

		if (loaded || infoItems == null)
			return;
		
		// One category fetches 20 rows; with two or more, each fetches 10, e.g. three categories
		// ask for 10 each.
		String limit = "20";
		if (infoItems.size() > 1)
			limit = "10";
		
		if (dataMode.equals(TradeConstants.MESSAGE_DATA_MODE)) {
			for (InfoCategory item : infoItems) {
				NoticeList infoRequest = new NoticeList();
				infoRequest.setServiceNo(item.serviceNo);
				// Message requests start at "1", while the TradeRequests path below passes "0".
				infoRequest.setStart("1");
				infoRequest.setLimit(limit);
				ConnectionManager.sendWithHandler(infoRequest, handler);
			}
		} else {
			for (InfoCategory item : infoItems) {
				TradeRequests.sendInfoRequest(item.serviceNo, "0", Integer.valueOf(limit), this.handler);
			}
		}
	}
	
	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		// Runs on every window visibility change, so the lock request can go out more than once;
		// it uses only the first category's parent number and is sent only in message mode while
		// connected.
		if (infoItems != null && StringUtils.isEmpty((CharSequence) lastCode)) {
			String parentNo = infoItems.get(0).parentServiceNo;

			if (dataMode.equals(TradeConstants.MESSAGE_DATA_MODE)) {
				LockInfo request = new LockInfo();
				if (WinnerApplication2.getInstance().getConnectionManager().isConnected()) {
					request.setAppClientId(WinnerApplication2.getInstance().getConnectionManager().getCurrentSession().getAppClientId());
					request.setParentServiceNo(parentNo);
					ConnectionManager.sendWithHandler(request, handler);
				}
			}
		}
	}

	Handler handler = new HomeInfoMessageHandler(this);

	public final void clearData() {
		// Once loaded, existing data is kept.
		if (loaded)
			return;

		noticeList = null;
		setAdapter(null);
	}

	// 合并收到的资讯列表，并在主线程中刷新展开式列表
	static void onNoticeListLoaded(HomeInfoListView view, NoticeList noticeList) {
		// The first list becomes the base and later lists are appended into it; e.g. with two
		// categories the first reply is stored, the second is copied in, and loaded turns true.
		if (view.noticeList == null) {
			view.noticeList = noticeList;
		} else {
			view.noticeList.copyRowsFrom(noticeList);
			view.loaded = true;
		}
		view.expandAdapter = new ExpandInfoAdapter(view.getContext(), ExpandInfoTitleView.class);
		view.expandAdapter.setData(view.noticeList);
		// The adapter is swapped in through a posted task, so it is set on the main thread.
		view.post(new ShowExpandAdapterTask(view));
	}

	// 合并收到的综合资讯，并在主线程中刷新列表
	static void onColligateLoaded(HomeInfoListView view, MessageRecord colligateRequest) {
		// Same merge rule as onNoticeListLoaded, applied to the colligate data set; both share the
		// loaded flag.
		if (view.colligateRequest == null) {
			view.colligateRequest = colligateRequest;
		} else {
			view.colligateRequest.copyRowsFrom(colligateRequest);
			view.loaded = true;
		}
		view.colligateAdapter = new ColligateInfoAdapter(view.getContext(), ColligateInfoTitleView.class);
		view.colligateAdapter.setDataSet(view.colligateRequest);
		view.post(new ShowColligateAdapterTask(view));
	}
}
