/*
 * Shows the contracts from an advance-buy query and lets the user act on one row: reserve a
 * buy-back (预约购回), buy back now (立即购回), cancel a reservation (取消预约), or open screen 1-21-11-21
 * with the row. Both handleRawResponse and a 7721 reply send the bytes to showResultOnUi.
 * showResultOnUi runs QueryResultRunnable on the UI thread, and showContractList binds entrustData
 * with handler22. handleOperation moves entrustData to the chosen row, which sendBuyBackRequest
 * and sendReservationRequest then read. Replies 7704 and 7705 show a toast and rerun the query.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.AlertDialog.Builder;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.a.c.a.a.k.m.AdvanceBuyQuery;
import com.wellebex.a.c.a.a.k.client.EntrustOrderRequest;
import com.wellebex.sdk.common.packet.base.trade.repurchase.ReservationRequest;
import com.wellebex.winner.application.hsactivity.base.adapter.SelectableDataAdapter;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.product.ContractHelper;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items.BjhgTiQianGouHuiViewItem;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.Calendar;

public class TiQianGouHuiActivity extends TradeAbstractListActivity {

	EditText dateInput;
	/**
	 * Query result shared by showContractList, handleOperation and both send methods. It must be
	 * set before a row action arrives, because handleOperation calls setRowIndex on it.
	 */
	MultiRecordResponse entrustData;

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_bjhg_tiqiangouhui_activity);
		currentIndex = 7721;
		title = "1-21-11-2";
		super.onWellebexCreate(bundle);
	}

	@Override
	public final String getDetailGroup() {
		return "操作";
	}

    /**
     * 发送合约查询请求
     * @return
     */
	@Override
	protected final boolean refreshList() {
		// AdvanceBuyQuery is the 7721 advance-buy account query; setAdvanceBuyFlag sets advance_buy_flag.
		AdvanceBuyQuery request = new AdvanceBuyQuery();
		request.setAdvanceBuyFlag("1");
		TradeRequests.sendRequest(request, requestCallback, true);
		return true;
	}

	@Override
	protected final void handleRawResponse(byte bytes[], int index) {
		showResultOnUi(bytes);
	}

	@Override
	protected final void onResponseBytes(byte bytes[], int index) {
		// Only the four listed indexes are handled; any other index is ignored. 7700 just stores
		// the packet as the session's stock query and does not refresh.
		if (index == 7721) {
			showResultOnUi(bytes);
		} else if (7704 == index) {
			showToast("请求提交成功！");
			refreshList();
		} else if (7705 == index) {
			showToast("预约成功！");
			refreshList();
		} else if (7700 == index) {
			RequestPacket packet = new RequestPacket(bytes);
			getWinnerApplication().getConnectionManager().getCurrentSession()
					.setStockQuery(packet);
		}
	}

	@Override
	protected final DatePickerDialog.OnDateSetListener getDateSetListener() {
		return new EarlyPurchaseDateSetListener(this);
	}

	/**
	 * 界面线程处理数据
	 * @param encodedData 数据
	 */
	private void showResultOnUi(byte[] encodedData) {
		// runOnUiThread runs the runnable at once when already on the UI thread and posts it
		// otherwise. This lets both response paths call this method.
		runOnUiThread(new QueryResultRunnable(this, encodedData));
	}

	private Handler handler22 = new EarlyPurchaseHandler(this);

	/**
	 * 显示提前购回的合约
	 */
	protected final void showContractList() {
		SelectableDataAdapter adapter = new SelectableDataAdapter(
				getApplicationContext(),
                BjhgTiQianGouHuiViewItem.class
		);
		adapter.setDataSetWithHandler(entrustData, handler22);
		setListAdapter(adapter);
	}

	/**
	 * Reads the row position from index and the action from operation_type; types outside 1 to 4
	 * do nothing. One builder variable serves every case, because each case builds and shows
	 * exactly one dialog.
	 */
	protected final void handleOperation(Message msg) {
		Bundle data = msg.getData();
		int index = data.getInt("index");
		entrustData.setRowIndex(index);
		int iCondition = data.getInt("operation_type");
		Builder builder;
		switch (iCondition) {
		case 2:
			// A primary value of "0" for the row's stock code gets a plain confirm. Any other
			// value, null included, gets a dialog whose date field starts at today and cannot be
			// typed into.
			if ("0".equals(ContractHelper.getPrimaryValue(entrustData.getStockCode()))) {
			    builder = new Builder(this).setTitle("预约购回").setMessage(
	                    "确定要进行预约购回操作?").setPositiveButton("确定",
	                    new EarlyPurchaseAllListener(this)).setNegativeButton(
	                    "取消", null).setIcon(android.R.drawable.ic_menu_agenda);
	            builder.show();
			} else {
	            builder = new Builder(this).setTitle("预约购回")
	                    .setPositiveButton("确定",
	                            new EarlyPurchaseFilteredListener(this))
	                    .setNegativeButton("取消", null).setIcon(
	                            android.R.drawable.ic_menu_agenda);
	            LinearLayout ll = new LinearLayout(this);
	            LayoutParams lp = new LayoutParams(
	                    LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1);
	            lp.setMargins(5, 5, 5, 5);
	            ll.setLayoutParams(lp);
	            ll.setOrientation(LinearLayout.VERTICAL);
	            ll.setGravity(Gravity.CENTER_HORIZONTAL);
	            TextView dateLabel = new TextView(this);
	            dateLabel.setText("请选择预约购回时间:");
	            dateLabel.setPadding(20, 10, 10, 10);
	            dateLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
	            dateLabel.setTextColor(-460552);
	            ll.addView(dateLabel);
	            // Replaced each time this dialog is built, so dateInput always refers to the
	            // latest one.
	            dateInput = new EditText(this);
	            dateInput.setInputType(InputType.TYPE_NULL);
	            dateInput.setLayoutParams(new LayoutParams(
	                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	            dateInput.setText(StringUtils.formatDate(Calendar.getInstance()));
	            dateInput.setPadding(20, 10, 20, 10);
	            dateInput.setOnClickListener(new EarlyPurchaseDatePickerListener(
	                    this));
	            ll.addView(dateInput);
	            builder.setView(ll);
	            builder.show();
			}
			break;
		case 1:
			builder = new Builder(this).setTitle("立即购回").setMessage(
                    "确定要进行立即购回操作?").setPositiveButton("确定",
                    new EarlyPurchaseRefreshListener(this)).setNegativeButton(
                    "取消", null).setIcon(android.R.drawable.ic_menu_agenda);
            builder.show();
			break;
		case 3:
			builder = new Builder(this).setTitle("取消预约").setMessage(
					"您确定要进行取消预约操作吗？").setPositiveButton("确定",
					new DialogDismissListener(this)).setNegativeButton("取消",
					null).setIcon(android.R.drawable.ic_menu_agenda);
			builder.show();
			break;
		
		case 4:
			// Passes the whole entrustData to the target screen, with the chosen row position
			// under dataset_index.
			Intent refresh = new Intent();
			refresh.putExtra("dataset_index", index);
			ActivityJumper.setPendingAndNavigate(this, entrustData, refresh,
					"1-21-11-21");
			break;
		default:
			break;
		}
	}

	/**
	 * 根据当前选中合约提交购回请求
	 * @param activity
	 * @param entrustAmount 委托数量，为空串时不提交
	 */
	static void sendBuyBackRequest(TiQianGouHuiActivity activity, String entrustAmount) {
		// Copies fields from the selected row. entrustAmount must be non-null because equals is
		// called on it. An empty string leaves entrust_amount out of the request.
		EntrustOrderRequest request = new EntrustOrderRequest();
		request.setSerialNo(activity.entrustData.getString("serial_no"));
		request.setEntrustDate(activity.entrustData.getString("entrust_date"));
		request.setExchangeType(activity.entrustData.getString("exchange_type"));
		request.setStockAccount(activity.entrustData.getString("stock_account"));
		request.putString("stock_code", activity.entrustData.getString("stock_code"));
		request.putString("entrust_balance", activity.entrustData.getString("entrust_balance"));
		if (!entrustAmount.equals("")) {
			request.putString("entrust_amount", entrustAmount);
		}
		TradeRequests.submitRequest(request, activity.requestCallback);
		// The progress dialog is shown only after submission here.
		activity.showProgressDialog();
	}

	/**
	 * 根据当前选中合约提交预约类请求
	 * @param activity
	 * @param operationType 操作类型
	 * @param preDate 预约日期，为空时不提交
	 */
	static void sendReservationRequest(TiQianGouHuiActivity activity, String operationType, String preDate) {
		// Here the progress dialog is shown before the request is even built.
		activity.showProgressDialog();
		ReservationRequest request = new ReservationRequest();
		request.setSerialNo(activity.entrustData.getString("serial_no"));
		// entrust_date is sent exactly as read from the row, with no init_date fallback and no
		// hyphen removal.
		request.setEntrustDate(activity.entrustData.getString("entrust_date"));
		request.setExchangeType(activity.entrustData.getString("exchange_type"));
		request.setStockAccount(activity.entrustData.getString("stock_account"));
		request.setOperationType(operationType);
		request.putString("stock_code", activity.entrustData.getString("stock_code"));
		// TextUtils.isEmpty treats null and an empty string alike, so either one leaves the
		// pre-date unset.
		if (!TextUtils.isEmpty(preDate)) {
			request.setPreDate(preDate);
		}
		TradeRequests.submitRequest(request, activity.requestCallback);
	}
}
