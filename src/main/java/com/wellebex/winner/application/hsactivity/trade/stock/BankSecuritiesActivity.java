/*
 * Serves both bank-to-securities and securities-to-bank transfers on one screen, with bankToStock
 * choosing the direction. onWellebexCreate reads the direction and source screen from the intent
 * and the account type from the session, binds the views and then calls loadBankAccounts.
 * loadBankAccounts either fills the bank spinner from the session's cached accounts or sends a
 * query whose reply goes to queryCallback. updatePasswordRows reads the account at the spinner's
 * selected position, so the spinner's name list and stockAccounts must keep the same order.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.RiskOption;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.trades.R;

import java.util.List;

/**
 * 银证转入和银证转出共用这一个界面
 */
public class BankSecuritiesActivity extends TradeAbstractActivity {
	
	/**
	 * Bank accounts for the current query type; null until the session has them, and indexed by
	 * spinner position in updatePasswordRows.
	 */
	RiskOption [] stockAccounts;
	EditText bankPwdEdit;
	EditText securitiesPwdEdit;
	EditText balanceEdit;
	Spinner bankTypeSpinner;
	LinearLayout bankPwdRow;
	LinearLayout securitiesPwdRow;
	private Button submitButton;
	Spinner moneyTypeSpinner;
	LinearLayout moneyTypeRow;
	/**
	 * Taken from the session user, or 1 when there is no session; the value 4 switches the title
	 * to the option wording.
	 */
	int accountType;
	/**
	 * Set only from next_activity_id in onWellebexCreate; any other id leaves it false.
	 */
	boolean bankToStock = false;//银行转证券，还是证券转银行
	List<String> bankNames = null;
	/**
     * 标题
     */
    String title;
    private String nextActivityId;
    private String fromActivity;
    
	/**
	 * Receives the bank-account query sent by loadBankAccounts when the session has no cached
	 * accounts.
	 */
	ResponseHandler queryCallback = new BankSecuritiesCallback(this);
	@Override
	public CharSequence getCustomeTitle() {
		
		// The result is also kept in the title field, which loadBankAccounts reuses as the title
		// of its empty-list alert.
		if(bankToStock){
			if(accountType == 4){
				title = "   银行转期权";
			}else{
				title = getResources().getString(R.string.st_banktostock);
			}
		}else{
			if(accountType == 4){
				title = "   期权转银行";
			}else{
				title = getResources().getString(R.string.st_stocktobank);
			}
		}
		return title;
	}
	
	@Override
	public void onWellebexCreate(Bundle bundle) {
		Intent intent = this.getIntent();
		// Appending "" turns a missing extra into the text "null", which matches neither id pair
		// below, so the direction stays stock to bank.
		nextActivityId = intent.getStringExtra("next_activity_id")+ "";
		if(nextActivityId.equals("1-21-7-2") || nextActivityId.equals("1-21-6-1")){
			bankToStock = true;
		}else if(nextActivityId.equals("1-21-7-3") || nextActivityId.equals("1-21-6-2")){
			bankToStock = false;
		}
		
		String tmp_fromActivity = intent.getStringExtra("fromActivity");
		this.fromActivity = tmp_fromActivity;
		
		setContentView(R.layout.trade_bank_activity);
		
		// Default used when there is no current session.
		accountType = 1;
		if(WinnerApplication.getInstance().getConnectionManager().getCurrentSession() != null){
			accountType = WinnerApplication.getInstance().getConnectionManager().getCurrentSession().getUser().getAccountType();
		}
		
		moneyTypeSpinner = (Spinner) findViewById(R.id.moneytypespinner);
		bankPwdEdit = (EditText) findViewById(R.id.bankpwd);
		securitiesPwdEdit = (EditText) findViewById(R.id.securitiespwd);
		bankPwdRow = (LinearLayout) findViewById(R.id.bankpwdRow);
		securitiesPwdRow = (LinearLayout) findViewById(R.id.securitiespwdRow);
		balanceEdit = (EditText) findViewById(R.id.balance);
		moneyTypeRow = (LinearLayout)findViewById(R.id.moneyTypeRow);
		bankTypeSpinner = (Spinner) findViewById(R.id.bankTypeSpinner);
		// Hidden until updatePasswordRows decides which password rows the selected bank needs.
		bankPwdRow.setVisibility(View.GONE);
		bankTypeSpinner.setOnItemSelectedListener(new BankSecuritiesItemSelectedListener(this));
		
		submitButton = (Button) findViewById(R.id.submit_ok_button);
		submitButton.setOnClickListener(new BankSecuritiesClickListener(this));
		
		 // Runs after the spinner is bound, because it may set the spinner's adapter right away.
		 loadBankAccounts();
		
		
		ScrollView sv=(ScrollView)findViewById(R.id.sv);
		softKeyBoard = new MySoftKeyBoard(this, 0);
		softKeyBoard.setContainer(sv);
		
		softKeyBoard.bindEditText(bankPwdEdit);
		softKeyBoard.bindEditText(securitiesPwdEdit);
		softKeyBoard.bindEditText(balanceEdit);
		
		
	}
	
	// 根据来源界面决定查询类型，未指定来源时为2
	private int getQueryType(){
		// Worked cases: null gives 2, "1-21-6-1" gives 1, "1-21-7-2" gives 2, and any other id
		// gives 0, in which case loadBankAccounts sends neither query.
		if(fromActivity == null){
			return 2;
		}else{
			int type = 0;
			if(fromActivity.equals("1-21-6-2") || fromActivity.equals("1-21-6-1")){
				type = 1;
			}else if(fromActivity.equals("1-21-7-3") || fromActivity.equals("1-21-7-2")){
				type = 2;
			}
			
			return type;
		}
		
	}
	
	 final void loadBankAccounts(){
		stockAccounts = getWinnerApplication().getConnectionManager().getCurrentSession().getBankAccounts(getQueryType());
		// Null means the accounts are not cached yet, while an empty array means there are none
		// for this type.
		if(stockAccounts == null){
			// The progress dialog covers the asynchronous query, and the reply is handled through
			// queryCallback.
			showProgressDialog();
			if(getQueryType() == 1){
				TradeRequests.queryBankAccountsByType(accountType, queryCallback);
			}else if(getQueryType() == 2){
				TradeRequests.queryBankAccounts(queryCallback);
			}
		}else{
			if(stockAccounts.length == 0){
				// An empty list shows an alert with only a close button instead of filling the
				// spinner.
				WaringDialogMessage = "您没有银证转账相关银行！请确认";
		        new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton("关闭", new CloseDialogListener(this)).setTitle(title).setMessage(WaringDialogMessage).show();
			}else {
				// The names come from the same query type as stockAccounts, so each spinner
				// position matches an entry of stockAccounts.
				ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item,
						getWinnerApplication().getConnectionManager().getCurrentSession().getBankNames(getQueryType()));
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				bankTypeSpinner.setAdapter(adapter);
			}
		}
	}
	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return new PositiveButtonListener(this);
	}
	
	/**
	 * Empties both password fields and the amount field, whether or not their rows are visible.
	 */
	public final void clearInputs(){
		bankPwdEdit.setText("");
		securitiesPwdEdit.setText("");
		balanceEdit.setText("");
	}

	// 按所选银行要求的密码类型显示银行密码行和证券密码行
	final void updatePasswordRows(){
		// Requires stockAccounts to be loaded and the selected position to lie inside it.
		RiskOption account = stockAccounts[bankTypeSpinner.getSelectedItemPosition()];
		int pwdType;
		if(bankToStock){
			pwdType = account.getBankToStockPwdType();
		}else{
			pwdType = account.getStockToBankPwdType();
		}
		// Password type 2 shows only the bank password, 1 only the securities password, 3 both and
		// 4 neither; any other value leaves the rows as they were.
		if(pwdType == 2){
			bankPwdRow.setVisibility(View.VISIBLE);
			securitiesPwdRow.setVisibility(View.GONE);
		}else if(pwdType == 1){
			bankPwdRow.setVisibility(View.GONE);
			securitiesPwdRow.setVisibility(View.VISIBLE);
		}else if(pwdType == 3){
			bankPwdRow.setVisibility(View.VISIBLE);
			securitiesPwdRow.setVisibility(View.VISIBLE);
		}else if(pwdType == 4){
			bankPwdRow.setVisibility(View.GONE);
			securitiesPwdRow.setVisibility(View.GONE);
		}
	}
}
