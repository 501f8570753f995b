/*
 * Shows the user's pushed messages one page at a time and opens a detail popup for a chosen
 * message. showLoading, onReachTop and onReachBottom each send a paged query built from
 * pageHelper's start index and page size, and the replies go to handler. showMessageDetail creates
 * the detail window on first use, requests the message body and marks the message read, while
 * updateNavButtons enables next and previous from currentPosition and the row count.
 */
package com.wellebex.winner.application.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AdapterView;

import com.wellebex.sdk.net.client.packet.push.PushReceiptQuery;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.info.activity.PageNavigator;
import com.wellebex.winner.application.hsactivity.message.MessageDetailWindow;
import com.wellebex.winner.application.hsactivity.message.OnPageStepListener;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

/**
 * 消息列表
 * 
 */
public class HomeMessageListView extends MovePageListView implements
		PageScrollCallback {

	public HomeMessageListView(Context context) {
		super(context);
		// Each constructor registers the view as its own page scroll callback, so reaching the top
		// or bottom pages through the methods below.
		setPageScrollCallback(this);
	}

	public HomeMessageListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setPageScrollCallback(this);
	}

	public HomeMessageListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setPageScrollCallback(this);
	}
	
	MessageListAdapter adapter;
	/**
	 * Current page of messages; setRowIndex moves its row cursor before a row's fields are read.
	 */
	PushReceiptQuery messageList;
	private ProgressDialog loadingDialog;
	PageNavigator pageHelper = new PageNavigator();

	MessageDetailWindow detailWindow;

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Called only when the view is inflated from XML, so a view built in code gets no item
		// listener here.
		setOnItemClickListener(itemClickListener);
	}

	private AdapterView.OnItemClickListener itemClickListener = new HomeMessageItemClickListener(this);

	/**
	 * Index of the message shown in the detail window, read by updateNavButtons.
	 */
	int currentPosition;
	OnPageStepListener detailListener = new PageChangeListener(this);

	final void updateNavButtons() {
		// Needs messageList and detailWindow set. Example: with 5 rows, currentPosition 4 disables
		// next and currentPosition 0 disables previous.
		if (currentPosition < messageList.getRowCount() - 1)
			detailWindow.setNextEnabled(true);
		else
			detailWindow.setNextEnabled(false);

		if (currentPosition > 0)
			detailWindow.setPreviousEnabled(true);
		else 
			detailWindow.setPreviousEnabled(false);
	}

	Handler handler = new MessageHandler(this);


	protected final void dismissLoading() {
		if (loadingDialog != null && loadingDialog.isShowing())
			loadingDialog.cancel();
	}

	@Override
	public final void onReachTop() {
		if (pageHelper.hasPreviousPage()) {
			// The page moves before the query so the request carries the new start index.
			pageHelper.previousPage();
			TradeRequests.sendPagedQuery(
					StringUtils.getUserId(), pageHelper.getStartIndex(), pageHelper.getPageSize(),
					handler);
		} else {
			// On the first page no request is sent; a toast is shown instead.
			StringUtils.showToast("\u5df2\u7ecf\u662f\u7b2c\u4e00\u9875\u4e86");
		}
	}

	@Override
	public final void onVisibleRangeChanged(int from, int to) {
	}

	@Override
	public final void onReachBottom() {
		if (pageHelper.hasNextPage()) {
			pageHelper.nextPage();
			TradeRequests.sendPagedQuery(
					StringUtils.getUserId(), pageHelper.getStartIndex(), pageHelper.getPageSize(),
					handler);
		} else {
			StringUtils.showToast("\u5df2\u7ecf\u662f\u6700\u540e\u4e00\u9875\u4e86");
		}
	}

	public final void showLoading() {
		// The dialog is built once and reused on later calls.
		if (loadingDialog == null) {
			loadingDialog = new ProgressDialog(getContext());
			loadingDialog.setMessage("\u52a0\u8f7d\u6570\u636e,\u8bf7\u7a0d\u5019\u2026\u2026");
			loadingDialog.setIndeterminate(true);
			loadingDialog.setCancelable(true);
			loadingDialog.setButton("\u5173\u95ed", new LoadingDialogCloseListener(this));
		}
		loadingDialog.show();
		init();
		TradeRequests.sendPagedQuery(
				StringUtils.getUserId(), pageHelper.getStartIndex(), pageHelper.getPageSize(),
				handler);
	}

	// 弹出（或重新显示）消息详情窗口，并将消息标记为已读
	static void showMessageDetail(HomeMessageListView view, int position) {
		// The window is created and configured only once; afterwards it is re-shown only if
		// hidden.
		if (view.detailWindow == null) {
			view.detailWindow = new MessageDetailWindow(view.getContext());
			view.detailWindow.setOnPageStepListener(view.detailListener);
			view.detailWindow.setHeight(StringUtils.dipToPx(440.0F));
			view.detailWindow.setWidth(StringUtils.dipToPx(300.0F));
			view.detailWindow.setBackgroundDrawable(view.getResources().getDrawable(R.drawable.transparent));
			view.detailWindow.showAtLocation(view.getRootView(), Gravity.CENTER, 0, 0);
			view.detailWindow.setOutsideTouchable(true);
			view.detailWindow.setTouchable(true);
		} else if (!view.detailWindow.isShowing()) {
			view.detailWindow.showAtLocation(view.getRootView(), Gravity.CENTER, 0, 0);
		}
		// The buttons reflect the currentPosition field, which this method does not set.
		view.updateNavButtons();
		view.messageList.setRowIndex(position);
		int count = view.messageList.getRowCount();
		// e.g. position 3 with 10 rows shows "4/10".
		view.detailWindow.setPageNumber(position + 1 + "/" + count);
		view.detailWindow.setTitle(view.messageList.getPushMsgTitle());
		// Clears the previous message's body until the detail query answers.
		view.detailWindow.setContent("");
		TradeRequests.queryMessageDetail(view.messageList.getPushMsgId(), view.handler);
		// Only status "0" sends a read receipt; the local status is then set to "3" and the
		// adapter refreshed so the row redraws as read.
		if (view.messageList.getPushReceiptStatus().equals("0")) {
			TradeRequests.markMessageRead(StringUtils.getUserId(), view.messageList.getPushMsgId(), view.handler);
		}
		view.messageList.setPushReceiptStatus("3");
		view.adapter.notifyDataSetChanged();
	}

}
