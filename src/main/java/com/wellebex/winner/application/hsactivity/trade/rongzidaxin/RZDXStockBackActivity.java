/*
 * Lists redeem or buy-back contracts and submits the chosen action. stockBackType, read from the
 * "type" extra, selects which rows are filtered, the detail-group label and the no-record text.
 * refreshList sends a contract detail query whose parsed reply is filtered and bound to the list.
 * A submit reply is recognised by currentIndex 7798 and always triggers refreshList. Replies in
 * any other state go to the superclass.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.a.c.a.a.k.query.SrpDetailRecord;
import com.wellebex.a.c.a.a.k.reply.ErrorInfoReply;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

/**
 * Lists contracts that can be redeemed or bought back. The query reply is handled in
 * onResponseBytes, and the submit reply in handleRawResponse.
 */
public class RZDXStockBackActivity extends
		TradeListActivity<SixInfoButtonViewBsName> {

	protected int backRequestFlag;
	String stockBackType = "1";
	protected View.OnClickListener buttonClickListener;
	/**
	 * actionLabel names the action both in the detail group and in the success toast.
	 */
	String actionLabel = "赎回";

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		noRecordText = "当前您没有可购回订单！";
		setContentView(R.layout.trade_withdraw_activity);

		super.onWellebexCreate(savedInstanceState);
		stockBackType = getIntent().getStringExtra("type");
		title = getIntent().getStringExtra("title");
		isSixStyle = true;
		// The "type" extra must be present. If it is neither "1" nor "2", the label stays "赎回"
		// while noRecordText keeps the buy-back text from above.
		if (stockBackType.equals("1")) {
			actionLabel = "赎回";
			noRecordText = "当前您没有可赎回订单！";
		} else if (stockBackType.equals("2")) {
			actionLabel = "购回";
			noRecordText = "当前您没有可购回订单！";
		}
	}

	@Override
	protected final boolean refreshList() {
		showProgressDialog();

		SrpDetailRecord request = new SrpDetailRecord();
		request.setQueryType("1");
		request.setSrpKind("1");

		TradeRequests.sendRequest(request, requestCallback, true);
		return true;

	}

	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return new StockBackConfirmListener(this);
	}

	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		return new StockBackCancelListener(this);
	}

	@Override
	public final String getDetailGroup() {
		return actionLabel;
	}

	@Override
	public final View.OnClickListener getButtonClickListener2() {
		// The listener is built once, and the same instance is returned on every later call.
		if (buttonClickListener == null) {
			buttonClickListener = new StockBackConfirmClickListener(this);
		}
		return buttonClickListener;
	}

	@Override
	protected final void onResponseBytes(byte responseData[], int requestCode) {
		String errorMessage = "";
		// Only a reply with requestCode 7786 is parsed here; any other code is ignored by this
		// method.
		if (requestCode == 7786) {
			response = new MultiRecordResponse(responseData);
			response.setFunctionId(requestCode);

			// 非空判断
			if (response == null || response.getResultSet() == null)
				return;

			// An empty or "0" error number counts as success.
			if (StringUtils.isEmpty((CharSequence) (response
					.getErrorNo()))
					|| "0".equals(response.getErrorNo())) {
				// 过滤掉与当前交易类型无关的记录
				for (int i = 0; i < response.getRowCount(); i++) {
					response.setRowIndex(i);
					// Type "1" flags rows whose funder_no is "2", and type "2" flags rows whose
					// funder_no is "1". After each flag, i steps back so that index is read again,
					// and getRowCount is re-read on each pass.
					if (stockBackType.equals("1")) {// 赎回
						if (response.getString("funder_no").equals("2")) {
							response.isNullAt(i--);
						}
					} else if (stockBackType.equals("2")) {// 购回
						if (response.getString("funder_no").equals("1")) {
							response.isNullAt(i--);
						}
					}
				}

				// 绑定数据
				bindResultView(response);
				// 如果空返回一个提示
				if (response.getRowCount() == 0) {
					// An empty list shows noRecordText, which onWellebexCreate set according to
					// the action type.
					errorMessage = noRecordText;
					if (!StringUtils.isEmpty(errorMessage))
						showToast(errorMessage);
				}
				return;
			} else {
				// 服务器错误提示
				if (!TextUtils.isEmpty(response.getErrorInfo()))
					errorMessage = response
							.getErrorInfo();
				else
					errorMessage = noRecordText;
				showToast(errorMessage);
			}
		}
	}

	@Override
	protected final void handleRawResponse(byte responseData[], int requestCode) {
		if (currentIndex == 7798) {
			ErrorInfoReply es = new ErrorInfoReply(responseData);
			// An empty or "0" code counts as success, and the success text names the current
			// action. The list is reloaded whether the submit succeeds or fails.
			if ("".equals(es.getErrorNo())
					|| "0".equals(es.getErrorNo())) {
				showToast(actionLabel + "委托提交成功！");
			} else {
				showToast(es.getErrorInfo());
			}
			refreshList();
		} else
			super.handleRawResponse(responseData, requestCode);
	}
}
