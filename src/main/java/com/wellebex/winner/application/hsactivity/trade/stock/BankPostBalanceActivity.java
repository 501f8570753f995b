/*
 * Runs an Android screen that queries a bank account balance for the current trading session. On
 * creation it binds the password fields to an on-screen keyboard and fills the bank spinner
 * through loadBankList. If the session has no cached banks, a query is sent, and its reply comes
 * back through requestCallback, is parsed by handleResponse into the banks array, stored in the
 * session, and loadBankList runs again. A balance reply either shows the balance at once or keeps
 * entrustNo and sends a follow-up query, whose rows handleBalanceResponse matches against that
 * number. bizType, banks, entrustNo and canRetry are the state these steps share, and bizType
 * picks both the request codes and the parser for each reply.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.wellebex.trade.request2.FundTransferRequest;
import com.wellebex.trade.request5.BankTransferRequest;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.trade.request5.BankTransferRequest2;
import com.wellebex.trade.request5.BankAccountQueryRequest;
import com.wellebex.trade.password.BankAccountRequest;
import com.wellebex.trade.password.BankInfoRequest;
import com.wellebex.a.c.a.a.k.bank.FundBankAccountRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.RiskOption;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.DateFormatter;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.trades.R;

import java.util.LinkedList;
import java.util.List;

public class BankPostBalanceActivity extends TradeAbstractActivity
{
	Button submitButton;
	LinearLayout bankPwdRow;
	LinearLayout securitiesPwdRow;
	LinearLayout moneyTypeRow;
	Spinner moneyTypeSpinner;

	EditText bankPwd;
	EditText securitiesPwd;
	Spinner bankTypeSpinner;
	/**
	 * Entrust number taken from a balance reply; sendBalanceRequest sends it as serial_no, and
	 * handleBalanceResponse matches reply rows against it.
	 */
	String entrustNo;
	List<String> bankList = null;
	/**
	 * Indexed by the bank spinner's selected position in updatePasswordRows, so its order must
	 * match the names given to the spinner adapter.
	 */
	RiskOption[] banks;
	/**
	 * Intent extra that getQueryType maps to the kind of bank list to load.
	 */
	private String fromActivity=null;
	/**
	 * When true, the dialog shown for an empty follow-up reply offers a retry button; disableRetry
	 * is the only method here that clears it.
	 */
	boolean canRetry = true;
	/**
	 * Account type of the session user; it stays 1 when there is no session, and it selects the
	 * request codes and reply parsers.
	 */
	int bizType;
	/**
	 * A single callback passed to every request this class sends, so bank-list and balance replies
	 * arrive through the same handler.
	 */
	ResponseHandler requestCallback = new BankPostBalanceCallback(this);

	/**
	 * Turns off the retry option and returns false every time.
	 */
	static boolean disableRetry(BankPostBalanceActivity activity)
	{
		activity.canRetry = false;
		return false;
	}

	@Override
	public void onWellebexCreate(Bundle icicle)
	{
		setContentView(R.layout.trade_bank_activity);
		// Default used when no session exists, so the case-1 request codes and parsers apply.
		bizType = 1;
		fromActivity=getIntent().getStringExtra("fromActivity");
		if (WinnerApplication2.getInstance().getConnectionManager().getCurrentSession() != null)
		{
			bizType = WinnerApplication2.getInstance().getConnectionManager().getCurrentSession().getUser().getAccountType();
		}
		moneyTypeSpinner = (Spinner) findViewById(R.id.moneytypespinner);
		bankPwd = (EditText) findViewById(R.id.bankpwd);
		securitiesPwd = (EditText) findViewById(R.id.securitiespwd);
		bankPwdRow = (LinearLayout) findViewById(R.id.bankpwdRow);
		securitiesPwdRow = (LinearLayout) findViewById(R.id.securitiespwdRow);
		// The balance and money type inputs are hidden because this screen only reads a balance.
		findViewById(R.id.balanceRow).setVisibility(View.GONE);
		bankTypeSpinner = (Spinner) findViewById(R.id.bankTypeSpinner);
		moneyTypeRow = (LinearLayout)findViewById(R.id.moneyTypeRow);
		moneyTypeRow.setVisibility(View.GONE);
		bankTypeSpinner.setOnItemSelectedListener(new BankPostBalanceItemSelectedListener(this));
		
		submitButton = (Button) findViewById(R.id.submit_ok_button);
		submitButton.setOnClickListener(new BankPostBalanceQueryClickListener(this));

		// Called after bankTypeSpinner has been found, because a cached bank list sets the spinner
		// adapter right away.
		loadBankList();
		ScrollView trackLayout = (ScrollView) findViewById(R.id.sv);
		// Both password fields use this keyboard, and the scroll view is its container.
		softKeyBoard = new MySoftKeyBoard(this, 0);
		softKeyBoard.setContainer(trackLayout);
		softKeyBoard.bindEditText(bankPwd);
		softKeyBoard.bindEditText(securitiesPwd);
	}

	@Override
	public CharSequence getCustomeTitle()
	{
		return getResources().getString(R.string.st_bankbalance);
	}

	final void loadBankList()
	{
		// A null result means no list is cached for this query type yet; an empty array means one
		// was loaded and holds no banks.
		banks = getWinnerApplication().getConnectionManager().getCurrentSession().getBanks(getQueryType());
		if (null == banks)
		{
			showProgressDialog();
			// Query type 1 sends the typed query with bizType, and type 2 sends the bank account
			// query.
			if (getQueryType() == 1)
			{
				TradeRequests.sendTypedQuery(bizType, requestCallback);
			}
			else if (getQueryType() == 2)
			{
				TradeRequests.queryBankAccounts(requestCallback);
			}
		}
		else
		{
			// With no banks there is nothing to choose, so a warning dialog is shown and the
			// spinner stays empty.
			if (banks.length == 0)
			{

				WaringDialogMessage = "您没有转账相关银行！请确认";
				new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton("关闭",
						new NoBankCloseClickListener(this)).setTitle("查询余额").setMessage(WaringDialogMessage).show();
					
				return;
			}
			//银行适配器
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,getWinnerApplication().
					getConnectionManager().getCurrentSession().getBankNames(getQueryType()));
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			bankTypeSpinner.setAdapter(adapter);
		}
	}

	/**
	 * Maps fromActivity to a query type, for example "1-21-6-4" gives 1, "1-21-7-8" gives 2, any
	 * other non-null value gives 0, and null gives 2.
	 */
	final int getQueryType()
	{
		int queryType = 0;
		if(fromActivity != null){
			if(fromActivity.equals("1-21-6-4"))
				queryType=1;
			else if(fromActivity.equals("1-21-7-8"))
				queryType=2;
		}
		else
			queryType=2;
		return queryType;
	}

	/**
	 * Scans the follow-up reply for the row whose entrust_no equals entrustNo. A status of "2"
	 * shows occur_balance; any other status, or no matching row, shows the entrust number and
	 * points the user to the transfer record screen. A null body shows nothing.
	 */
	private void handleBalanceResponse(byte[] respBody)
	{
		if (null == respBody)
		{
			return;
		}
		MultiRecordResponse response = new MultiRecordResponse(respBody);
		int rowcount = response.getRowCount();
		if(rowcount > 0 && response.getRawResultSet() != null)
		{
			boolean idfound = false;
			String message;
			// Rewinds so that the first nextRow call reads the first row.
			response.rewind();
			for (int i = 0; i < rowcount; i++)
			{
				response.nextRow();
				String entrust_no = response.getString("entrust_no");
				String entrust_status = response.getString("entrust_status");
				// Every matching row opens its own dialog, so two rows with the same number give
				// two dialogs.
				if (entrust_no.equals(entrustNo))
				{
					idfound = true;
					if ("2".equals(entrust_status))
					{
						String balance = response.getString("occur_balance");
						showBalance(balance);
					}
					else
					{
						message = "委托成功, 请到转账流水界面查询, 委托编号:" + entrustNo;
						new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton("关闭",
								null).setTitle("余额查询").setMessage(message).show();
					}
				}
			}
			// Once a matching row has opened its dialog, the generic message below is skipped.
			if(idfound){
				return;
			}
			message = "委托成功, 请到转账流水界面查询, 委托编号:" + entrustNo;
			(canRetry ? new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton("关闭",
					null).setTitle("余额查询") : new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton("关闭",
					null).setTitle("余额查询")).setMessage(message).show();


		} else {
			// Reached when the reply has no rows; only this branch adds the retry button, and only
			// while canRetry is true.
			String message = "委托成功, 请到转账流水界面查询, 委托编号:" + entrustNo;
			(canRetry ? new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton("关闭",
					null).setPositiveButton("重试", new BankPostBalanceDialogClickListener(this)).setTitle("余额查询") : new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton("关闭",
					null).setTitle("余额查询")).setMessage(message).show();
		}
	}

	private void showBalance(String balance)
	{
		String message = "银行余额为：" + balance;
		new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_menu_agenda).setNegativeButton("关闭", null).setTitle(
				"余额查询").setMessage(message).show();
	}

	/**
	 * Builds the follow-up query for entrustNo. The second number in each case matches the
	 * function id that handleResponse routes to handleBalanceResponse for that bizType: 501 for
	 * types 1, 3 and 4, and 1012 for type 2. Any other bizType sends nothing.
	 */
	final void sendBalanceRequest(String entrust_no)
	{
		MultiRecordResponse response = null;
		switch (bizType)
		{
			case 1:
				response = new MultiRecordResponse(103, 501);
				break;
			case 2:
				response = new MultiRecordResponse(111, 1012);
				break;
			case 3:
				response = new MultiRecordResponse(112, 501);
				break;
			case 4:
				response = new MultiRecordResponse(18, 501);
				break;
			default:
				break;
		}
		if (response != null)
		{
			// Start and end dates are both today, so only today's records are searched.
			response.putString("start_date", DateFormatter.formatDate(System.currentTimeMillis()));
			response.putString("end_date", DateFormatter.formatDate(System.currentTimeMillis()));
			response.putString("serial_no", entrust_no);
			TradeRequests.sendRequest(response, requestCallback, true);
		}
	}

	// shows the password inputs required by the selected bank
	static void updatePasswordRows(BankPostBalanceActivity activity)
	{
		// The selected spinner position indexes banks directly. Password type 2 shows only the
		// bank password, 1 only the securities password, 3 both and 4 neither; any other value
		// leaves the rows as they were.
		RiskOption bank = activity.banks[activity.bankTypeSpinner.getSelectedItemPosition()];
		if (bank.getPasswordType() == 2)
		{
			activity.bankPwdRow.setVisibility(View.VISIBLE);
			activity.securitiesPwdRow.setVisibility(View.GONE);
		}
		else if (bank.getPasswordType() == 1)
		{
			activity.bankPwdRow.setVisibility(View.GONE);
			activity.securitiesPwdRow.setVisibility(View.VISIBLE);
		}
		else if (bank.getPasswordType() == 3)
		{
			activity.bankPwdRow.setVisibility(View.VISIBLE);
			activity.securitiesPwdRow.setVisibility(View.VISIBLE);
		}
		else if (bank.getPasswordType() == 4)
		{
			activity.bankPwdRow.setVisibility(View.GONE);
			activity.securitiesPwdRow.setVisibility(View.GONE);
		}
	}

	/**
	 * Empties both password fields.
	 */
	static void clearPasswords(BankPostBalanceActivity activity)
	{
		activity.bankPwd.setText("");
		activity.securitiesPwd.setText("");
	}

	// dispatches a response by business type and function id
	static void handleResponse(BankPostBalanceActivity activity, int functionId, byte[] body)
	{
		switch (activity.bizType)
		{
			case 1:
			case 4:
				if (functionId == 9601)
				{
					if (body == null)
					{
						return;
					}
					// Builds a list in which the row with main flag "1" goes to the front; rows
					// A(0), B(1), C(0) become B, A, C.
					FundBankAccountRequest packet = new FundBankAccountRequest(body);
					int rowCount = packet.getRowCount();
					if (rowCount != 0 && packet.getRawResultSet() != null)
					{
						packet.rewind();
						LinkedList<RiskOption> list = new LinkedList<RiskOption>();
						for (int i = 0; i < rowCount; i++)
						{
							packet.nextRow();
							RiskOption bank = new RiskOption();
							bank.setBankNo(packet.getBankNo());
							bank.setBankName(packet.getBankName());
							bank.setMoneyType(packet.getMoneyType());
							bank.setBankAccount(packet.getBankAccount());
							bank.setFundAccount(packet.getFundAccount());
							// A blank bank_password_require value falls back to the showpassword
							// field.
							String passwordRequire = packet.getString("bank_password_require");
							if (passwordRequire == null || passwordRequire.trim().length() <= 0)
							{
								passwordRequire = packet.getString("showpassword");
							}
							bank.setPasswordRequire(passwordRequire);
							// the main bank is listed first
							if (packet.getMainFlag().equals("1"))
							{
								list.add(0, bank);
							}
							else
							{
								list.add(bank);
							}
						}
						// These banks are saved as the session's transfer banks and not through
						// setBanks.
						activity.banks = list.toArray(new RiskOption[0]);
						activity.getWinnerApplication().getConnectionManager().getCurrentSession().setTransferBanks(activity.banks);
						activity.loadBankList();
						return;
					}
					// No rows, or no result set, means the user has no bank for transfers, so a
					// dialog is shown whose close listener handles leaving the screen.
					activity.WaringDialogMessage = "您没有银证转账相关银行！请确认";
					new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton("关闭",
							new NoTransferBankCloseListener(activity)).setTitle("银证转账").setMessage(activity.WaringDialogMessage).show();
					return;
				}
				if (functionId == 452)
				{
					if (body == null)
					{
						return;
					}
					BankAccountQueryRequest packet = new BankAccountQueryRequest(body);
					int rowCount = packet.getRowCount();
					// The bank account reply keeps the row order of the reply and fills banks by
					// index.
					packet.rewind();
					if (packet.getRawResultSet() != null && rowCount != 0)
					{
						activity.banks = new RiskOption[rowCount];
						for (int i = 0; i < rowCount; i++)
						{
							packet.nextRow();
							activity.banks[i] = new RiskOption();
							activity.banks[i].setBankNo(packet.getBankNo());
							activity.banks[i].setBankName(packet.getBankName());
							activity.banks[i].setMoneyType(packet.getMoneyType());
							activity.banks[i].setBankAccount(packet.getBankAccount());
							activity.banks[i].setFundAccount(packet.getFundAccount());
							String passwordRequire = packet.getBankPasswordRequire();
							if (passwordRequire == null || passwordRequire.trim().length() <= 0)
							{
								passwordRequire = packet.getShowPassword();
							}
							activity.banks[i].setPasswordRequire(passwordRequire);
						}
						activity.getWinnerApplication().getConnectionManager().getCurrentSession().setBanks(activity.banks);
						activity.loadBankList();
						return;
					}
					activity.WaringDialogMessage = "您没有转账相关银行！请确认";
					new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton("关闭",
							new NoStockBankCloseListener(activity)).setTitle("银行余额").setMessage(activity.WaringDialogMessage).show();
					return;
				}
				if (functionId == 502)
				{
					if (body == null)
					{
						return;
					}
					// On error number "0" the first row is read. A balance that is not blank and
					// not "0" is shown at once. Otherwise a non-blank entrust_no starts the
					// follow-up query: occur_balance "0" with entrust_no "123" calls
					// sendBalanceRequest("123").
					FundTransferRequest packet = new FundTransferRequest(body);
					if (packet.getRowCount() > 0 && packet.getRawResultSet() != null)
					{
						if (packet.getErrorNo().equals("0"))
						{
							packet.rewind();
							packet.nextRow();
							String balance = packet.getString("occur_balance");
							if (balance != null && balance.trim().length() > 0 && !balance.equals("0"))
							{
								activity.showBalance(balance);
								return;
							}
							activity.entrustNo = packet.getString("entrust_no");
							if (activity.entrustNo.trim().length() > 0)
							{
								activity.sendBalanceRequest(activity.entrustNo);
								return;
							}
							showBalanceError(activity, "获取银行余额失败!");
							return;
						}
						// A non-zero error number shows the server's error text.
						showBalanceError(activity, packet.getErrorInfo());
						return;
					}
					showBalanceError(activity, "获取银行余额失败!");
					return;
				}
				// Function id 501 carries the follow-up rows for these account types.
				if (functionId == 501)
				{
					activity.handleBalanceResponse(body);
				}
				return;
			// Account type 2 parses bank lists with BankInfoRequest, reads fund_account by field
			// name and has no showpassword fallback.
			case 2:
				if (functionId == 452)
				{
					if (body == null)
					{
						return;
					}
					BankInfoRequest packet = new BankInfoRequest(body);
					int rowCount = packet.getRowCount();
					packet.rewind();
					if (packet.getRawResultSet() != null && rowCount != 0)
					{
						activity.banks = new RiskOption[rowCount];
						for (int i = 0; i < rowCount; i++)
						{
							packet.nextRow();
							activity.banks[i] = new RiskOption();
							activity.banks[i].setBankNo(packet.getBankNo());
							activity.banks[i].setBankName(packet.getBankName());
							activity.banks[i].setMoneyType(packet.getMoneyType());
							activity.banks[i].setBankAccount(packet.getBankAccount());
							activity.banks[i].setFundAccount(packet.getString("fund_account"));
							String passwordRequire = packet.getBankPasswordRequire();
							activity.banks[i].setPasswordRequire(passwordRequire);
						}
						activity.getWinnerApplication().getConnectionManager().getCurrentSession().setBanks(activity.banks);
						activity.loadBankList();
						return;
					}
					activity.WaringDialogMessage = "您没有转账相关银行！请确认";
					new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton("关闭",
							new NoFuturesBankCloseListener(activity)).setTitle("查询余额").setMessage(activity.WaringDialogMessage).show();
					return;
				}
				// Unlike the 502 reply for types 1 and 4, any non-blank balance is shown here,
				// including "0".
				if (functionId == 1013)
				{
					if (body == null)
					{
						return;
					}
					BankAccountRequest packet = new BankAccountRequest(body);
					if (packet.getRowCount() > 0 && packet.getRawResultSet() != null)
					{
						if (packet.getErrorNo().equals("0"))
						{
							packet.rewind();
							packet.nextRow();
							String balance = packet.getString("occur_balance");
							if (balance != null && balance.trim().length() > 0)
							{
								activity.showBalance(balance);
								return;
							}
							activity.entrustNo = packet.getString("entrust_no");
							if (activity.entrustNo.trim().length() > 0)
							{
								activity.sendBalanceRequest(activity.entrustNo);
								return;
							}
							showBalanceError(activity, "获取银行余额失败!");
							return;
						}
						// The server's error text is added after the generic failure message.
						showBalanceError(activity, "获取银行余额失败!" + packet.getErrorInfo());
						return;
					}
					showBalanceError(activity, "获取银行余额失败!");
					return;
				}
				// For account type 2 the follow-up rows arrive under 1012, the id
				// sendBalanceRequest uses for this type.
				if (functionId == 1012)
				{
					activity.handleBalanceResponse(body);
					return;
				}
				return;
			// Account type 3 parses bank lists with BankTransferRequest and then handles 502 and
			// 501 as types 1 and 4 do, except that a balance of "0" is shown here.
			case 3:
				if (functionId == 452)
				{
					if (body == null)
					{
						return;
					}
					BankTransferRequest packet = new BankTransferRequest(body);
					int rowCount = packet.getRowCount();
					packet.rewind();
					if (packet.getRawResultSet() != null && rowCount != 0)
					{
						activity.banks = new RiskOption[rowCount];
						for (int i = 0; i < rowCount; i++)
						{
							packet.nextRow();
							activity.banks[i] = new RiskOption();
							activity.banks[i].setBankNo(packet.getBankNo());
							activity.banks[i].setBankName(packet.getBankName());
							activity.banks[i].setMoneyType(packet.getMoneyType());
							activity.banks[i].setBankAccount(packet.getBankAccount());
							activity.banks[i].setFundAccount(packet.getString("fund_account"));
							String passwordRequire = packet.getBankPasswordRequire();
							if (passwordRequire == null || passwordRequire.trim().length() <= 0)
							{
								passwordRequire = packet.getShowPassword();
							}
							activity.banks[i].setPasswordRequire(passwordRequire);
						}
						activity.getWinnerApplication().getConnectionManager().getCurrentSession().setBanks(activity.banks);
						activity.loadBankList();
						return;
					}
					activity.WaringDialogMessage = "您没有转账相关银行！请确认";
					new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton("关闭",
							new NoMarginBankCloseListener(activity)).setTitle("银行余额").setMessage(activity.WaringDialogMessage).show();
					return;
				}
				if (functionId == 502)
				{
					if (body == null)
					{
						return;
					}
					FundTransferRequest packet = new FundTransferRequest(body);
					if (packet.getRowCount() > 0 && packet.getRawResultSet() != null)
					{
						if (packet.getErrorNo().equals("0"))
						{
							packet.rewind();
							packet.nextRow();
							String balance = packet.getString("occur_balance");
							if (balance != null && balance.trim().length() > 0)
							{
								activity.showBalance(balance);
								return;
							}
							activity.entrustNo = packet.getString("entrust_no");
							if (activity.entrustNo.trim().length() > 0)
							{
								activity.sendBalanceRequest(activity.entrustNo);
								return;
							}
							showBalanceError(activity, "获取银行余额失败!");
							return;
						}
						showBalanceError(activity, packet.getErrorInfo());
						return;
					}
					showBalanceError(activity, "获取银行余额失败!");
					return;
				}
				if (functionId == 501)
				{
					activity.handleBalanceResponse(body);
					return;
				}
				return;
			// Replies for any other account type are ignored.
			default:
				return;
		}
	}

	/**
	 * Shows a failure dialog with the given message and a close button.
	 */
	private static void showBalanceError(BankPostBalanceActivity activity, String message)
	{
		new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton("关闭",
				null).setTitle("余额查询").setMessage(message).show();
	}
}
