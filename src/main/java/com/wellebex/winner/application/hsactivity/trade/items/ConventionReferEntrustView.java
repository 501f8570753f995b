/*
 * Entrust form with a code field and an amount field, both registered for watching in init.
 * isValid checks the amount first and then requires a non-empty code, showing a toast for the
 * first failure only. onReset clears both fields.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class ConventionReferEntrustView extends TradeEntrustMainView {
	private EditText codeEdit;
	private EditText amountEdit;

	public ConventionReferEntrustView(Context context) {
		super(context);
	}

	public ConventionReferEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final void init() {
		super.init();
		codeEdit = (EditText) findViewById(R.id.trade_code);
		amountEdit = (EditText) findViewById(R.id.trade_amount);
		addWatchedEditText(codeEdit,1);
		addWatchedEditText(amountEdit,1);
	}

	@Override
	protected final int getLayoutId(){
		return R.layout.convention_refer_entrust_view;
	}
	@Override
	public final TextView findTextView(EntrustField field) {
		// Only code and amount map to fields; any other EntrustField returns null.
		switch (field){
			case code:
				return codeEdit;
			case amount:
				return amountEdit;
		}
		return null;
	}
	@Override
	public final boolean isValid() {
		boolean ret = true;
		// Because of the else-if, at most one toast shows. For example, a bad amount with an empty
		// code shows only the amount message.
		if(!isValidAmount(amountEdit)) {
			StringUtils.toast("请输入正确的数量");
			ret = false;
		}else if(StringUtils.isEmpty(codeEdit.getText().toString())){
			StringUtils.toast("合约编号不能为空");
			ret = false;
		}
		return ret;
	}

	@Override
	public final void onReset() {
		// Both text fields are cleared after the base reset.
		super.onReset();
		codeEdit.setText("");
		amountEdit.setText("");
	}
}
