/*
 * Queries pledge records with a fund query and shows them in the inherited list, filtering rows by
 * funder_type according to the "type" extra. currentIndex is set before the base setup runs.
 * refreshList sends the request through requestCallback. handleRawResponse parses every reply as a
 * record list, then either shows a server error as a toast or filters the rows, binds them and
 * reports an empty result.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.os.Bundle;
import android.text.TextUtils;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.a.c.a.a.k.query.FundQueryRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class RZDXNewZhiyaQueryActivity extends TradeAbstractListActivity {

	String queryType = "1";

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {

		currentIndex = 7787;// 查询
		setContentView(R.layout.trade_stocklist_activity);
		super.onWellebexCreate(savedInstanceState);

		// queryType comes from the "type" extra. "1" passes isNullAt for rows whose funder_type is
		// not "01", "2" does so for rows whose funder_type is "01", and any other value flags
		// nothing.
		queryType = getIntent().getStringExtra("type");
		title = getIntent().getStringExtra("title");

	}

	@Override
	protected final boolean refreshList() {

		showProgressDialog();
		FundQueryRequest request = new FundQueryRequest();
		request.setQueryType("0");
		request.setQueryMode("1");
		request.putString("srp_kind", "1");
		TradeRequests.sendRequest(request, requestCallback, true);
		return true;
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
			// The server's error text is preferred, and noRecordText is the fallback when the
			// reply carries none. An empty or "0" error number is not an error and falls through
			// to the filtering below.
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

			if (queryType.equals("1"))
				if (!response.getString("funder_type").equals("01")) {
					// After a flagged row, i is stepped back so the same index is read again on
					// the next pass. getRowCount is re-read on each pass, so the loop bound
					// follows the current row set.
					response.isNullAt(i--);

				}
			if (queryType.equals("2"))
				if (response.getString("funder_type").equals("01")) {
					response.isNullAt(i--);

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

}
