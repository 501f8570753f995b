package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.entrust.request.StockInfoRequest;
import com.wellebex.winner.application.hsactivity.base.util.ValidatingTextWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.trades.R;

/**
 * ETF 代码信息 ("1-21-13-1-1"): for a typed ETF code, shows its name, market and the cash limits
 * of a subscription (ETF code information, 6304).
 */
public class CodeStateActivity extends TradeAbstractActivity {

	EditText codeEdit;
	TextView nameText;
	TextView exchangeText;
	TextView cashMinText;
	TextView cashMaxText;

	ResponseHandler infoHandler = new CodeStateHandler(this);

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		setContentView(R.layout.etf_code_state_activity);
		codeEdit = (EditText) findViewById(R.id.entrust_code_et);
		nameText = (TextView) findViewById(R.id.entrust_name_tv);
		exchangeText = (TextView) findViewById(R.id.etf_exchange_tv);
		cashMinText = (TextView) findViewById(R.id.etf_cash_min_tv);
		cashMaxText = (TextView) findViewById(R.id.etf_cash_max_tv);
		ValidatingTextWatcher watcher = new ValidatingTextWatcher(1, 6);
		watcher.setListener(new CodeStateCodeListener(this));
		codeEdit.addTextChangedListener(watcher);
	}

	/**
	 * A full six-digit code is looked up; a shorter one clears the shown information.
	 */
	final void queryCode(CharSequence code) {
		nameText.setText("");
		exchangeText.setText("");
		cashMinText.setText("");
		cashMaxText.setText("");
		if (code.length() == 6) {
			showProgressDialog();
			StockInfoRequest request = new StockInfoRequest();
			request.setStockCode(code.toString());
			TradeRequests.sendRequest(request, infoHandler, true);
		}
	}

	final void showInfo(StockInfoRequest info) {
		if (info.getRowCount() <= 0) {
			showToast("无此ETF代码");
			return;
		}
		info.setRowIndex(0);
		nameText.setText(info.getStockName());
		exchangeText.setText(info.getExchangeType());
		cashMinText.setText(info.getCashMin());
		cashMaxText.setText(info.getCashMax());
	}
}
