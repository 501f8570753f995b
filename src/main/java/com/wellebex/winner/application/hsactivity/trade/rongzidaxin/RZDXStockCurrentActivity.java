/*
 * Shows current contract records in the date-based list with its date input hidden, filtering rows
 * by funder_no according to the "type" extra. runQuery sends a contract detail query with query
 * type "0". handleRawResponse parses each reply as a record list and either shows a server error
 * as a toast or filters and binds the rows.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.a.c.a.a.k.query.SrpDetailRecord;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class RZDXStockCurrentActivity extends TradeWithDateActivity {

	String queryType = "1";

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {

		currentIndex = 7786;// 查询
		setContentView(R.layout.trade_stocklist_activity);
		super.onWellebexCreate(savedInstanceState);

		queryType = getIntent().getStringExtra("type");
		title = getIntent().getStringExtra("title");

		// runQuery sets no dates on the request. dateField is cleared and the date input is
		// hidden, so no date control is left on screen.
		dateField = null;
		bsNameItem = new EntrustDateProvider(this);

		// 隐藏日期输入区域
		((ViewGroup) findViewById(R.id.date_input)).setVisibility(View.GONE);

	}

	@Override
	protected final void handleRawResponse(byte responseData[], int requestCode) {
		String errorMessage;
		response = new MultiRecordResponse(responseData);
		response.setFunctionId((requestCode));
		// 非空判断
		if (response == null || response.getResultSet() == null)
			return;

		// 错误码判断
		if (!StringUtils.isEmpty((CharSequence) (response
				.getErrorNo()))
				&& !"0".equals(response.getErrorNo())) { // 服务器错误提示
			// The server's text is preferred, with noRecordText as the fallback. An empty or "0"
			// error number skips this branch.
			if (!TextUtils.isEmpty(response.getErrorInfo()))
				errorMessage = response
						.getErrorInfo();
			else
				errorMessage = noRecordText;
			showToast(errorMessage);
			return;
		}
		// 过滤掉与当前类型不符的记录
		for (int i = 0; i < response
				.getRowCount(); i++) {
			response.setRowIndex(i);

			// Type "1" flags rows whose funder_no is not "1", and type "2" flags those whose
			// funder_no is "1". Using "1".equals also copes with a missing funder_no. After each
			// flag, i steps back to read the same index again.
			if (queryType.equals("1")) {
				if (!"1".equals(response.getString("funder_no"))) {
					response.isNullAt(i--);
				}
			} else if (queryType.equals("2")) {
				if ("1".equals(response.getString("funder_no"))) {
					response.isNullAt(i--);
				}
			}
		}

		// 绑定数据
		bindResultView(response);
		// 如果空返回一个提示
		if (response.getRowCount() == 0) {
			if (!StringUtils.isEmpty((CharSequence) noRecordText))
				showToast(noRecordText);
		}
	}

	@Override
	protected final boolean runQuery() {
		showProgressDialog();

		SrpDetailRecord request = new SrpDetailRecord();
		request.setQueryType("0");
		request.setSrpKind("1");

		TradeRequests.sendRequest(request, requestCallback, true);
		return true;
	}

}
