/*
 * Shows the records returned by a query and lets the user act on one chosen row with one of these
 * dialogs: renewal (续约), change renewal (变更续约), no further renewal (不再续做预约), cancel renewal (取消续约)
 * or withdraw (撤单). refreshList sends a ClientAccountRequest. handleRawResponse keeps the matching
 * reply as a MultiRecordResponse in response, and bindResultView shows it through a
 * SelectableDataAdapter together with handler. handleOperation moves response to the chosen row
 * before any dialog opens, and sendRenewalRequest later reads that same row. Any reply other than
 * the list query is treated as a finished operation and triggers a new query.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.AlertDialog.Builder;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.a.c.a.a.k.client.ClientAccountRequest;
import com.wellebex.a.c.a.a.k.client.QrpRenewalRequest;
import com.wellebex.winner.application.hsactivity.base.adapter.SelectableDataAdapter;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.product.ContractHelper;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items.BjhgTradeViewItem;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.Calendar;

public class TDEntrustQueryActivity extends TradeListActivity<BjhgTradeViewItem> {

	/**
	 * Created once during construction with this screen passed in. getButtonClickListener2 hands
	 * out this same instance to every caller.
	 */
	protected final View.OnClickListener clickListener = new EntrustTypeClickListener(this);

	/**
	 * Date field of the most recently built date dialog. addDatePickerRow replaces it each time,
	 * so only the dialog shown last is reachable through it.
	 */
	protected EditText dateInput;
	protected int pageIndex;

	@Override
	public void onWellebexCreate(Bundle bundle) {
		// These fields are assigned before super.onWellebexCreate, so base creation already sees
		// this screen's values and not the defaults.
		setContentView(R.layout.trade_bjhg_tiqiangouhui_activity);
		currentIndex = 7720;
		isSixStyle = true;
		title = "1-21-11-8";
		super.onWellebexCreate(bundle);
	}

	@Override
	protected boolean refreshList() {
	    // Always answers true. The list comes back through requestCallback, and handleRawResponse
	    // binds it only when the index equals currentIndex.
	    TradeRequests.sendRequest(new ClientAccountRequest(), requestCallback, true);
		return true;
	}

	@Override
	public final View.OnClickListener getButtonClickListener2() {
		return clickListener;
	}

	/**
	 * Appends a label and a date field to ll. The field starts at today's date as formatted by
	 * StringUtils.formatDate. TYPE_NULL stops typing into it, so the date changes only through
	 * EntrustDatePickerClickListener.
	 */
	private void addDatePickerRow(LinearLayout ll) {
		TextView dateLabel = new TextView(this);
		dateLabel.setText("请选择时间:");
		dateLabel.setPadding(20, 10, 10, 10);
		dateLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		dateLabel.setTextColor(-460552);
		ll.addView(dateLabel);

		dateInput = new EditText(this);
		dateInput.setInputType(InputType.TYPE_NULL);
		dateInput.setLayoutParams(new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		dateInput.setText(StringUtils.formatDate(Calendar.getInstance()));
		dateInput.setPadding(20, 10, 20, 10);
		dateInput.setOnClickListener(new EntrustDatePickerClickListener(this));
		ll.addView(dateInput);
	}

	@Override
	protected final DatePickerDialog.OnDateSetListener getDateSetListener() {
		return new EntrustDateSetListener(this);
	}

	/**
	 * Passed to the adapter in bindResultView. Because it is a field initializer, it already
	 * exists before onWellebexCreate runs.
	 */
	private Handler handler = new EntrustQueryHandler(this);

	/**
	 * Reads the row position from index and the action from operation_type. Types other than 1 to
	 * 4 show nothing. setRowIndex must run first because getEntrustStatus and sendRenewalRequest
	 * both read the current row of response.
	 */
	protected final void handleOperation(Message msg) {
		Bundle data = msg.getData();
		int index = data.getInt("index");
		response.setRowIndex(index);
		int iCondition = data.getInt("operation_type");
		switch (iCondition) {
		// A status of "0" gets a plain confirm. Any other status, null included, gets the confirm
		// with a date row, because "0".equals(null) is false.
		case 1:
			if ("0".equals(getEntrustStatus())) {
				Builder builder = new Builder(this).setTitle("续约").setMessage(
                        "确定要进行续约操作?").setPositiveButton("确定",
						new QueryTypeZeroAllListener(this)).setNegativeButton(
                        "取消", null).setIcon(android.R.drawable.ic_menu_agenda);
				builder.show();
			} else {
				Builder builder = new Builder(this).setTitle("续约")
                        .setPositiveButton("确定",
						new QueryTypeZeroFilteredListener(this)
                ).setNegativeButton("取消", null)
                        .setIcon(
                                android.R.drawable.ic_menu_agenda
                        );
				LinearLayout ll = new LinearLayout(this);
				LayoutParams lp = new LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1);
				lp.setMargins(5, 5, 5, 5);
				ll.setLayoutParams(lp);
				ll.setOrientation(LinearLayout.VERTICAL);
				ll.setGravity(Gravity.CENTER_HORIZONTAL);
                addDatePickerRow(ll);
				builder.setView(ll);
				builder.show();
			}
			break;
		// Splits on the status exactly as case 1 does, but with its own pair of confirm listeners.
		case 2:
			if ("0".equals(getEntrustStatus())) {
				Builder builder = new Builder(this).setTitle("变更续约")
						.setMessage("确定要进行变更续约操作?").setPositiveButton("确定",
								new QueryTypeTwoAllListener(this))
						.setNegativeButton("取消", null).setIcon(
								android.R.drawable.ic_menu_agenda);
				builder.show();
			} else {
				Builder builder = new Builder(this).setTitle("变更续约")
						.setPositiveButton("确定",
								new QueryTypeTwoFilteredListener(this))
						.setNegativeButton("取消", null).setIcon(
								android.R.drawable.ic_menu_agenda);
				LinearLayout ll = new LinearLayout(this);
				LayoutParams lp = new LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1);
				lp.setMargins(5, 5, 5, 5);
				ll.setLayoutParams(lp);
				ll.setOrientation(LinearLayout.VERTICAL);
				ll.setGravity(Gravity.CENTER_HORIZONTAL);
				addDatePickerRow(ll);
				builder.setView(ll);
				builder.show();
			}
			break;
		case 3:
			// This case depends on the screen's activity id, not on the contract status. Id
			// 1-21-11-16 gets the dialog with a date row; every other id gets a plain
			// cancel-renewal confirm.
			if (getActivityId().equals("1-21-11-16")) {
				Builder builder = new Builder(this).setTitle("不再续做预约")
						.setPositiveButton("确定",
								new EntrustQueryConfirmListener(this))
						.setNegativeButton("取消", null).setIcon(
								android.R.drawable.ic_menu_agenda);
				LinearLayout ll = new LinearLayout(this);
				LayoutParams lp = new LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1);
				lp.setMargins(5, 5, 5, 5);
				ll.setLayoutParams(lp);
				ll.setOrientation(LinearLayout.VERTICAL);
				ll.setGravity(Gravity.CENTER_HORIZONTAL);
				addDatePickerRow(ll);
				builder.setView(ll);
				builder.show();
			} else {
				Builder builder = new Builder(this).setTitle("取消续约")
						.setMessage("确定要进行取消续约操作?").setPositiveButton("确定",
								new QueryTypeOneAllListener(this))
						.setNegativeButton("取消", null).setIcon(
								android.R.drawable.ic_menu_agenda);
				builder.show();
			}
			break;
		// Withdrawing needs no date, so every row gets the same plain confirm.
		case 4:
			Builder builder = new Builder(this).setTitle("撤单").setMessage(
                    "确定要进行撤单操作?").setPositiveButton("确定",
					new EntrustCancelConfirmListener(this)).setNegativeButton(
                    "取消", null).setIcon(android.R.drawable.ic_menu_agenda);
			builder.show();
			break;
		default:
			break;
		}
	}

	/**
	 * Looks up the status by the selected row's stock code, so it relies on the row index set in
	 * handleOperation.
	 */
	private String getEntrustStatus() {
		return ContractHelper.getStatusValue(response.getStockCode());
	}

    /**
     * 根据查询回来的数据显示界面
     * @param bytes
     */
	@Override
	protected final void handleRawResponse(byte bytes[], int index) {
		// Only a reply whose index equals currentIndex replaces response. Every other index shows
		// a success toast and reruns the query, and that new query's reply then takes the first
		// branch.
		if (currentIndex == index) {
			response = new MultiRecordResponse(bytes);
			bindResultView(response);
		} else {// 如果做完相关操作后自动查询
			showToast("委托提交成功！");
			refreshList();
		}
	}

	@Override
	protected final void onResponseBytes(byte bytes[], int index) {
		// A 7700 reply is stored as the current session's stock query and does not refresh the
		// list. Every other index shows a success toast and then refreshes.
		if (7700 == index) {
			RequestPacket packet = new RequestPacket(bytes);
			getWinnerApplication().getConnectionManager().getCurrentSession()
					.setStockQuery(packet);
		} else {// 如果做完相关操作后自动查询
			showToast("委托提交成功！");
			refreshList();
		}
	}

    /**
     * 显示界面
     * @param response
     */
	@Override
	protected final void bindResultView(MultiRecordResponse response) {
		// Builds a new adapter for each bound response. It applies getDataSet() first, then the
		// rows together with handler.
		SelectableDataAdapter adapter = new SelectableDataAdapter(
                getApplicationContext(),
                BjhgTradeViewItem.class);
		adapter.setDataSet(getDataSet());
		adapter.setDataSetWithHandler(response, handler);
		setListAdapter(adapter);
	}

	/**
	 * 根据当前选中记录提交续约类操作请求
	 * @param activity
	 * @param operationType 操作类型
	 * @param preDate 选择的日期，为空时不提交
	 */
	static void sendRenewalRequest(TDEntrustQueryActivity activity, String operationType, String preDate) {
		// Every field comes from the row that response currently points at. handleOperation must
		// therefore have set the row index before a confirm leads here.
		QrpRenewalRequest request = new QrpRenewalRequest();
		String serialNo = activity.response.getString("serial_no");
		// When serial_no is empty, entrust_no fills the serial number instead, so rows that carry
		// only an entrust number still send one.
		request.setSerialNo(TextUtils.isEmpty(serialNo) ? activity.response.getString("entrust_no") : serialNo);
		request.setStockCode(activity.response.getString("stock_code"));
		// entrust_date falls back to init_date. Hyphens are removed only from a non-empty value: a
		// yyyy-MM-dd value is sent as yyyyMMdd, while an empty or null value is passed through
		// unchanged.
		String entrustDate = activity.response.getString("entrust_date");
		if (StringUtils.isEmpty((CharSequence) entrustDate)) {
			entrustDate = activity.response.getString("init_date");
		}
		request.setEntrustDate(!StringUtils.isEmpty((CharSequence) entrustDate) ? entrustDate.replace("-", "") : entrustDate);
		request.setExchangeType(activity.response.getString("exchange_type"));
		request.setStockAccount(activity.response.getString("stock_account"));
		request.setEntrustNo(activity.response.getString("entrust_no"));
		request.setQrpChangeType(operationType);
		// An empty or null preDate leaves the end date unset.
		if (!TextUtils.isEmpty(preDate)) {
			request.setEndDate(preDate);
		}
		TradeRequests.submitRequest(request, activity.requestCallback);
		// The progress dialog appears only after the request has been handed to TradeRequests.
		activity.showProgressDialog();
	}
}
