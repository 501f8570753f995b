/*
 * Screen that lists push messages page by page and shows one in a detail popup. onResume requests
 * the unfiltered list. MessageResultHandler turns each list response into records and a new
 * adapter, and each detail response into a ShowDetailTask that fills detailWindow. The listeners
 * in this package share the activity's package-visible fields: pageNavigator for paging, records
 * with currentIndex for the selected row, and targetMsgId for a message to open from the pending
 * broadcast bundle.
 */
package com.wellebex.winner.application.hsactivity.message;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.wellebex.sdk.net.client.packet.push.PushReceiptQuery;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.base.adapter.EntrustDateSource;
import com.wellebex.winner.application.hsactivity.base.adapter.GroupedDataAdapter;
import com.wellebex.winner.application.hsactivity.home.components.HomeNewsComponent;
import com.wellebex.winner.application.hsactivity.info.activity.PageNavigator;
import com.wellebex.winner.application.widget.ActionCallback;
import com.wellebex.winner.application.widget.pulllist.PullToRefreshListView;
import com.wellebex.winner.broadcastReceiver.BaseBroadcastReceiver;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.requirements.MenuConfigEntry;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

public class MessageCenterActivity extends AbstractActivity implements
		ActionCallback {

	PageNavigator pageNavigator = new PageNavigator();
	/**
	 * "-1" means no message is waiting to be opened. Any other value is opened by the next list
	 * response or by onNewIntent, then reset to "-1".
	 */
	String targetMsgId = "-1";

	private CheckBox checkBox;
	private CompoundButton.OnCheckedChangeListener checkedListener = new CheckChangeListener(
			this);
	private AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);

	PullToRefreshListView listView;
	MessageDetailWindow detailWindow;

	GroupedDataAdapter<MessageItemView> adapter;

	OnPageStepListener pageStepListener = new PageStepListener(this);

	int currentIndex;

	/**
	 * Holds the latest list page and a row cursor. Getters such as getPushMsgId read whichever row
	 * setRowIndex, rewind or nextRow left it on.
	 */
	PushReceiptQuery records;

	int checkedRequestId;
	int loadRequestId;

	final EntrustDateSource dateProvider = new DateProvider(this);
	ResponseHandler resultHandler = new MessageResultHandler(this);

	/**
	 * Holds the request id of onNewIntent's detail request. onMessageReceived resets it to -1 once
	 * a detail response with rows arrives.
	 */
	int pendingIndex = -1;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.message_center_activity);
		listView = (PullToRefreshListView) findViewById(R.id.message_list);
		listView.setOnItemClickListener(itemClickListener);
		listView.setActionCallback(this);
		readMessageIdFromIntent();
	}

	@Override
	protected final void initTitleBar() {
		super.initTitleBar();
		LinearLayout button_layout = (LinearLayout) findViewById(R.id.title_button_layout);
		button_layout.setVisibility(View.VISIBLE);
		checkBox = new CheckBox(this);
		button_layout.addView(checkBox, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		checkBox.setButtonDrawable(R.drawable.checkbox_selector_message_status);
		checkBox.setOnCheckedChangeListener(checkedListener);

		// shrink and hide the inherited search button
		ViewGroup.LayoutParams params = searchButton.getLayoutParams();

		params.width = 1;
		params.height = 1;

		searchButton.setLayoutParams(params);
		searchButton.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// setChecked(false) only fires CheckChangeListener when the box was checked. checkBox is
		// created in initTitleBar, which must have run by now.
		checkBox.setChecked(false);
		loadRequestId = TradeRequests.sendPushReceiptQuery(StringUtils.getCurrentAccount(), pageNavigator
				.getStartPosition(), pageNavigator.getPageSize(), resultHandler);
	}

	private void readMessageIdFromIntent() {
		targetMsgId = "-1";
		// The id comes from the receiver's pending bundle, not from an Intent. A bundle without
		// msg_id gives "0", because Bundle.getInt defaults to 0.
		if (BaseBroadcastReceiver.hasPendingBundle()) {
			Bundle bundle = BaseBroadcastReceiver.takePendingBundle();
			
			if (bundle == null) {
				Log.e("processMessageData", "KEY_MSG_ID is null");
				return;
			} else if (!bundle.isEmpty()) {
				targetMsgId = bundle.getInt("msg_id") + "";
				
			} else {
				Log.e("processMessageData", "bundle.isEmpty()");
				return;
			}
		} 
		return;

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		readMessageIdFromIntent();
		// Opens the message at once and acknowledges it directly instead of waiting for a list
		// response. Resetting targetMsgId keeps the next list response from opening it again.
		if (!targetMsgId.equals("-1")) {
			pendingIndex = requestDetail(targetMsgId);
			TradeRequests.sendPushAck(StringUtils.getCurrentAccount(),
					targetMsgId, resultHandler);
			targetMsgId = "-1";
		}
	}

	// marks the current record as read, reporting it to the server if it was unread
	final void markCurrentRead() {
		// Acts on the row the records cursor is on, so callers position it first. records and
		// adapter must already come from a list response.
		if (records.getPushReceiptStatus().equals("0")) {
			TradeRequests.sendPushAck(StringUtils.getCurrentAccount(),
					records.getPushMsgId(), resultHandler);
		}
		records.setPushReceiptStatus("3");
		adapter.notifyDataSetChanged();
	}

	int requestDetail(String id) {
		return TradeRequests.sendPushMessage(id, resultHandler);
	}

	@Override
	public CharSequence getCustomeTitle() {
		// Uses the menu config title under key "1-22" when that entry exists, else the literal
		// fallback.
		MenuConfigEntry entry = WinnerApplication2
				.getInstance().getFileManager().getMenuConfigs()
				.get("1-22");
		if (entry != null) {
			return entry.getTitle();
		}
		return "消息中心";
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// flag the home screen when any message is still unread
		if (records != null) {
			// rewind then nextRow visits every row; this method only ever sets the flag to true.
			for (records.rewind(); records.nextRow(); ) {
				if ("0".equals(records.getPushReceiptStatus())) {
					HomeNewsComponent.hasUnreadMessage = true;
					break;
				}
			}
		}
	}

	private void reloadList() {
		// Resends whichever query matches the checkbox, for the navigator's current page.
		if (checkBox.isChecked()) {
			checkedRequestId = TradeRequests.sendPushReceiptQueryByStatus(StringUtils.getCurrentAccount(),
					pageNavigator.getStartPosition(), pageNavigator.getPageSize(), resultHandler);
		} else {
			loadRequestId = TradeRequests.sendPushReceiptQuery(StringUtils.getCurrentAccount(),
					pageNavigator.getStartPosition(), pageNavigator.getPageSize(), resultHandler);
		}
	}

	@Override
	public final void onShow() {
		// Pulling moves forward one page (onShow) or back one (onHide). Nothing is sent when there
		// is no such page.
		if (pageNavigator.hasNextPage()) {
			pageNavigator.nextPage();
			reloadList();
		}

	}

	@Override
	public final void onHide() {
		if (pageNavigator.hasPreviousPage()) {
			pageNavigator.previousPage();
			reloadList();
		}

	}

	@Override
	public void handleLeftHomeButton() {
		if (detailWindow != null && detailWindow.isShowing())
			detailWindow.dismiss();
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back closes an open detail window without leaving; the next Back finishes the
			// activity.
			if ((detailWindow != null && detailWindow.isShowing())) {
				detailWindow.dismiss();
				return true;
			}
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
