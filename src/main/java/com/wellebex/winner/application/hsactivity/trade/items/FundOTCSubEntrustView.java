/*
 * Provides an OTC fund subscription form that binds label and value views, maps EntrustField
 * values to them, and requests available funds on init and on reset. It adds a hope-date field.
 * Clicking hopeDateView goes to a DatePickerClickListener built with this view, and
 * dateSetListener is a HopeDateSetListener built the same way. updateHopeDate formats calendar
 * into hopeDateView as yyyyMMdd. isValid requires a valid amount and a chosen hope date, in that
 * order.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 基金认购/认购撤单
 * 
 */
public class FundOTCSubEntrustView extends TradeEntrustMainView {

	public FundOTCSubEntrustView(Context context) {
		super(context);
		this.context=context;
	}
	
	public FundOTCSubEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
	}
	
	@Override
	protected final void init() {
		inflate(getContext(), R.layout.trade_fund_otc_sub_entrust_view, this);
		codeLabel = (TextView) findViewById(R.id.trade_code_label);
		nameLabel = (TextView) findViewById(R.id.trade_name_label);
		dateLabel = (TextView) findViewById(R.id.trade_date_label);
		yieldLabel = (TextView) findViewById(R.id.trade_yield_label);
		availableLabel = (TextView) findViewById(R.id.trade_available_label);
	    amountLabel = (TextView) findViewById(R.id.trade_amount_label);
		hopeDateLabel = (TextView) findViewById(R.id.trade_hope_date_label);
		
		codeEdit = (EditText) findViewById(R.id.trade_code);
		nameView = (TextView) findViewById(R.id.trade_name);
		dateView = (TextView) findViewById(R.id.trade_date);
		yieldView = (TextView) findViewById(R.id.trade_yield);
		availableView = (TextView) findViewById(R.id.trade_available);
		amountEdit = (EditText) findViewById(R.id.trade_amount);
		hopeDateView = (TextView) findViewById(R.id.trade_hope_date);
		
	    // The listener receives this view, so it can reach the package-private calendar,
	    // hopeDateView and dateSetListener fields.
	    hopeDateView.setOnClickListener(new DatePickerClickListener(this));
		@SuppressWarnings("unused")
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		// The code edit is watched with the argument 3; the amount edit is only registered.
		addWatchedEditText(codeEdit, 3);
		addEditText(amountEdit);
	}
	
	public final void setInputMode(EntrustField field) {
		// Only amount changes its input type: TYPE_CLASS_NUMBER without a decimal flag accepts
		// digits only, and any other field leaves the input type as it was.
		switch (field) {
        case amount:
            amountEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		default:
			break;
		}
	}
	
	@Override
	protected final void notifyViewInit() {
		// Available funds are requested as soon as the view is initialised.
		notifyEvent(EntrustAction.QUERY_AVAILABLE_FUNDS);
	}
	
	@Override
	public final TextView findValueView(EntrustField field) {
		switch (field) {
		case amount:
			return amountLabel;
		case code:
			return codeLabel;
		case name:
			return nameLabel;
		case date:
			return dateLabel;
		case yield:
			return yieldLabel;
		case available_shares:
		case available_funds:
			return availableLabel;
		case hope_date:
			return hopeDateLabel;
		default:
			return null;
		}
	}
	
	@Override
	public final TextView findTextView(EntrustField field) {
		switch (field) {
		case amount:
			return  amountEdit;
		case code:
			return codeEdit;
		case name:
			return nameView;
		case date:
			return dateView;
		case yield:
			return yieldView;
		case available_shares:
		case available_funds:
			return availableView;
		case hope_date:
			return hopeDateView;
		default:
			return null;
		}
	}
	
	@Override
	protected final void onCodeCleared() {
		nameView.setText("");
		dateView.setText("");
		yieldView.setText("");
		amountEdit.setText("");
		hopeDateView.setText(DEFAULT_HOPE_DATE_TEXT);
	}
	
	@Override
	public final void onReset() {
		codeEdit.setText("");
		nameView.setText("");
		dateView.setText("");
		yieldView.setText("");
		availableView.setText("");
		amountEdit.setText("");
		// The date field is restored to the placeholder and re-enabled, so a reset always leaves
		// it clickable whatever state it was in.
		hopeDateView.setText(DEFAULT_HOPE_DATE_TEXT);
        hopeDateView.setEnabled(true);
		notifyEvent(EntrustAction.QUERY_AVAILABLE_FUNDS);
	}
	
	@Override
	public final boolean isValid() {		
		boolean isValid = isValidAmount(amountEdit);
		if (!isValid) {
			StringUtils.showToast("请输入正确的" + amountLabel.getText());
			return isValid;
		}
		
		if(DEFAULT_HOPE_DATE_TEXT.equals(hopeDateView.getText().toString())||hopeDateView.getText().toString().contains("--")){
			StringUtils.showToast("请选择" + hopeDateLabel.getText());
			return false;
		}
		
		return isValid;
	}

	// 将所选日期按yyyyMMdd格式显示
	static void updateHopeDate(FundOTCSubEntrustView view) {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		view.hopeDateView.setText(format.format(view.calendar.getTime()));
	}

	/**
	 * onCodeCleared and onReset write this text, and isValid compares against it to tell that no
	 * date was chosen.
	 */
	private static final String DEFAULT_HOPE_DATE_TEXT = "点击选择日期";

	Context context;
	private EditText codeEdit;
	private TextView nameView;
	private TextView dateView;
	private TextView yieldView;
	private TextView availableView;
	private EditText amountEdit;
	TextView hopeDateView;
	
	private TextView codeLabel;
	private TextView nameLabel;
	private TextView dateLabel;
	private TextView yieldLabel;
	private TextView availableLabel;
	private TextView amountLabel;
	private TextView hopeDateLabel;

	/**
	 * Holds the date that updateHopeDate formats; it starts at the moment the view is constructed.
	 */
	Calendar calendar = Calendar.getInstance();
	
	DatePickerDialog.OnDateSetListener dateSetListener =new  HopeDateSetListener(this);

}
