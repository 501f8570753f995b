/*
 * Takes a bond code and an amount for a bond-to-stock conversion, typed on the app's soft
 * keyboard. Code edits are passed through a ValidatingTextWatcher to BondToStockCodeListener, and
 * the OK button goes to OkClickListener. bondTradeType, checkPassed and uiHandler are fields that
 * those listeners can reach through the activity passed to them. validateAndSubmit checks the
 * fields in a fixed order and shows the first message that applies as a toast.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.util.ValidatingTextWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class BondToStockActivity extends TradeAbstractActivity {
	EditText bondCodeEdit;
	EditText amountEdit;
	/**
	 * Null until it is set outside this class; validateAndSubmit rejects a null value.
	 */
	String bondTradeType;
	private Button okButton;
	boolean checkPassed = false;
	Handler uiHandler = new UiHandler(this);
	private TextView sellBuyText;
	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_stock_bondtostock_activity);
		bondCodeEdit = (EditText) findViewById(R.id.bond_code_et);
		amountEdit = (EditText) findViewById(R.id.amount_et);
		okButton = (Button) findViewById(R.id.ok_button);
		// The watcher passes code edits on to BondToStockCodeListener.
		final ValidatingTextWatcher watcher = new ValidatingTextWatcher(1, 6);
		watcher.setListener(new BondToStockCodeListener(this));
		bondCodeEdit.addTextChangedListener(watcher);
		okButton.setOnClickListener(new OkClickListener(this));
		sellBuyText = (TextView) findViewById(R.id.sell_buy_tv);
		
		ScrollView sv=(ScrollView)findViewById(R.id.sv);
		softKeyBoard = new MySoftKeyBoard(this, 0);
		softKeyBoard.setContainer(sv);
		
		softKeyBoard.bindEditText(bondCodeEdit);
		softKeyBoard.bindEditText(amountEdit);
		
	}
	
	protected final void validateAndSubmit() {
		final String bondCode = bondCodeEdit.getText().toString();
		final String amount = amountEdit.getText().toString();
		String errStr = "";
		// The checks run in order: code, then amount, then trade type. With both fields empty,
		// only the code message is shown.
		if (TextUtils.isEmpty(bondCode)) {
			errStr = "代码不能为空！";
		} else if (TextUtils.isEmpty(amount)) {
			errStr = "数量不能为空！";
		} else if (bondTradeType == null) {
			errStr = "该代码无交易类别！";
		} else {
			StringUtils.checkStockAccount();
			errStr = "股东代码不存在!";
		}
		this.showToast(errStr);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.st_zzg);
	}

}
