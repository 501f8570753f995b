package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.a.c.a.a.k.query.FundQueryRequest;
import com.wellebex.a.c.a.a.k.reply.EntrustNoRequest;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

/**
 * Lists pending entries that can be withdrawn. Both the entry query reply and the withdraw reply
 * arrive in handleRawResponse, which tells them apart by currentIndex rather than by requestCode.
 */
public class RZDXNewWithdrawActivity extends
		TradeListActivity<SixInfoButtonViewBsName> {

	int requestFlag;
	String withdrawType = "1";
	private View.OnClickListener withdrawClickListener;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		noRecordText = "当前您没有可撤单！";
		setContentView(R.layout.trade_withdraw_activity);
		super.onWellebexCreate(savedInstanceState);
		// The "type" extra replaces the default and must be present. "1" keeps only funder_type
		// "01" rows, "2" keeps all other rows, and any other value keeps every row.
		withdrawType = getIntent().getStringExtra("type");
		title = getIntent().getStringExtra("title");
		isSixStyle = true;
	}

	@Override
	protected final boolean refreshList() {
		showProgressDialog();
		// This must be set before the request is sent, because handleRawResponse parses the reply as
		// a record list only while currentIndex is 7787.
		currentIndex = 7787;
		FundQueryRequest request = new FundQueryRequest();
		request.setQueryType("1");
		request.setQueryMode("0");
		request.putString("srp_kind", "1");
		TradeRequests.sendRequest(request, requestCallback, true);
		return true;
	}

	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return new NewWithdrawConfirmListener(this);
	}

	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		return new NewWithdrawCancelListener(this);
	}

	@Override
	public final String getDetailGroup() {
		return "撤单";
	}

	@Override
	public final View.OnClickListener getButtonClickListener2() {
		if (withdrawClickListener == null) {
			withdrawClickListener = new NewWithdrawClickListener(this);
		}
		return withdrawClickListener;
	}

	@Override
	protected final void onResponseBytes(byte[] arg0, int arg1) {
		handleRawResponse(arg0, arg1);
	}

	// 处理查询及撤单的返回包
	@Override
	protected final void handleRawResponse(byte responseData[], int requestCode) {
		String errorMessage = "";
		// 消息类型
		if (currentIndex == 7787) {
			response = new MultiRecordResponse(responseData);
			response.setFunctionId(requestCode);
			// 非空判断
			if (response == null || response.getResultSet() == null)
				return;
			if (StringUtils.isEmpty((CharSequence) (response
					.getErrorNo()))
					|| "0".equals(response.getErrorNo())) {
				// 过滤掉与当前类型不符的记录
				for (int i = 0; i < response.getRowCount(); i++) {
					response.setRowIndex(i);
					if (withdrawType.equals("1")) {
						if (!"01".equals(response.getString("funder_type"))) {
							// After a delete, the next row shifts into index i. Stepping i back
							// makes the loop check that row, and getRowCount is read again on
							// every pass.
							response.isNullAt(i);
							i--;
						}
					} else if (withdrawType.equals("2")) {
						if ("01".equals(response.getString("funder_type"))) {
							response.isNullAt(i);
							i--;
						}
					}
				}
				bindResultView(response);
				// 如果空返回一个提示
				if (response.getRowCount() == 0) {
					errorMessage = noRecordText;
					if (!StringUtils.isEmpty(errorMessage))
						showToast(errorMessage);
				}
				// Returning here skips the error toast at the end of the method.
				return;
			} else {
				// 服务器错误提示
				if (!TextUtils.isEmpty(response.getErrorInfo()))
					errorMessage = response
							.getErrorInfo();
				else
					errorMessage = noRecordText;
			}
		} else if (currentIndex == 28760) {
			EntrustNoRequest es = new EntrustNoRequest(responseData);

			// An empty or "0" result code counts as success. Calling refreshList then sets
			// currentIndex back to 7787, so the next reply is parsed as a list.
			if (!"".equals(es.getErrorNo())
					&& !"0".equals(es.getErrorNo())) {
				errorMessage = es.getErrorInfo();
			} else {
				showToast("撤单委托提交成功！");
				refreshList();
				return;
			}
		} else {
			return;
		}
		// 如果有错误,显示错误信息
		showToast(errorMessage);
	}
}
