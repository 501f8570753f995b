/*
 * Entrust form with a code field, a date spinner, a type spinner and an amount field. init binds
 * these views and registers the code and amount fields for watching. It also fills the type
 * spinner with two fixed choices. The find methods hand the fields out by EntrustField, isValid
 * checks the amount, and onReset clears both text fields.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class ConventionExchangeEntrustView extends TradeEntrustMainView {
	private EditText codeEdit;
	private Spinner dateSpinner;
	private Spinner typeSpinner;
	private EditText amountEdit;

	public ConventionExchangeEntrustView(Context context) {
		super(context);
	}

	public ConventionExchangeEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final int getLayoutId(){
		return R.layout.convention_exchange_entrust_view;
	}

	@Override
	protected final void init() {
		// super.init runs first, so the base class finishes its own setup before the fields here
		// are looked up.
		super.init();
		codeEdit = (EditText) findViewById(R.id.trade_code);
		dateSpinner = (Spinner) findViewById(R.id.trade_date);
		typeSpinner = (Spinner) findViewById(R.id.trade_type);
		amountEdit = (EditText) findViewById(R.id.trade_amount);
		addWatchedEditText(codeEdit,3);
		addWatchedEditText(amountEdit,1);

		// The type spinner gets two fixed entries, at positions 0 and 1. The date spinner gets no
		// adapter here.
		ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(getContext(),R.layout.spinner_item_mktbuy,new String[]{"共用头寸变订单头寸","订单头寸变共用头寸"});
		typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		typeSpinner.setAdapter(typeAdapter);
	}

	@Override
	public final TextView findTextView(EntrustField field) {
		// Only code and amount map to fields, and every other EntrustField gets null. A null field
		// throws NullPointerException in the switch.
		switch (field){
			case code:
				return codeEdit;
			case amount:
				return amountEdit;
		}
		return null;
	}

	@Override
	public final Spinner findSpinner(EntrustField field) {
		switch (field){
			case date:
				return dateSpinner;
			case type:
				return typeSpinner;
		}
		return null;
	}

	@Override
	public final boolean isValid() {
		boolean ret = true;
		// Only the amount is checked, so an empty code still passes.
		if(!isValidAmount(amountEdit)) {
			StringUtils.toast("请输入正确的数量");
			ret = false;
		}
		return ret;
	}

	@Override
	public final void onReset() {
		// Both spinners keep their current selection after a reset.
		super.onReset();
		codeEdit.setText("");
		amountEdit.setText("");
	}
}
