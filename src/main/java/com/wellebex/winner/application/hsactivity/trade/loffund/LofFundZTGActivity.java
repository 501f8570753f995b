/*
 * Runs the LOF fund transfer screen (business type "LFT"), where the user enters a code, an
 * account, a counterpart seat number and a quantity. Those inputs are checked, a confirmation
 * dialog is shown, and an entrust order carrying the seat number is sent. Because of the LFT type,
 * the shared result task answers a matching quote with the 7800 query. autoQuery lets a matched
 * code lookup submit directly. entrustType supplies the failure text when an entrust comes back
 * empty.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.a.c.a.a.k.entrust.EntrustOrderRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class LofFundZTGActivity extends LofFundBaseActivity {
	/**
	 * Quantity sent unchanged as the entrust amount.
	 */
	private EditText entrustCountEdit;
	/**
	 * Counterpart seat number, required by submit and sent with the order.
	 */
	private EditText seatEdit;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.loffund_ztg_activity);
		// LFT is sent as the entrust property and selects the 7800 query after a quote.
		businessType = "LFT";
		autoQuery = true;
		entrustType = "操作失败!";

		initViews();
		enableMoneyView = (TextView) findViewById(R.id.loffund_enableMoney_TV);
		enableMergeView = (TextView) findViewById(R.id.loffund_entrustMaxCount_TV);
		entrustCountEdit = (EditText) findViewById(R.id.loffund_entrustCount_ET);
		seatEdit = (EditText) findViewById(R.id.loffund_seat_ET);
		// When counter_type is 2, the maximum-count row is hidden from the layout.
		if (WinnerApplication2.getInstance().getPreferences().getInt("counter_type") == 2)
			findViewById(R.id.lfp_entrustMaxCount_row).setVisibility(View.GONE);
		// setupKeyboard runs after both edit fields are looked up, since it binds them.
		this.setupKeyboard();
		loadStockAccounts();
		cancelRequest();
	}

	/**
	 * Sends the transfer entrust with the entered quantity, price and seat text as typed, without
	 * the zero-price substitution the subscribe screen uses.
	 */
	protected final void sendEntrust(String stockCode, String exchangeType) {
		EntrustOrderRequest infoRequest = new EntrustOrderRequest();
		infoRequest.setStockCode(stockCode);
		infoRequest.setExchangeType(exchangeType);
		infoRequest.setStockAccount(this.stockAccount);
		infoRequest.setEntrustProp(businessType);
		infoRequest.setEntrustAmount(this.entrustCountEdit.getText().toString());
		infoRequest.setEntrustPrice(this.priceEdit.getText().toString());
		infoRequest.setPropSeatNo(this.seatEdit.getText().toString());
		TradeRequests.sendRequest(infoRequest, this.handler);

	}

	@Override
	public final void submit() {
		String stockCode = stockCodeEdit.getText().toString();
		String entrustPrice = priceEdit.getText().toString();
		String stockAccount = this.stockAccount;
		String entrustCount = this.entrustCountEdit.getText().toString();
		boolean isCanb;
		// Checks run in order and only the first failure shows a toast. The price is not checked
		// here. The quantity test is an exact comparison with "0", so "00" or "0.0" passes.
		if ((stockCode == null) || (stockCode.trim().length() <= 0)) {
			String toast = "代码不能为空!";
			showToast(toast);
			isCanb = false;
		} else if ((stockAccount == null) || (stockAccount.trim().length() <= 0)) {
			String toast = "股东账号不能为空!";
			showToast(toast);
			isCanb = false;
		} else if (StringUtils.isBlank((this.seatEdit.getText().toString()))) {
			String toast = "对方席位号不能为空!";
			showToast(toast);
			isCanb = false;
		} else if ((StringUtils.isBlank(entrustCount))
				|| ("0".equals(entrustCount))) {
			String toast = "委托数量不能为空或0";
			showToast(toast);
			isCanb = false;
		} else {
			isCanb = true;
		}
		if (isCanb) {
			String exchangeType_pass = this.exchangeType;
			CharSequence[][] accounts = this.getWinnerApplication().getConnectionManager()
					.getCurrentSession().getStockAccounts();
			// With no accounts in the session, an account query is started and the error toast
			// below is shown. The dialog does not open.
			if (accounts == null) {
				showProgressDialog();
				TradeRequests.sendTypedQuery(handler, 1);
			}
			if ((accounts == null) || (accounts[0].length == 0)) {
				showToast("股东账号获取错误！");
				return;
			} else {
				int pos = accountSpinner.getSelectedItemPosition();
				// The selected spinner position picks the account value from accounts[1].
				this.stockAccount = accounts[1][pos].toString();

			}

			String tip_accout = this.getResources().getString(
					R.string.loffund_stockaccount)
					+ "  :  " + this.stockAccount;
			String tip_name = this.getResources().getString(
					R.string.lof_fund_name)
					+ "  :  " + stockNameView.getText().toString();
			String tip_fundCode = this.getResources().getString(
					R.string.lof_fund_code)
					+ "  :  " + stockCode;
			String tip_count = this.getResources().getString(
					R.string.lof_entrust_count)
					+ "  :  " + entrustCount;

			// The seat label is a literal string, while the other lines use string resources.
			String tip_seat = "对方席位号" + "  :  " + seatEdit.getText().toString();
			LinearLayout linearLayout = new LinearLayout(this);
			ScrollView sc = new ScrollView(this);
			LinearLayout myLayout = new LinearLayout(this);

			TextView tv1 = new TextView(this.getApplicationContext());
			tv1.setText(tip_accout);
			tv1.setTextColor(Color.WHITE);
			tv1.setTextSize(16);
			TextView tv2 = new TextView(this.getApplicationContext());
			tv2.setText(tip_fundCode);
			tv2.setTextColor(Color.WHITE);
			tv2.setTextSize(16);

			TextView tv3 = new TextView(this.getApplicationContext());
			tv3.setText(tip_name);
			tv3.setTextColor(Color.WHITE);
			tv3.setTextSize(16);

			TextView tv4 = new TextView(this.getApplicationContext());
			tv4.setText(null);
			tv4.setTextColor(Color.WHITE);
			tv4.setTextSize(16);

			TextView tv5 = new TextView(this.getApplicationContext());
			tv5.setText(tip_count);
			tv5.setTextColor(Color.WHITE);
			tv5.setTextSize(16);

			TextView tv6 = new TextView(this.getApplicationContext());
			tv6.setText("确定要发出委托吗?");
			tv6.setTextColor(Color.WHITE);
			tv6.setTextSize(16);

			TextView tv7 = new TextView(this.getApplicationContext());
			tv7.setText(tip_seat);
			tv7.setTextColor(Color.WHITE);
			tv7.setTextSize(16);

			// The rows appear in this order: account, code, name, quantity, seat, then the
			// confirmation question.
			myLayout.setPadding(10, 10, 10, 10);
			myLayout.addView(tv1);
			myLayout.addView(tv2);
			myLayout.addView(tv3);
			myLayout.addView(tv5);
			myLayout.addView(tv7);
			myLayout.addView(tv6);
			myLayout.setOrientation(LinearLayout.VERTICAL);
			sc.addView(myLayout);
			linearLayout.addView(sc);
			// The button stays disabled until the confirm or cancel listener re-enables it.
			this.purchaseButton.setEnabled(false);
			DialogInterface.OnClickListener purchaseConfirmListener = new LofFundZTGConfirmListener(
					this, stockCode, exchangeType_pass, entrustPrice);
			final DialogInterface.OnClickListener purchaseCancelListener = new LofFundZTGCancelListener(
					this);

			Dialog purchaseDialog = new AlertDialog.Builder(this)
					.setPositiveButton(android.R.string.ok,
							purchaseConfirmListener)
					.setNegativeButton(android.R.string.cancel,
							purchaseCancelListener)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setView(linearLayout).create();
			// Back-press cancellation goes through the cancel listener as a negative click, so the
			// button is re-enabled on that path too.
			purchaseDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					purchaseCancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
				}
			});
			purchaseDialog.setTitle(getResources().getString(
					R.string.ot_lof_trans_title));
			purchaseDialog.show();
			purchaseDialog.show();
		}
	}

	@Override
	public final void setupKeyboard() {
		super.setupKeyboard();
		softKeyBoard.bindEditText(this.entrustCountEdit);
		softKeyBoard.bindEditText(this.seatEdit);
	}

	@Override
	public final void resetForm() {
		this.stockCodeEdit.setText("");
		this.stockNameView.setText("");
		this.priceEdit.setText("");
		this.stockCode = null;
		this.exchangeType = null;
		this.stockInfo = null;
		this.stockAccount = null;
		this.entrustCountEdit.setText("");
		this.seatEdit.setText("");
		cancelRequest();
	}
}
