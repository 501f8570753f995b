/*
 * Makes a quick cash withdrawal from a cash product to a bank account. On create it reads the
 * account info, shows an optional bank tip, requests product info and loads the bank accounts;
 * replies go to callbackHandler. OK checks the product, password and amount, then asks for
 * confirmation, which confirmListener handles. submitTakeCash sends a withdrawal request and then,
 * without waiting for the first reply, a bank transfer for the account selected in
 * cashNumberSpinner. queryEnableCash sends a fund sell query for the current fundCompany and
 * fundCode.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.trade.request5.BankSecuritiesTransferRequest;
import com.wellebex.trade.request5.FundSellRequest;
import com.wellebex.trade.request5.FundInfoRequest;
import com.wellebex.a.c.a.a.k.trade.FundInfoResponse;
import com.wellebex.a.c.a.a.k.trade.EntrustAmountRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.util.ValidatingTextWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.RiskOption;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;

public class QuickTakeCashActivity extends TradeAbstractActivity implements
		View.OnClickListener {
	Spinner codeSpinner, cashNumberSpinner;
	ArrayAdapter<String> bankAdapter;
	TextView nameView, enableTakeView;
	EditText passwordInput, amountInput;
	private Button okButton;
	private TextView tipView;
	String fundCompany;
	String fundCode;
	String productName;
	FundInfoResponse fundInfo;
	private AccountInfo userInfo;
	/**
	 * Bank accounts of risk type 1; entry i must match position i of cashNumberSpinner, whose
	 * labels come from getRiskNames(1).
	 */
	RiskOption[] cashAccounts;
	ArrayList<String> bankList;
	String stockAccount;
	String fundAccount;
	String organProp;
	String bankCode;

	CompoundButton.OnCheckedChangeListener checkListener = new QuickTakeCashCheckListener(this);

	/**
	 * 提单
	 */
	private DialogInterface.OnClickListener confirmListener = new QuickTakeCashConfirmListener(this);

	@SuppressLint("HandlerLeak")
	protected Handler callbackHandler = new QuickTakeCashHandler(this);

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// The base create runs first, before the layout is set.
		super.onWellebexCreate(savedInstanceState);
		setContentView(R.layout.cash_quick_take_activity);
		userInfo = WinnerApplication.getInstance().getConnectionManager().getAccountInfo();
		String bank = WinnerApplication.getInstance().getPreferences()
				.getString("cash_fastwithdraw_bank");
		tipView = (TextView) findViewById(R.id.tishi);
		// When the cash_fastwithdraw_bank preference is blank, the tip view keeps its text from
		// the layout.
		if(!StringUtils.isBlank(bank)){
			tipView.setText(bank);
		}
		codeSpinner = (Spinner) findViewById(R.id.cash_code);
		nameView = (TextView) findViewById(R.id.cash_name);
		enableTakeView = (TextView) findViewById(R.id.cash_enable_take);
		amountInput = (EditText) findViewById(R.id.cash_realtime_take);
		okButton = (Button) findViewById(R.id.ok_btn);
		okButton.setOnClickListener(this);
		cashNumberSpinner = (Spinner) findViewById(R.id.cash_realtime_number);
		passwordInput = (EditText) findViewById(R.id.cash_realtime_password);

		TradeRequests.sendRequest(new FundInfoRequest(), callbackHandler, false);

		codeSpinner.setOnItemSelectedListener(new QuickTakeCashSelectListener(this));

		ScrollView sv = (ScrollView) this.findViewById(R.id.sv);
		subSoftKeyBoard = new MySoftKeyBoard(this, 0);
		subSoftKeyBoard.setContainer(sv);
		subSoftKeyBoard.bindEditText(amountInput);
		// One keyboard instance serves both the amount and the password fields.
		subSoftKeyBoard.bindEditText(passwordInput);

		ValidatingTextWatcher watcher = new ValidatingTextWatcher(4,5);
		// QuickTakeCashAmountWatcher receives the validating watcher's callbacks for the amount
		// field.
		watcher.setListener(new QuickTakeCashAmountWatcher(this));
		amountInput.addTextChangedListener(watcher);

		"所有产品- ".split("-");

		cashNumberSpinner.setOnItemSelectedListener(new QuickTakeCashItemListener(this));
		loadBankAccounts();
	}

	final void loadBankAccounts() {
		// There are three cases. If the cached accounts are null, a typed query 1 is sent. If the
		// list is empty, a dialog whose only button is close is shown. Otherwise the names fill
		// cashNumberSpinner.
		cashAccounts = getWinnerApplication().getConnectionManager().getAccountInfo()
				.getRiskTypes(1);
		if (cashAccounts == null) {
			TradeRequests.sendTypedQuery(1, callbackHandler);
		} else if (cashAccounts.length == 0) {
			// WaringDialogMessage belongs to the base class and is set before the dialog reads it.
			WaringDialogMessage = "您没有快速取现相关银行！请确认";
			new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert)
				.setNegativeButton("关闭", new QuickTakeCashFinishListener(this))
				.setTitle("提示")
				.setMessage(WaringDialogMessage).show();
		} else {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, getWinnerApplication()
							.getConnectionManager().getAccountInfo().getRiskNames(1));
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			cashNumberSpinner.setAdapter(adapter);
		}
	}

	@Override
	public void onClick(View v) {
		// Acts only on OK with a product selected. Checks run in order (code, password, amount,
		// number format), and the first failure shows a toast and stops.
		if (v.getId() == R.id.ok_btn && codeSpinner.getSelectedItem() != null) {
			String code = codeSpinner.getSelectedItem().toString();
			if (StringUtils.isEmpty(code)) {
				StringUtils.toast("产品代码不能为空");
				return;
			}
			// The password check uses isBlank, so spaces alone fail, while the amount below uses
			// isEmpty.
			if(StringUtils.isBlank(passwordInput.getText().toString())){
				StringUtils.toast("资金密码不能为空");
				return;
			}
			String amount = amountInput.getText().toString();
			if (StringUtils.isEmpty(amount)) {
				StringUtils.toast("取款金额不能为空");
				return;
			}
			// Only the format is checked: "12.5" passes and "12..5" fails. The parsed value is
			// thrown away, so sign and size are not checked here.
			try {
				Double.parseDouble(amount);
			} catch (Exception e) {
				showToast("预留金额输入错误");
				return;
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示").setMessage("是否取现?");
			builder.setPositiveButton("是", confirmListener).setNegativeButton(
					"否", getNegativeButtonOnClickListener());
			builder.show();
		}
	}

	static void queryEnableCash(QuickTakeCashActivity activity) {
		// Sends the query with the product's fund company and code; the reply goes to
		// callbackHandler.
		FundSellRequest request = new FundSellRequest();
		request.setFundCompany(activity.fundCompany);
		request.setFundCode(activity.fundCode);
		TradeRequests.sendPacket(request, activity.callbackHandler);
	}

	// Sends the quick withdrawal, then the bank transfer for the selected account.
	static void submitTakeCash(QuickTakeCashActivity activity) {
		// position is -1 when nothing is selected, which gives a toast instead of any request.
		int position = activity.cashNumberSpinner.getSelectedItemPosition();
		if (activity.cashAccounts == null || position < 0) {
			StringUtils.toast("请选择银行账户");
			return;
		}
		String amount = activity.amountInput.getText().toString();
		// A single progress dialog covers both requests sent below.
		activity.showProgressDialog();
		EntrustAmountRequest withdrawRequest = new EntrustAmountRequest();
		withdrawRequest.setFundCompany(activity.fundCompany);
		withdrawRequest.setFundCode(activity.fundCode);
		withdrawRequest.setEntrustAmount(amount);
		withdrawRequest.setStockAccount(activity.stockAccount);
		// The transfer below is sent straight after this, without waiting for this reply; both
		// replies arrive at callbackHandler.
		TradeRequests.sendPacket(withdrawRequest, activity.callbackHandler);

		String password = activity.passwordInput.getText().toString().trim();
		// cashAccounts is loaded and an account is selected, as checked above.
		RiskOption account = activity.cashAccounts[position];
		String bankNo = account.getBankNo();
		String bankAccount = account.getBankAccount();
		String moneyType = account.getMoneyType();
		BankSecuritiesTransferRequest request = new BankSecuritiesTransferRequest();
		// The fund password is trimmed before it is sent.
		request.setFundPassword(password);
		request.setTransferType("0");
		request.setBankNo(bankNo);
		request.setEntrustBalance(activity.amountInput.getText().toString().trim());
		request.setBankAccount(bankAccount);
		request.setExchangeType("2");
		request.setMoneyType(moneyType);
		TradeRequests.sendEntrust(request, activity.callbackHandler);
	}
}
