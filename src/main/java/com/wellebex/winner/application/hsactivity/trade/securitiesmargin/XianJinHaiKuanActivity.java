/*
 * A cash repayment form for a margin account. Create binds the views, uses
 * StringUtils.isRepaymentModeEnabled(0) to decide whether the repayment-mode and contract rows
 * appear, attaches a soft keyboard to the amount field, and sends queries for credit account info
 * when the session has none, for financing info in available-funds mode, and for the balance. All
 * requests report to one handler, and the button, spinner and dialog listeners are separate
 * classes built with this activity. The repaymentCustom flag decides whether the mode spinner gets
 * entries and whether contracts are queried.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request2.BalanceChangeRequest;
import com.wellebex.trade.request2.FundBalanceResponse;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

/**
 * 现金还款
 * 
 */
public class XianJinHaiKuanActivity extends TradeAbstractActivity {
	EditText balanceEditText;
	Spinner repaymentSpinner;
	Spinner contractNoSpinner;
	ArrayAdapter<String> repaymentAdapter;
	/**
	 * Every request in this activity (balance, financing, credit info, contract list and the
	 * repayment itself) is sent with this one handler.
	 */
	private Handler handler = new XianJinResponseHandler(this);
	private Button okButton;
	private LinearLayout repaymentRow;// 还款方式行
	private LinearLayout contractNoRow;// 合约行
	TextView repayAmountView;// 应还金额
	TextView availableAmountView;// 可还金额
	TextView rongziAmountView;
	TextView rongziChargeView;
	TextView rongziRateView;
	String selectedRepayment; // 当前选择的还款方式
	/**
	 * This is set only in setRepaymentMode. When it is false, the mode spinner gets no adapter and
	 * queryContracts sends nothing.
	 */
	private boolean repaymentCustom;// 是否显示还款方式与合约选择

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_securities_xjhk_activity);
		balanceEditText = (EditText) findViewById(R.id.balance_et);
		repayAmountView = (TextView) findViewById(R.id.yinhuan_tv);
		availableAmountView = (TextView) findViewById(R.id.kehuan_tv);
		rongziAmountView = (TextView) findViewById(R.id.rongzi_amount_tv);
		rongziChargeView = (TextView) findViewById(R.id.rongzi_charge_tv);
		rongziRateView = (TextView) findViewById(R.id.rongzi_rate_tv);
		okButton = (Button) findViewById(R.id.ok_button);
		repaymentRow = (LinearLayout) findViewById(R.id.repayment_row);
		repaymentSpinner = (Spinner) findViewById(R.id.repayment_sp);
		contractNoRow = (LinearLayout) findViewById(R.id.contract_no_row);
		contractNoSpinner = (Spinner) findViewById(R.id.contract_no_sp);
		contractNoSpinner.setPrompt("合约号");
		// Both branches call initRepaymentSpinner, but it only builds entries when repaymentCustom
		// is true, so setRepaymentMode must run before it.
		if (StringUtils.isRepaymentModeEnabled(0)) {
			// 不同的还款方式
			setRepaymentMode(true);
			initRepaymentSpinner();
		} else {
			setRepaymentMode(false);
			initRepaymentSpinner();
		}

		ScrollView scrollView = (ScrollView) findViewById(R.id.sv);
		subSoftKeyBoard = new MySoftKeyBoard(this, 0);
		subSoftKeyBoard.setContainer(scrollView);
		subSoftKeyBoard.bindEditText(balanceEditText);

		// The financing charge and rate rows stay visible only when the margin_rate_charge
		// preference is true.
		if (!WinnerApplication2.getInstance().getPreferences().getBoolean("margin_rate_charge")) {
			findViewById(R.id.rongzi_charge_row).setVisibility(View.GONE);
			findViewById(R.id.rongzi_rate_row).setVisibility(View.GONE);
		}
		// The same mode check picks the matching label in showRepayConfirmDialog, so the form and
		// the confirm text agree.
		if (StringUtils.isAvailableFundsMode()) {
			((TextView)findViewById(R.id.kehuan_lable)).setText("可用资金");
		}
		if (WinnerApplication2.getInstance().getConnectionManager().getCurrentSession()
				.getCreditAccountInfo() == null) {
			TradeRequests.sendTypedQuery(handler, 3);
		}
		// 确定按钮
		okButton.setOnClickListener(new XianJinOkClickListener( this));

		if (StringUtils.isAvailableFundsMode()) {
			TradeRequests.queryFinancingInfo(handler);
		}
		
		// This runs last, so the repay and available amounts show "--" until the balance reply
		// arrives.
		refreshRepayInfo();
	}

	/**
	 * The adapter holds two entries, the auto label at position 0 and the custom label at position
	 * 1. When repaymentCustom is false the spinner has no adapter, its selected item is null, and
	 * the confirm dialog falls back to the auto label.
	 */
	private void initRepaymentSpinner() {
		if (repaymentCustom) {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item);
			adapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			adapter.add(getResources().getString(
					R.string.rr_huan_kuan_fang_shi_auto));
			adapter.add(getResources().getString(
					R.string.rr_huan_kuan_fang_shi_custom));
			repaymentSpinner.setAdapter(adapter);
			repaymentSpinner
					.setOnItemSelectedListener(new XianJinAccountSelectListener( this));
		}
	}

	/**
	 * The reply is read as a multi-row packet. With one or more rows, each row's serial_no is
	 * added to a new adapter and the contract spinner is enabled with a listener that holds the
	 * packet. With zero rows the spinner is disabled, which makes isContractSpinnerVisible false,
	 * so submitRepayment sends repay type "0" and refreshAll stops querying contracts.
	 */
	protected final void onContractListReceived(ResponseMessage response) {
		// 改变合约下拉框
		RequestPacket t = new RequestPacket(response.getMessageData());
		if (t.getRowCount() > 0) {
			repaymentAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item);
			repaymentAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			for (int i = 0; i < t.getRowCount(); i++) {
				// The cursor must be moved to row i before getString, or every entry would repeat
				// the same row.
				t.setRowIndex(i);
				repaymentAdapter.add(t.getString("serial_no"));
			}
			contractNoSpinner.setEnabled(true);
			contractNoSpinner
					.setOnItemSelectedListener(new XianJinDetailSelectListener( this, t));
			// Restoring the selection is posted to the UI thread, because the reply may arrive off
			// it.
			runOnUiThread(new XianJinRestoreSelectionTask(this));
		} else {
			contractNoSpinner.setEnabled(false);
		}
	}

	/**
	 * Returns true whether or not a query was sent.
	 */
	public final boolean queryContracts() {
		if (repaymentCustom) {
			MultiRecordResponse querier = new MultiRecordResponse(
					112,
					720);
			querier.putString("query_type", "0");
			TradeRequests.sendQuery(querier, handler, false);
		}
		return true;
	}

	/**
	 * 设置显示还款的输入栏
	 * 
	 * @param show
	 *            是否显示
	 */
	private void setRepaymentMode(boolean show) {
		repaymentCustom = show;
		if (show) {
			repaymentRow.setVisibility(View.VISIBLE);
			contractNoRow.setVisibility(View.VISIBLE);
		} else {
			repaymentRow.setVisibility(View.GONE);
			contractNoRow.setVisibility(View.GONE);
		}
	}

	/**
	 * isShown is false if the spinner or any ancestor is not visible, so a GONE contract row or a
	 * spinner disabled after an empty contract list both count as not visible.
	 */
	final boolean isContractSpinnerVisible() {
		return contractNoSpinner.isShown() && contractNoSpinner.isEnabled();
	}

	public final void submitRepayment() {
		showProgressDialog();
		BalanceChangeRequest bc = new BalanceChangeRequest();
		bc.setRepayBalance(balanceEditText.getText().toString());
		bc.setAccountType("0");
		bc.setRepayType("0");
		// Only column 0 is used: accounts[0][0] becomes the exchange type and accounts[1][0]
		// becomes the stock account.
		CharSequence[][] accounts = WinnerApplication2.getInstance()
				.getConnectionManager().getCurrentSession().getStockAccounts();
		// If accounts is null or its first row is empty, the request goes out without exchange
		// type or stock account.
		if (accounts != null && accounts[0].length > 0) {
			bc.setExchangeType(accounts[0][0].toString());
			bc.setStockAccount(accounts[1][0].toString());
		}
		// Only a visible, enabled contract spinner switches the repay type from "0" to "1" and
		// attaches the selected serial number.
		if (isContractSpinnerVisible()) {
			bc.setRepayType("1");
			bc.setSerialNo((String) contractNoSpinner.getSelectedItem());
		}
		TradeRequests.sendRequest(bc, handler);
	}

	/**
	 * The message is updated before each check, so the toast names the first failure. Blank input
	 * gives the empty-amount message. "abc" throws during parsing and keeps the digits-only
	 * message. "0" or "-5" gives the must-be-positive message. "12.5" passes.
	 */
	final boolean checkAmount() {
		boolean pass = true;
		String balance = balanceEditText.getText().toString();
		String msg = "还款金额不能为空";
		pass = !StringUtils.isBlank(balance);
		if (pass) {
			msg = "还款金额只能是数字！";
			try {
				Double amount = Double.valueOf(Double.parseDouble(balance));
				if (amount.doubleValue() <= 0.0D) {
					pass = false;
					msg = "还款金额必须大于0！";
				}
			} catch (Exception e) {
				pass = false;
			}
		}
		if (!pass) {
			showToast(msg);
		}
		return pass;
	}

	/**
	 * In available-funds mode the available amount is left as it is rather than reset to "--". A
	 * balance request with money type "0" is then sent.
	 */
	final void refreshRepayInfo() {
		repayAmountView.setText("--");
		if (!StringUtils.isAvailableFundsMode()) {
			availableAmountView.setText("--");
		}
		FundBalanceResponse ledger = new FundBalanceResponse();
		ledger.setMoneyType("0");
		TradeRequests.sendRequest(ledger, handler);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.rr_xjhk);
	}

	/***
	 * 查询合约、重新加载当前余额信息，和融资信息
	 */
	public final void refreshAll() {
		// Contracts are re-queried only when the contract spinner is visible and enabled, so a
		// spinner disabled after an empty list stays disabled until something else re-queries.
		if (isContractSpinnerVisible()) {
			queryContracts();
		}
		refreshRepayInfo();

		if (StringUtils.isAvailableFundsMode()) {
			TradeRequests.queryFinancingInfo(handler);
		}
	}

	protected final void clearAmount() {
		balanceEditText.setText("");
	}

	/**
	 * 显示还款确认对话框
	 */
	final AlertDialog showRepayConfirmDialog() {
		String repaymentText = getResources().getString(R.string.rr_huan_kuan_fang_shi) + "  :  "
				+ (repaymentSpinner.getSelectedItem() != null ? repaymentSpinner.getSelectedItem().toString()
						: getResources().getString(R.string.rr_huan_kuan_fang_shi_auto));
		// This label matches the one chosen for the form in onWellebexCreate.
		String availableText = (StringUtils.isAvailableFundsMode() ? "可用资金" : "可还资金") + "  :  "
				+ availableAmountView.getText().toString();
		String repayText = "需还款  :  " + repayAmountView.getText().toString();
		String balanceText = "还款金额  :  " + balanceEditText.getText().toString();

		LinearLayout root = new LinearLayout(this);
		ScrollView scrollView = new ScrollView(this);
		LinearLayout content = new LinearLayout(this);
		TextView repaymentView = createDialogText(repaymentText);
		TextView availableView = createDialogText(availableText);
		TextView repayView = createDialogText(repayText);
		TextView balanceView = createDialogText(balanceText);
		content.setPadding(10, 10, 10, 10);
		if (!repaymentText.equals("")) {
			content.addView(repaymentView);
		}
		content.addView(availableView);
		content.addView(repayView);
		content.addView(balanceView);
		content.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(content);
		root.addView(scrollView);

		AlertDialog dialog = new AlertDialog.Builder(this)
				.setPositiveButton(android.R.string.ok, new XianJinConfirmClickListener(this))
				.setNegativeButton(android.R.string.cancel, new XianJinDismissClickListener(this))
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setView(root).create();
		dialog.setTitle("现金还款");
		dialog.show();
		return dialog;
	}

	private TextView createDialogText(String text) {
		// The text is created with the application context, white at 16sp, so it reads on the dark
		// alert dialog background.
		TextView view = new TextView(getApplicationContext());
		view.setText(text);
		view.setTextColor(Color.WHITE);
		view.setTextSize(16.0F);
		return view;
	}

	final void clearBalanceInput() {
		balanceEditText.setText("");
	}

}
