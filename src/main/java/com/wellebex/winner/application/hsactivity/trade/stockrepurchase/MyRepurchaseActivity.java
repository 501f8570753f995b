/*
 * History page for pledge repurchases, showing a summary of totals above one of three lists that
 * mode chooses. On creation it sends DebitSummaryRecord for the totals and calls refreshData for
 * the list. The calendar, detail and repaid buttons set mode to 1, 2 or 3 before refreshing.
 * requestHistory, createAdapter and showTitlesAndData each branch on that same field, so a list's
 * request, adapter and titles always follow the current mode. createPacket checks the date range
 * before handing off to requestHistory, and the summary reply arrives in handleOtherPacket.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.a.c.a.a.k.query.DebitSummaryRecord;
import com.wellebex.a.c.a.a.k.query.ExchangeTypeRequest;
import com.wellebex.a.c.a.a.k.query.SrpDetailRecord;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeHistroyPage;
import com.wellebex.winner.application.hsactivity.trade.base.items.InfoListAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.items.SixInfoAdapter;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.RepurchaseCalendarAdapter;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.RepurchaseDetailAdapter;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 股票质押回购：我的回购
 */
public class MyRepurchaseActivity extends WinnerTradeHistroyPage implements
		View.OnClickListener {
	/**
	 * The button for the current mode gets the repurchase_btn_select background, and the other two
	 * get the default one.
	 */
	private Button calendarButton, detailButton, repaidButton;
	private TextView totalAmountView, totalInterestView, repaidInterestView,
			unpaidInterestView;
	/**
	 * 1 calendar, 2 detail, 3 repaid; the calendar list is shown first.
	 */
	private int mode = 1;
	/**
	 * Stays true until the first detail-button refresh has been started; while it is true, the
	 * detail query sends an empty back-date range.
	 */
	private boolean firstQuery = true;

	@Override
	protected final int getLayoutId() {
		return R.layout.my_purchase_activity;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		totalAmountView = (TextView) findViewById(R.id.zongbenjin_tv);
		totalInterestView = (TextView) findViewById(R.id.zonglixi_tv);
		repaidInterestView = (TextView) findViewById(R.id.yijielixi_tv);
		unpaidInterestView = (TextView) findViewById(R.id.weijielixi_tv);
		calendarButton = (Button) findViewById(R.id.rili_btn);
		detailButton = (Button) findViewById(R.id.mingxi_btn);
		repaidButton = (Button) findViewById(R.id.yiliaojie_btn);

		calendarButton.setOnClickListener(this);
		detailButton.setOnClickListener(this);
		repaidButton.setOnClickListener(this);
		// The summary and the list are requested independently; their replies take different
		// paths.
		queryRepurchaseInfo();
		refreshData();
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "";
	}

	/**
	 * Builds the list request for the current mode and updates the button highlights and the
	 * cal_tips hint. Mode 1 ignores the dates and returns an ExchangeTypeRequest. Mode 2 queries
	 * type "33" with empty begin and end dates and uses the given dates as the back-date range.
	 * Mode 3 queries type "2" in the same way. Any other mode returns null.
	 */
	@Override
	protected final RequestPacket requestHistory(String startingDate,
												 String endingDate) {
		SrpDetailRecord request = null;
		if (1 == mode) {
			calendarButton.setBackgroundResource(R.drawable.repurchase_btn_select);
			detailButton.setBackgroundResource(R.drawable.repurchase_btn_default);
			repaidButton.setBackgroundResource(R.drawable.repurchase_btn_default);
			showProgressDialog();
			findViewById(R.id.cal_tips).setVisibility(View.VISIBLE);
			// The calendar request takes no date range.
			return new ExchangeTypeRequest();
		} else if (2 == mode) {
			detailButton.setBackgroundResource(R.drawable.repurchase_btn_select);
			calendarButton.setBackgroundResource(R.drawable.repurchase_btn_default);
			repaidButton.setBackgroundResource(R.drawable.repurchase_btn_default);
			findViewById(R.id.cal_tips).setVisibility(View.GONE);
			showProgressDialog();
			request = new SrpDetailRecord();
			request.setQueryType("33");
			request.setBeginDate("");
			request.setEndDate("");
			// On the first detail query, the back dates are left empty, whatever the date fields
			// hold.
			if (firstQuery) {
				request.setBackBeginDate("");
				request.setBackEndDate("");
			} else {
				request.setBackBeginDate(startingDate);
				request.setBackEndDate(endingDate);
			}
		} else if (3 == mode) {
			repaidButton
					.setBackgroundResource(R.drawable.repurchase_btn_select);
			detailButton.setBackgroundResource(R.drawable.repurchase_btn_default);
			calendarButton.setBackgroundResource(R.drawable.repurchase_btn_default);
			findViewById(R.id.cal_tips).setVisibility(View.GONE);
			showProgressDialog();
			request = new SrpDetailRecord();
			request.setQueryType("2");
			request.setBeginDate("");
			request.setEndDate("");
			request.setBackBeginDate(startingDate);
			request.setBackEndDate(endingDate);
		}
		return request;
	}

	@Override
	protected final RequestPacket createPacket() {
		String queryBeginDate = null;
		String queryEndDate = null;

		// With either date field missing, no request is built and the progress dialog is closed.
		if (startDateEdit == null || endDateEdit == null) {
			dismissProgressDialog();
			return null;
		} else {
			queryBeginDate = startDateEdit.getText().toString();
			queryEndDate = endDateEdit.getText().toString();
		}
		// 判断开始日期与截止日期
		if (!TextUtils.isEmpty(queryBeginDate)
				&& !TextUtils.isEmpty(queryEndDate)) {
			// Checked only when both dates are filled. They are compared as integers, so "120" and
			// "110" give 120 > 110, which shows the toast and returns null. Text with non-digits
			// makes parseInt throw.
			if (Integer.parseInt(queryBeginDate) > Integer
					.parseInt(queryEndDate)) {
				showToast("截止时间不能早于起始时间！");
				dismissProgressDialog();
				return null;
			}
		}
		// 下一次show列表标题
		showTitlesAndData((MultiRecordResponse) null);
		// Null data in mode 1 only resets the adapter and column indexes, which clears the old
		// list before the new request goes out.
		RequestPacket packet = requestHistory(queryBeginDate, queryEndDate);
		return packet;
	}

	/**
	 * The reply comes back through responseHandler and is handled in handleOtherPacket under
	 * function id 28540.
	 */
	public final void queryRepurchaseInfo() {
		RequestPacket request = null;
		request = new DebitSummaryRecord();
		showProgressDialog();
		TradeRequests.send(request, responseHandler);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// mode is set before refreshData, so the request and adapter built during the refresh
		// match the button pressed.
		if (id == R.id.rili_btn) {
			mode = 1;
			showProgressDialog();
			findViewById(R.id.date_row).setVisibility(View.GONE);
			refreshData();
		} else if (id == R.id.mingxi_btn) {
			mode = 2;
			findViewById(R.id.date_row).setVisibility(View.VISIBLE);
			showProgressDialog();
			// Detail mode starts from blank dates; repaid mode fills a default range through
			// StringUtils.initDateRange.
			startDateEdit.setText("");
			endDateEdit.setText("");
			refreshData();
			// Cleared after the refresh, so the refresh started by this first click still sees
			// firstQuery as true if it builds its request synchronously.
			firstQuery = false;
		} else if (id == R.id.yiliaojie_btn) {
			mode = 3;
			findViewById(R.id.date_row).setVisibility(View.VISIBLE);
			showProgressDialog();
			StringUtils.initDateRange(startDateEdit, endDateEdit);
			refreshData();
		}
	}

	@Override
	protected final void handleOtherPacket(ResponseMessage response) {
		int functionId = response.getFunctionId();
		byte[] b = response.getData();
		// A reply without data is ignored.
		if (null == b) {
			return;
		}
		// Only the reply with function id 28540 is handled here, as the summary.
		if (28540 == functionId) {
			DebitSummaryRecord summary = new DebitSummaryRecord(b);
			totalAmountView.setText(summary.getTotalDebit());
			totalInterestView.setText(summary.getInterestDebit());
			repaidInterestView.setText(summary.getSettleUnreInterest());
			// Unpaid interest is the interest debit minus the settled interest, e.g. "100.50" -
			// "40.25" gives 60.25. trim strips padding that BigDecimal would reject, and
			// toPlainString keeps the result out of exponent notation.
			BigDecimal unRepaid = new BigDecimal(summary.getInterestDebit().trim())
					.subtract(new BigDecimal(summary.getSettleUnreInterest().trim()));
			unpaidInterestView.setText(unRepaid.toPlainString());
			return;
		}
	}

	@Override
	protected final String getDataLoader() {
		// The same "date_back" key is passed to both adapters below.
		return "date_back";
	}

	@Override
	protected final SixInfoAdapter createAdapter() {
		// Modes 2 and 3 share the detail adapter.
		if (1 == mode) { // 日历模式
			return new RepurchaseCalendarAdapter(this,
					"date_back");
		}
		return new RepurchaseDetailAdapter(this,
				"date_back");
	}

	@Override
	protected final void showTitlesAndData(MultiRecordResponse data) {
		// Reset on every call so that a fresh adapter is built for the current mode.
		adapter = null;
		if (1 == mode) { // 当是日历模式的时候
			// Left empty in mode 1, so setSixItems always receives an empty column list here.
			if (null == columnIndexes) {
				columnIndexes = new ArrayList<Integer>(6);
			} else {
				columnIndexes.clear();
			}
			if (null == data) {
				return;
			} else if (data.getRowCount() < 0) {
				return;
			} else {
				// When fund rows are present, the first two titles are replaced and the third
				// title is hidden.
				if (data.getFundRows() != null) {
					titleViews[0].setText("变动原因");
					titleViews[1].setText("预估出账金额");
					titleViews[2].setVisibility(View.GONE);
				}

				if (adapter == null) {
					adapter = createAdapter();
					listView.setListAdapter(adapter);
				}
				// No rows shows the "无记录" message and removes the adapter from the list.
				if (data.getRowCount() == 0) {
					StringUtils.showMessage(this, "无记录");
					adapter = null;
					listView.setListAdapter((ListAdapter) null);
				} else {
					adapter.setSixItems(data,
							columnIndexes);
					adapter.notifyDataSetChanged();
				}
			}
		} else { // 非日历模式
			// Detail and repaid lists use the base class layout.
			super.showTitlesAndData(data);
		}
	}
}
