/*
 * Lists the records from a SessionRequest query and lets the user withdraw a reservation (撤销预约) on
 * a chosen row. The button listener from getButtonClickListener2 and showCancelDialog lead to
 * sendCancelRequest. sendCancelRequest builds a ReservationRequest from the selected row of the
 * inherited response. A 7705 reply shows a toast and reruns the query.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.AlertDialog.Builder;
import android.os.Bundle;
import android.view.View;

import com.wellebex.sdk.common.packet.base.trade.repurchase.ReservationRequest;
import com.wellebex.a.c.a.a.k.client.SessionRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class TiQianGouHuiYuYueCheXiaoChaXunActivity extends
		TradeAbstractListActivity {

	/**
	 * Created on the first call to getButtonClickListener2 and reused after that.
	 */
	private View.OnClickListener clickListener;

	int dataIndex;

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_bjhg_tiqiangouhui_activity);
		isSixStyle = true;
		currentIndex = 28352;
		title = "1-21-11-4";
		super.onWellebexCreate(bundle);
	}

	@Override
	public final String getDetailGroup() {
		return "撤销";
	}

    /**
     * 发包查询可撤销预约
     * @return
     */
	@Override
	protected final boolean refreshList() {
		TradeRequests.sendRequest(new SessionRequest(), requestCallback, true);
		return true;
	}

	@Override
	public final View.OnClickListener getButtonClickListener2() {
		if (clickListener == null) {
			clickListener = new CancelTagClickListener(this);
		}
		return clickListener;
	}

    /**
     * 执行撤销操作成功后反馈
     */
	@Override
	protected final void onResponseBytes(byte bytes[], int index) {
		// Any index other than 7705 is ignored.
		if (7705 == index) {// 撤销成功
			showToast("撤销提交成功！");
			refreshList();
		}
	}

	/**
	 * 显示撤销预约确认对话框
	 * @param activity
	 */
	static void showCancelDialog(TiQianGouHuiYuYueCheXiaoChaXunActivity activity) {
		Builder builder = new Builder(activity).setTitle("撤销预约")
				.setMessage("您确定要进行撤销预约操作吗？").setPositiveButton("确定",
						new CancelDialogListener(activity))
				.setNegativeButton("取消", null).setIcon(
						android.R.drawable.ic_menu_agenda);
		builder.show();
	}

	/**
	 * 根据当前选中记录提交撤销预约请求
	 * @param activity
	 * @param operationType 操作类型
	 */
	static void sendCancelRequest(TiQianGouHuiYuYueCheXiaoChaXunActivity activity, String operationType) {
		// No date is asked for here: the pre-date comes from the row's own pre_date field, so the
		// confirm dialog needs no date input.
		activity.showProgressDialog();
		ReservationRequest request = new ReservationRequest();
		request.setSerialNo(activity.response.getString("serial_no"));
		// entrust_date falls back to init_date. A non-empty value has its hyphens removed, turning
		// yyyy-MM-dd into yyyyMMdd.
		String entrustDate = activity.response.getString("entrust_date");
		if (StringUtils.isEmpty((CharSequence) entrustDate)) {
			entrustDate = activity.response.getString("init_date");
		}
		request.setEntrustDate(!StringUtils.isEmpty((CharSequence) entrustDate) ? entrustDate.replace("-", "") : entrustDate);
		request.setExchangeType(activity.response.getString("exchange_type"));
		request.setStockAccount(activity.response.getString("stock_account"));
		request.setOperationType(operationType);
		request.setPreDate(activity.response.getString("pre_date"));
		TradeRequests.submitRequest(request, activity.requestCallback);
	}
}
