/*
 * Moves money between the user's main and secondary bank accounts. Creation builds the account and
 * currency spinners, attaches selection listeners and sends the bank balance query, whose
 * responses go to MasterSlaveMessageHandler. Balances are shown from a BankBalanceRequest by
 * moving its row index to outPosition or inPosition, and the money type of that row decides the
 * single currency offered. Submitting goes through TransferClickListener to confirmTransfer, whose
 * confirm button hands the amount to TransferConfirmListener.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.a.c.a.a.k.bank.BankBalanceRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.trades.R;

/**
 * 主辅资金划转界面
 * 
 * 
 */
public class MultiBankMasterSlaveActivity extends TradeAbstractActivity {

	/**
	 * 转出银行下拉框
	 */
	private Spinner outAccountSpinner;

	/**
	 * 转入银行下拉框
	 */
	private Spinner inAccountSpinner;

	/**
	 * 转出币种下拉框
	 */
	private Spinner currencySpinner;

	/**
	 * 转入币种下拉框
	 */
	private Spinner inCurrencySpinner;

	String outAccountNo;

	String inAccountNo;

	/**
	 * 转出金额
	 */
	EditText amountEdit;

	/**
	 * 提交按钮
	 */
	private Button submitButton;

	/**
	 * 当前银行账户
	 */
	BankBalanceRequest currentAccount;

	/**
	 * 转出币种下拉列表SPINNER
	 */
	ArrayAdapter<String> outCurrencyAdapter;

	/**
	 * 转入币种SPINNER适配器
	 */
	ArrayAdapter<String> inCurrencyAdapter;

	/**
	 * 账户SPINNER适配器
	 */
	ArrayAdapter<String> outAccountAdapter;

	/**
	 * 转出账户余额
	 */
	TextView outCurrentBalance;

	/**
	 * 转入账户余额
	 */
	TextView inCurrentBalance;

	/**
	 * 转出可用余额
	 */
	TextView outEnableBalance;

	/**
	 * 转入可用余额
	 */
	TextView inEnableBalance;

	/**
	 * 转出银行序号
	 */
	int outPosition = 0;

	/**
	 * 转入银行序号
	 */
	int inPosition = 0;

	/**
	 * Receives the bank balance query responses sent from onWellebexCreate and refreshAccounts.
	 */
	ResponseHandler networkHandler = new MasterSlaveMessageHandler(this);

	/**
	 * Replaces the outgoing currency list with the one currency for the record's current row: 0
	 * gives 人民币, 1 gives 美元 and 2 gives 港币. Any other code leaves the list empty, and a null money
	 * type throws NullPointerException.
	 */
	final void fillCurrencyOptions(BankBalanceRequest request) {
		outCurrencyAdapter.clear();
		if (request.getMoneyType().equals("0")) {
			outCurrencyAdapter.add("人民币");
		} else if (request.getMoneyType().equals("1")) {
			outCurrencyAdapter.add("美元");
		} else if (request.getMoneyType().equals("2")) {
			outCurrencyAdapter.add("港币");
		}
		outCurrencyAdapter.notifyDataSetChanged();
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.multi_bank_master_slave_transfer);
		outAccountAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
		outAccountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		outCurrencyAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
		outCurrencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		inCurrencyAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
		inCurrencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		outAccountSpinner = (Spinner) findViewById(R.id.outAccountSpinner);
		inAccountSpinner = (Spinner) findViewById(R.id.inAccountSpinner);
		currencySpinner = (Spinner) findViewById(R.id.moneytypespinner);
		inCurrencySpinner = (Spinner) findViewById(R.id.in_moneytypespinner);
		outAccountSpinner.setAdapter(outAccountAdapter);
		// Both account spinners share outAccountAdapter, so the same account labels appear on the
		// outgoing and incoming sides; only the currency spinners have separate adapters.
		inAccountSpinner.setAdapter(outAccountAdapter);
		currencySpinner.setAdapter(outCurrencyAdapter);
		inCurrencySpinner.setAdapter(inCurrencyAdapter);
		outCurrentBalance = (TextView) findViewById(R.id.out_current_balance);
		inCurrentBalance = (TextView) findViewById(R.id.in_current_balance);
		outEnableBalance = (TextView) findViewById(R.id.out_enable_balance);
		inEnableBalance = (TextView) findViewById(R.id.in_enable_balance);
		amountEdit = (EditText) findViewById(R.id.balance);
		outAccountSpinner.setOnItemSelectedListener(new MasterAccountSelectListener(this));
		inAccountSpinner.setOnItemSelectedListener(new SlaveAccountSelectListener(this));
		currencySpinner.setOnItemSelectedListener(new MasterCurrencySelectListener(this));
		inCurrencySpinner.setOnItemSelectedListener(new SlaveCurrencySelectListener(this));
		submitButton = (Button) findViewById(R.id.submit_ok_button);
		submitButton.setOnClickListener(new TransferClickListener(this));
		TradeRequests.queryBankBalances(networkHandler);
		ScrollView mainView = (ScrollView) findViewById(R.id.sv);
		subSoftKeyBoard = new MySoftKeyBoard(this, 0);
		subSoftKeyBoard.setContainer(mainView);
		subSoftKeyBoard.bindEditText(amountEdit);
	}

	/**
	 * Shows WaringDialogMessage as set by the caller; closing the dialog runs
	 * WarningCloseListener.
	 */
	public final void showWarningDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert)
				.setNegativeButton("关闭", new WarningCloseListener(this)).setTitle("主辅资金划转").setMessage(WaringDialogMessage);
		builder.show();
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "主辅资金划转";
	}

	/**
	 * 生成账户下拉框显示的文字, 形如 [银行账号 主/辅]
	 */
	static String formatAccountLabel(BankBalanceRequest record) {
		// The label is '[' + bank name + fund account + ' ' + flag + ']'; for example, bank name
		// B, account 1001, an empty flag name and main flag 1 give [B1001 主].
		StringBuffer buffer = new StringBuffer().append("[").append(record.getBankName()).append(record.getFundAccount()).append(" ");
		String flagName = record.getMainFlagName();
		// A non-empty main flag name from the record wins; otherwise flag 1 becomes 主 and 0
		// becomes 辅. If neither applies, flagName stays as read, and a null is written by
		// StringBuffer.append as the text null.
		if (flagName == null || "".equals(flagName)) {
			String flag = record.getMainFlag();
			if (record.getMainFlag() != null) {
				if ("1".equals(flag)) {
					flagName = "主";
				} else if ("0".equals(flag)) {
					flagName = "辅";
				}
			}
		}
		return buffer.append(flagName).append("]").toString();
	}

	final void showBalances(BankBalanceRequest record) {
		// Reads two rows of the same record in turn: outPosition for the outgoing fields and
		// currency list, then inPosition for the incoming fields, so the record is left on
		// inPosition.
		record.setRowIndex(outPosition);
		outCurrentBalance.setText(record.getCurrentBalance());
		outEnableBalance.setText(record.getString("collect_balance"));
		fillCurrencyOptions(record);
		// The incoming currency list is not refreshed here, only in showAccountBalance.
		record.setRowIndex(inPosition);
		inCurrentBalance.setText(record.getCurrentBalance());
		inEnableBalance.setText(record.getString("collect_balance"));
	}

	final void refreshAccounts() {
		// Sends the same bank balance query as onWellebexCreate through networkHandler.
		TradeRequests.queryBankBalances(networkHandler);
	}

	/**
	 * Updates one side only and reads the record's current row, so the caller must already have
	 * moved the row index to the chosen account.
	 */
	final void showAccountBalance(BankBalanceRequest record, boolean isOut) {
		if (isOut) {
			outCurrentBalance.setText(record.getCurrentBalance());
			outEnableBalance.setText(record.getString("collect_balance"));
			fillCurrencyOptions(record);
			return;
		}
		inCurrentBalance.setText(record.getCurrentBalance());
		inEnableBalance.setText(record.getString("collect_balance"));
		// Uses the same money type mapping as fillCurrencyOptions, applied to the incoming
		// currency adapter.
		inCurrencyAdapter.clear();
		if (record.getMoneyType().equals("0")) {
			inCurrencyAdapter.add("人民币");
		} else if (record.getMoneyType().equals("1")) {
			inCurrencyAdapter.add("美元");
		} else if (record.getMoneyType().equals("2")) {
			inCurrencyAdapter.add("港币");
		}
		inCurrencyAdapter.notifyDataSetChanged();
	}

	final void confirmTransfer(String amount) {
		// The amount is shown as passed in; the confirm button hands it to TransferConfirmListener
		// and cancel just closes the dialog.
		WaringDialogMessage = "确定要转金额数量为" + amount;
		new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert)
				.setPositiveButton("确定", new TransferConfirmListener(this, amount)).setNegativeButton("取消", null)
				.setTitle("主辅资金划转").setMessage(WaringDialogMessage).show();
	}

}
