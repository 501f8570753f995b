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

/**
 * Current repurchase holdings, shown with no date range.
 */
public class RZDXStockCurrentActivity extends TradeWithDateActivity {

	String queryType = "1";

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {

		// This is set once, before super runs. runQuery never sets it.
		functionId = 7786;// 查询
		setContentView(R.layout.trade_stocklist_activity);
		super.onWellebexCreate(savedInstanceState);

		queryType = getIntent().getStringExtra("type");
		fromActivity = getIntent().getStringExtra("fromActivity");

		// With dateField null and the date input hidden, the query sends no dates.
		dateField = null;
		bsNameItem = new EntrustDateProvider(this);

		// 隐藏日期输入区域
		((ViewGroup) findViewById(R.id.date_input)).setVisibility(View.GONE);

	}

	@Override
	protected final void handleResponse(byte responseData[], int requestCode) {
		String errorMessage;
		resultPacket = new MultiRecordResponse(responseData);
		resultPacket.setFunctionId((requestCode));
		// 非空判断
		if (resultPacket == null || resultPacket.getDataSet() == null)
			return;

		// 错误码判断
		if (!StringUtils.isEmpty((CharSequence) (resultPacket
				.getErrorNo()))
				&& !"0".equals(resultPacket.getErrorNo())) { // 服务器错误提示
			if (!TextUtils.isEmpty(resultPacket.getErrorInfo()))
				errorMessage = resultPacket
						.getErrorInfo();
			else
				errorMessage = emptyTip;
			showToast(errorMessage);
			return;
		}
		// 过滤掉与当前类型不符的记录
		for (int i = 0; i < resultPacket
				.getRowCount(); i++) {
			resultPacket.setIndex(i);

			// Type "1" keeps only funder_no "1" and type "2" drops those rows. Because of
			// "1".equals, a missing funder_no counts as not "1".
			if (queryType.equals("1")) {
				if (!"1".equals(resultPacket.getString("funder_no"))) {
					resultPacket.deleteRow(i--);
				}
			} else if (queryType.equals("2")) {
				if ("1".equals(resultPacket.getString("funder_no"))) {
					resultPacket.deleteRow(i--);
				}
			}
		}

		// 绑定数据
		showListData(resultPacket);
		// 如果空返回一个提示
		if (resultPacket.getRowCount() == 0) {
			if (!StringUtils.isEmpty((CharSequence) emptyTip))
				showToast(emptyTip);
		}
	}

	@Override
	protected final boolean runQuery() {
		showProgressDialog();

		SrpDetailRecord request = new SrpDetailRecord();
		request.setQueryCategory("0");
		request.setOperationType("1");

		TradeRequests.sendRequest(request, listHandler, true);
		return true;
	}

}
