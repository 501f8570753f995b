/*
 * Entrust form with a stock account spinner, code and name, date and type spinners, and an amount
 * field. It also has start and end date fields and shows the enable balance and rate in their own
 * table rows. init inflates the layout, binds every view and fills the account and type spinners.
 * Choosing a type enables the date fields only for the third choice and sends
 * CONVENTION_TYPE_CHANGE, while choosing a date sends CONVENTION_DATE_CHANGE. isValid checks only
 * the amount. Clearing the code also clears the name and amount.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trades.R;

public class ConventionRqEntrustView extends TradeEntrustMainView {
	private EditText codeEdit;
	private TextView nameView;
	private Spinner dateSpinner;
	private Spinner typeSpinner;
	private EditText amountEdit;
	private EditText startDateEdit;
	private EditText endDateEdit;
	private TextView enableBalanceView;
	private TextView rateView;
	private TableRow enableRow;
	private TableRow rateRow;
	private Spinner stockAccountSpinner;

	public ConventionRqEntrustView(Context context) {
		super(context);
	}

	public ConventionRqEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final void init() {
		super.init();
		// The layout is inflated into this view here, and every findViewById below depends on it.
		inflate(getContext(),R.layout.convention_rq_entrust_view,this);
		stockAccountSpinner = (Spinner) findViewById(R.id.trade_stockaccount);
		codeEdit = (EditText) findViewById(R.id.trade_code);
		nameView = (TextView) findViewById(R.id.trade_name);
		dateSpinner = (Spinner) findViewById(R.id.trade_date);
		typeSpinner = (Spinner) findViewById(R.id.trade_type);
		amountEdit = (EditText) findViewById(R.id.trade_amount);
		startDateEdit = (EditText) findViewById(R.id.trade_startdate);
		endDateEdit = (EditText) findViewById(R.id.trade_enddate);
		enableBalanceView = (TextView) findViewById(R.id.trade_enable_amount);
		rateView = (TextView) findViewById(R.id.trade_rate);
		enableRow = (TableRow) findViewById(R.id.trade_enable_amount_row);
		rateRow = (TableRow) findViewById(R.id.trade_rate_row);
		addWatchedEditText(codeEdit,3);
		addWatchedEditText(amountEdit,1);

		// The account spinner's entries come from TradeHelper.createSpinnerAdapter.
		ArrayAdapter<CharSequence> adapter = TradeHelper.createSpinnerAdapter(getContext());
		stockAccountSpinner.setAdapter(adapter);

		// These three entries sit at positions 0, 1 and 2, and onItemSelected relies on this order
		// when it tests for position 2.
		ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(getContext(),R.layout.spinner_item_mktbuy,new String[]{"T+0约定","T+1约定","混合模式"});
		typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		typeSpinner.setAdapter(typeAdapter);
		// Only the type and date spinners are registered here; the stock account spinner is not.
		setSpinnerListener(typeSpinner);
		setSpinnerListener(dateSpinner);

		// TYPE_NULL keeps the soft keyboard from typing into the two date fields.
		startDateEdit.setInputType(InputType.TYPE_NULL);
		endDateEdit.setInputType(InputType.TYPE_NULL);
	}

	@Override
	protected final void onItemSelected(AdapterView<?> adapterView,int pos){
		// The base handling runs before this class reacts to the selection.
		super.onItemSelected(adapterView,pos);
		// Spinners are told apart by view id.
		if(adapterView.getId() == typeSpinner.getId()){
			// the date range can only be edited in mixed mode
			startDateEdit.setEnabled(2 == pos);
			// Picking position 0 or 1 disables both date fields, and position 2 enables them. The
			// event is sent after the fields change, so listeners see the new state.
			endDateEdit.setEnabled(2 == pos);
			notifyEvent(EntrustAction.CONVENTION_TYPE_CHANGE);
		}else if(adapterView.getId() == dateSpinner.getId()){
			notifyEvent(EntrustAction.CONVENTION_DATE_CHANGE);
		}
	}

	@Override
	public final TextView findTextView(EntrustField field) {
		// Seven fields map to views, and any other EntrustField returns null.
		switch (field){
			case code:
				return codeEdit;
			case name:
				return nameView;
			case amount:
				return amountEdit;
			case start_date:
				return startDateEdit;
			case end_date:
				return endDateEdit;
			case enable_balance:
				return enableBalanceView;
			case rate:
				return rateView;
		}
		return null;
	}

	@Override
	public final TableRow findRow(EntrustField field) {
		// Only the enable balance row and the rate row can be looked up.
		switch (field){
			case enable_row:
				return enableRow;
			case rate_row:
				return rateRow;
		}
		return null;
	}

	@Override
	public final Spinner findSpinner(EntrustField field) {
		// The date, stock account and type spinners map to views; any other field returns null.
		switch (field){
			case date:
				return dateSpinner;
			case stockaccount:
				return stockAccountSpinner;
			case type:
				return typeSpinner;
		}
		return null;
	}

	@Override
	public final boolean isValid() {
		boolean ret = true;
		// Only the amount is checked, so the code, dates and account are not validated here.
		if(!isValidAmount(amountEdit)) {
			StringUtils.toast("请输入正确的数量");
			ret = false;
		}
		return ret;
	}

	@Override
	protected final void onCodeCleared(){
		// The name and amount are cleared along with the code. The balance, rate and date fields
		// keep their values.
		super.onCodeCleared();
		nameView.setText("");
		amountEdit.setText("");
	}

	@Override
	public final void onReset() {
		// The spinners, date fields, balance and rate are left as they are after a reset.
		super.onReset();
		codeEdit.setText("");
		nameView.setText("");
		amountEdit.setText("");
	}
}
