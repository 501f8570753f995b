/*
 * Lists the records from a query built on currentIndex 28351 and lets the user file an advance
 * reservation (提前预约) for a chosen row. The button listener from getButtonClickListener2 and
 * showReservationDialog lead to a confirm. The confirm ends in sendReservationRequest, which reads
 * the selected row of the inherited response. A 7705 reply shows a toast and reruns the query, and
 * no other reply index is acted on here.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.AlertDialog.Builder;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.sdk.common.packet.base.trade.repurchase.ReservationRequest;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.product.ContractHelper;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.Calendar;

public class TiQianGouHuiYuYueChaXunActivity extends TradeAbstractListActivity {

	/**
	 * Created on the first call to getButtonClickListener2 and reused after that.
	 */
	private View.OnClickListener clickListener;
	/**
	 * Date field of the latest reservation dialog. showReservationDialog replaces it each time it
	 * builds one.
	 */
	EditText dateInput;

	int dataIndex;

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_bjhg_tiqiangouhui_activity);
		currentIndex = 28351;
		isSixStyle = true;
		title = "1-21-11-3";
		super.onWellebexCreate(bundle);
	}

	@Override
	public final String getDetailGroup() {
		return "预约";
	}

    /**
     * 发送查询预约请求
     * @return
     */
	@Override
	protected final boolean refreshList() {
        // The packet is sent without any fields set, so the query is fixed by 103 and currentIndex
        // alone.
        RequestPacket paket = new RequestPacket(103, currentIndex);
		TradeRequests.sendRequest(paket, requestCallback,
                true);
		return true;
	}

	@Override
	public final View.OnClickListener getButtonClickListener2() {
		if (clickListener == null) {
			clickListener = new ReservationQueryTagClickListener(this);
		}
		return clickListener;
	}

	@Override
	protected final DatePickerDialog.OnDateSetListener getDateSetListener() {
		return new AdvanceBuyDateSetListener(this);
	}

    /**
     * 预约成功响应
     * @param bytes
     */
	@Override
	protected final void onResponseBytes(byte bytes[], int index) {
		// Only a 7705 reply is handled; any other index is ignored.
		if (7705 == index) {
			showToast("预约提交成功！");
			refreshList();
		}
	}

	/**
	 * 显示提前预约确认对话框，需要选择日期时附带日期输入框
	 * @param activity
	 */
	static void showReservationDialog(TiQianGouHuiYuYueChaXunActivity activity) {
		// A primary value of "0" for the selected row's stock code gets a plain confirm and
		// returns early. Any other value, null included, falls through to the confirm with a date
		// field.
		if ("0".equals(ContractHelper.getPrimaryValue(activity.response.getStockCode()))) {
			Builder builder = new Builder(activity).setTitle("提前预约")
					.setMessage("您确定要进行提前预约操作吗？").setPositiveButton("确定",
							new ConfirmDialogListener(activity))
					.setNegativeButton("取消", null).setIcon(
							android.R.drawable.ic_menu_agenda);
			builder.show();
			return;
		}
		Builder builder = new Builder(activity).setTitle("提前预约")
				.setMessage("您确定要进行提前预约操作吗？").setPositiveButton("确定",
						new ConfirmWithInputDialogListener(activity))
				.setNegativeButton("取消", null).setIcon(
						android.R.drawable.ic_menu_agenda);
		LinearLayout ll = new LinearLayout(activity);
		LayoutParams lp = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1);
		lp.setMargins(5, 5, 5, 5);
		ll.setLayoutParams(lp);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setGravity(Gravity.CENTER_HORIZONTAL);
		TextView dateLabel = new TextView(activity);
		dateLabel.setText("请选择预约时间:");
		dateLabel.setPadding(20, 10, 10, 10);
		dateLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		dateLabel.setTextColor(-460552);
		ll.addView(dateLabel);
		// Stored on the activity, replacing any earlier field. It starts at today's date, and
		// TYPE_NULL blocks typing into it.
		activity.dateInput = new EditText(activity);
		activity.dateInput.setInputType(InputType.TYPE_NULL);
		activity.dateInput.setLayoutParams(new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		activity.dateInput.setText(StringUtils.formatDate(Calendar.getInstance()));
		activity.dateInput.setPadding(20, 10, 20, 10);
		activity.dateInput.setOnClickListener(new DatePickerClickListener(activity));
		ll.addView(activity.dateInput);
		builder.setView(ll);
		builder.show();
	}

	/**
	 * 根据当前选中记录提交预约请求
	 * @param activity
	 * @param operationType 操作类型
	 * @param preDate 预约日期，为空时不提交
	 */
	static void sendReservationRequest(TiQianGouHuiYuYueChaXunActivity activity, String operationType, String preDate) {
		// Shows progress before building the request, then reads the row that response currently
		// points at.
		activity.showProgressDialog();
		ReservationRequest request = new ReservationRequest();
		request.setSerialNo(activity.response.getString("serial_no"));
		// entrust_date falls back to init_date. A non-empty value has its hyphens removed, so
		// yyyy-MM-dd becomes yyyyMMdd.
		String entrustDate = activity.response.getString("entrust_date");
		if (StringUtils.isEmpty((CharSequence) entrustDate)) {
			entrustDate = activity.response.getString("init_date");
		}
		request.setEntrustDate(!StringUtils.isEmpty((CharSequence) entrustDate) ? entrustDate.replace("-", "") : entrustDate);
		request.setExchangeType(activity.response.getString("exchange_type"));
		request.setStockAccount(activity.response.getString("stock_account"));
		request.setOperationType(operationType);
		// A blank preDate leaves the reservation date unset.
		if (!StringUtils.isBlank(preDate)) {
			request.setPreDate(preDate);
		}
		TradeRequests.submitRequest(request, activity.requestCallback);
	}

}
