/*
 * Sets a reserve amount to keep on a cash product. On create it hides two rows, wires the
 * listeners, fills the date field with today's date and sends a product query whose reply goes to
 * callbackHandler. The confirm button needs a non-null productCode and a non-empty amount. It then
 * shows a summary whose submit button passes a prepared ExpiryDateRequest to
 * FundsReserveRetryListener. Tapping the date field opens the base class's date dialog through
 * DIALOG_DATE, with getDateSetListener supplying the listener.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.trade.request5.ExpiryDateRequest;
import com.wellebex.trade.request5.FundInfoRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FundsReservePositionSetActivity extends TradeAbstractActivity implements View.OnClickListener {

	FundInfoRequest queryRequest;
	ArrayAdapter<String> spinnerAdapter;
	Spinner codeSpinner;
	TextView nameView;
	TextView reserveInput;
	EditText dateInput;

	/**
	 * productCode is null until assigned, and the confirm button refuses to continue while it is.
	 */
	String fundCode, productCode, productName, entrustNo;
	TextView reserveHint;
	CheckBox longTermCheck;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_cash_protect_funds_reserve_position_set_activity);
		reserveHint = (TextView) findViewById(R.id.tv_xyzjbled);
		findViewById(R.id.tableRow3).setVisibility(View.GONE);
		findViewById(R.id.tableRow4).setVisibility(View.GONE);
		nameView = (TextView) findViewById(R.id.cash_register_name);
		codeSpinner = (Spinner) findViewById(R.id.cash_register_code);
		codeSpinner.setOnItemSelectedListener(new FundsReservePositionSelectListener(this));

		reserveInput = (TextView) findViewById(R.id.et_funds_reserve_position);
		reserveInput.addTextChangedListener(new FundsReserveLengthWatcher(this));

		Button btnConfirm = (Button) findViewById(R.id.btn_sheding);
		btnConfirm.setOnClickListener(this);

		dateInput = (EditText) findViewById(R.id.et_qixian);
		// TYPE_NULL keeps the soft keyboard closed, so the date can be picked only through the
		// dialog that onClick opens.
		dateInput.setInputType(android.text.InputType.TYPE_NULL);
		dateInput.setOnClickListener(this);
		Calendar calendar = Calendar.getInstance();
		// Today's date as eight digits (year, month, then day), using dateFormat.
		String tempDate = dateFormat.format(calendar.getTime());
		dateInput.setText(tempDate);

		longTermCheck = (CheckBox) findViewById(R.id.cb_changqiyouxiao);
		longTermCheck.setOnCheckedChangeListener(new FundsReserveCheckListener(this));

		queryProduct();
	}

	final void queryProduct(){
		showProgressDialog();
		TradeRequests.sendRequest(new FundInfoRequest(), callbackHandler, false);
	}

	/**
	 * A field initialiser runs at construction, so this is ready when onWellebexCreate uses it
	 * even though it is declared below.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
	@Override
	protected final DatePickerDialog.OnDateSetListener getDateSetListener() {
		return new FundsReserveDateSetListener(this);
	}

	/**
	 * 屏幕按钮点击事件
	 */
	@Override
	public void onClick(View v) {
		int vid = v.getId();
		if (vid == R.id.et_qixian) {
			// Records the tapped field in dateEditText, then opens the dialog with DIALOG_DATE;
			// both belong to the base class.
			dateEditText = (EditText) v;
			showDialog(DIALOG_DATE);
			return;
		} else if(vid ==  R.id.btn_sheding) {
			if(productCode == null){
				StringUtils.showMessage(this, "未查到产品信息");
				return;
			}
			// Only emptiness is checked here; the amount text is sent unparsed as the cash
			// balance.
			if(!"".equals(reserveInput.getText().toString())){
				final ExpiryDateRequest request = new ExpiryDateRequest();
				request.setFundCode(productCode);
				request.putString("entrust_no", entrustNo);
				String WARN_TIPS = "产品代码：" + productCode + "\n产品名称："
						 + nameView.getText().toString() + "\n保留金额：" + reserveInput.getText().toString();
				// The expiry is always the fixed value 29991230, whatever dateInput shows.
				request.setExpiryDate("29991230");
				request.setOfcashBalance(reserveInput.getText().toString());
				AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(this);
				// The request is only built here; FundsReserveRetryListener receives it when
				// submit is pressed, and cancel just closes the dialog.
				confirmBuilder.setTitle(getResources().getString(R.string.confirm_title))
					.setMessage(WARN_TIPS)
					.setPositiveButton(getResources().getString(R.string.submit), new FundsReserveRetryListener(this, request))
					.setNegativeButton(R.string.cancel_btn_text, null)
					.create().show();
			}else{
				StringUtils.showMessage(this, "请设置金额后在提交。");
			}
			return;
		}
	}

	@SuppressLint("HandlerLeak")
	Handler callbackHandler = new FundsReserveResultHandler(this);
}
