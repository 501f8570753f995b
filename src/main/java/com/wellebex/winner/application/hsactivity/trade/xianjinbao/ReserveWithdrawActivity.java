/*
 * Screen that, on creation, sends a reserve balance query and a fund info query through one
 * ReserveWithdrawHandler and wires its button to ReserveWithdrawClickListener. submitWithdraw
 * sends function 28413 with accountCode as stock_code. requestId keeps the id from the latest
 * sendQueryRequest or submitWithdraw call.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.trade.request5.FundInfoRequest;
import com.wellebex.trade.request5.ReserveBalanceQueryRequest;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

public class ReserveWithdrawActivity extends TradeAbstractActivity {
	Spinner spinner;

	/** 成功提示 **/
	String successMessage = "提交成功";

	public String accountCode;

	/**
	 * Every request on this screen reports to this single handler, created with the activity.
	 */
	Handler handler = new ReserveWithdrawHandler(this);

	protected int requestId;
    TextView statusText;

    ListView listView;
	

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_cash_reserve_withdraw);
		
		Button btn = (Button) findViewById(R.id.btn_reservew_withdraw);

        listView=(ListView) findViewById(R.id.listView1);
		// Only sendQueryRequest and submitWithdraw store into requestId, so the fund info request
		// sent below does not replace it.
		sendQueryRequest();

		showProgressDialog();
		
		TradeRequests.sendRequest(new FundInfoRequest(), handler, false);

		btn.setOnClickListener(new ReserveWithdrawClickListener(this));

	}

    final void sendQueryRequest() {
		
		showProgressDialog();
		ReserveBalanceQueryRequest request=new ReserveBalanceQueryRequest();
		requestId=TradeRequests.sendRequest(request, handler, false);
		
	}

	// 查询可预约取款日期 (28413)，使用当前记录的 accountCode；结果填入 spinner
	void submitWithdraw() {
		showProgressDialog();
		TradeRequest request = new TradeRequest(28413);
		// accountCode must be set before this is called; it is sent under the key stock_code.
		request.putString("stock_code", accountCode);
		requestId = TradeRequests.sendRequest(request, handler, false);
	}

}
