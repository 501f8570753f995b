/*
 * Provides the entry form for a convention repurchase financing declaration. init binds three
 * spinners (currency, term date, agreement type), an amount edit, start and end date edits, and
 * two table rows from the inflated layout. Selections on the type or date spinner become
 * EntrustAction events through notifyEvent. findTextView, findRow and findSpinner let outside code
 * reach these widgets by EntrustField. Validation checks only the amount, and both reset and code
 * clearing blank the amount after the base behaviour runs.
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
import com.wellebex.winner.trades.R;

/**
 * 约定购回融资申报
 * 
 */
public class ConventionRzEntrustView extends TradeEntrustMainView {

	public ConventionRzEntrustView(Context context) {
		super(context);
	}
	
	public ConventionRzEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected final int getLayoutId() {
		return R.layout.convention_rz_entrust_view;
	}
	
	@Override
	protected final void init() {
		// The base setup runs first; every findViewById below needs the layout from getLayoutId to
		// be attached already.
		super.init();
		moneyTypeSpinner = (Spinner) findViewById(R.id.trade_money_type);
		dateSpinner = (Spinner) findViewById(R.id.trade_date);
		typeSpinner = (Spinner) findViewById(R.id.trade_type);
		amountEdit = (EditText) findViewById(R.id.trade_amount);
		startDateEdit = (EditText) findViewById(R.id.trade_startdate);
	    endDateEdit = (EditText) findViewById(R.id.trade_enddate);
		enableBalanceView = (TextView) findViewById(R.id.trade_enable_money);
		rateView = (TextView) findViewById(R.id.trade_rate);
		enableRow = (TableRow) findViewById(R.id.trade_enable_money_row);
		rateRow = (TableRow) findViewById(R.id.trade_rate_row);
		
		// Only the amount edit is watched; the argument 1 is passed as the base class defines it.
		addWatchedEditText(amountEdit, 1);
		
		// The choice order matters: index 0 is T+0, 1 is T+1 and 2 is the mixed mode, and
		// onItemSelected enables the date edits only for index 2, so reordering this array changes
		// which choice unlocks them.
		ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_mktbuy, new String[]{"T+0约定","T+1约定", "混合模式"});
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(typeAdapter);
        
		// The currency spinner has a single choice and gets no listener, so it never reaches
		// onItemSelected.
		ArrayAdapter<String> moneyTypeAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_mktbuy, new String[]{"人民币"});
        moneyTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        moneyTypeSpinner.setAdapter(moneyTypeAdapter);
        
		// Only these two spinners report to onItemSelected; any other parent returns there without
		// an event.
		setSpinnerListener(typeSpinner);
		setSpinnerListener(dateSpinner);
		
		// TYPE_NULL keeps the soft keyboard from opening on the date edits, while setEnabled still
		// controls whether they respond.
		startDateEdit.setInputType(InputType.TYPE_NULL);
		endDateEdit.setInputType(InputType.TYPE_NULL);
	}
	
	@Override
	protected final void onItemSelected(AdapterView<?> parent, int position) {
		super.onItemSelected(parent, position);
		EntrustAction action = null;
		
		if(parent.getId() == typeSpinner.getId()){
			if(2 == position){
				startDateEdit.setEnabled(true);
				endDateEdit.setEnabled(true);
			}else{
				startDateEdit.setEnabled(false);
				endDateEdit.setEnabled(false);
			}
			action = EntrustAction.CONVENTION_TYPE_CHANGE;
		}else if (parent.getId() == dateSpinner.getId()) {
			action = EntrustAction.CONVENTION_DATE_CHANGE;
		}else{
			return;
		}
		notifyEvent(action);
	}

	@Override
	public final TextView findTextView(EntrustField field) {
		// Fields this form lacks map to null, so callers must check the result before using it.
		switch (field) {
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
		default:
			return null;
		}
	}
	
	@Override
	public final TableRow findRow(EntrustField field) {
		switch (field) {
		case enable_row:
			return enableRow;
		case rate_row:
			return rateRow;
		default:
			return null;
		}
	}
	
	@Override
	public final Spinner findSpinner(EntrustField field) {
		switch (field) {
		case date:
			return dateSpinner;
		case moneytype:
			return moneyTypeSpinner;
		case type:
			return typeSpinner;
		default:
			return null;
		}
	}
	
	@Override
	public final boolean isValid() {
		boolean isValid = isValidAmount(amountEdit);
		
		if(!isValid){
			StringUtils.showToast("请输入正确的金额"); 
			return false;
		}
		return isValid;
	}

	@Override
	public final void onReset() {
		// The amount is cleared after the base reset so the base cannot leave a stale value
		// behind.
		super.onReset();
		amountEdit.setText("");
	}
	
	@Override
	protected final void onCodeCleared() {
		super.onCodeCleared();
		amountEdit.setText("");
	}

	//{通用变量
	private Spinner moneyTypeSpinner;
	private Spinner dateSpinner;
	private Spinner typeSpinner;
	private TextView enableBalanceView;
	private TextView rateView;
	private EditText amountEdit;
	
	private TableRow enableRow;
	private TableRow rateRow;
	//}
	
	//{约定购回专用变量
	private EditText startDateEdit;
	private EditText endDateEdit;
	//}
	
}
