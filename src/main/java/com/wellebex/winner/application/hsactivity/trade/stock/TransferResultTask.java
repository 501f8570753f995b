/*
 * Processes a server reply for the bank-securities transfer screen. The owning callback builds
 * this task with the received Message, and run dismisses the activity's progress dialog, then
 * dispatches on the activity's accountType together with the reply's function number. Account-list
 * replies (9601, 452) are read row by row into RiskOption entries, stored on both the activity's
 * stockAccounts and the trade manager's current account, and then shown through loadBankAccounts.
 * Transfer replies (500, 1011) show a success or failure dialog and clear the inputs on success. A
 * nonzero error number shows the server's error text instead, and an empty list shows a warning
 * whose close listener is given this task.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.os.Message;
import android.text.TextUtils;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.request2.BankPasswordRequest;
import com.wellebex.trade.request5.BankTransferRequest;
import com.wellebex.trade.password.BankInfoRequest;
import com.wellebex.trade.request5.BankAccountQueryRequest;
import com.wellebex.trade.request5.BankSecuritiesTransferRequest;
import com.wellebex.trade.response.Reply1011;
import com.wellebex.a.c.a.a.k.bank.FundBankAccountRequest;
import com.wellebex.winner.model.RiskOption;

import java.util.LinkedList;

/**
 * Runnable that holds only the two final fields set in the constructor; each run reads them plus
 * the owner's activity state.
 */
final class TransferResultTask implements Runnable {
	/**
	 * Callback whose activity field supplies the account type, title, shared result fields and the
	 * dialog context used throughout run.
	 */
	final BankSecuritiesCallback owner;
	/**
	 * Message carrying the reply in obj; only a ResponseMessage there is processed.
	 */
	final Message message;

	/**
	 * Only stores the callback and message; all work happens in run.
	 */
	TransferResultTask(BankSecuritiesCallback bankSecuritiesCallback, Message message) {
		owner = bankSecuritiesCallback;
		this.message = message;
	}

	/**
	 * Runs the whole reply dispatch; each call handles one message and either updates the account
	 * list, shows a result dialog, or does nothing.
	 */
	@Override
	public final void run() {
	    // If obj is null or not a ResponseMessage, nothing happens and the progress dialog is left
	    // as it was.
	    if (message.obj != null && (message.obj instanceof ResponseMessage)) {
	        // The progress dialog is dismissed before any branch, so even the early returns on a
	        // null body leave it closed.
	        owner.activity.dismissProgressDialog();
	        ResponseMessage response = (ResponseMessage) message.obj;
	        int code = response.getErrorNo();
	        // Only error number 0 reaches the function dispatch; every other value falls through
	        // to the error dialog after this block.
	        if (code == 0) {
	            // The function number and accountType pick one branch below, and branch order
	            // matters: accountType 3 with 9601 takes the first branch, while accountType 3
	            // with 452 skips the second, which accepts only types 1 and 4, and lands in the
	            // type-3 branch.
	            int n = response.getFunctionNo();
	            byte[] array = response.getBody();
	            String string;
	            // Function 9601: bank accounts list, main account placed first
	            if ((owner.activity.accountType == 1 || owner.activity.accountType == 4 || owner.activity.accountType == 3) && n == 9601) {
	                // A reply with no body ends the task without any dialog.
	                if (array == null) {
	                    return;
	                }
	                final FundBankAccountRequest fundBankAccountRequest = new FundBankAccountRequest(array);
	                final int rowCount = fundBankAccountRequest.getRowCount();
	                // Zero rows or a missing raw result set counts as having no bank; the warning
	                // text is kept in WaringDialogMessage and the close listener receives this
	                // task.
	                if (rowCount == 0 || fundBankAccountRequest.getRawResultSet() == null) {
	                	owner.activity.WaringDialogMessage = "您没有银证转账相关银行！请确认";
	                    new AlertDialog.Builder(owner.activity).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton("关闭", new FundBankEmptyCloseListener(this)).setTitle(owner.activity.title).setMessage(owner.activity.WaringDialogMessage).show();
	                }
	                else {
	                    // rewind resets the cursor so the first nextRow call lands on row one;
	                    // each loop pass advances one row before reading its columns.
	                    fundBankAccountRequest.rewind();
	                    final LinkedList<RiskOption> list = new LinkedList<RiskOption>();
	                    for (int i = 0; i < rowCount; ++i) {
	                        fundBankAccountRequest.nextRow();
	                        final RiskOption riskOption = new RiskOption();
	                        riskOption.setBankName(fundBankAccountRequest.getBankName());
	                        riskOption.setMoneyType(fundBankAccountRequest.getMoneyType());
	                        riskOption.setBankNo(fundBankAccountRequest.getBankNo());
	                        riskOption.setBankAccount(fundBankAccountRequest.getBankAccount());
	                        riskOption.setFundAccount(fundBankAccountRequest.getFundAccount());
	                        // The password requirement prefers bank_password_require and falls
	                        // back to showpassword when that is null, empty or whitespace only;
	                        // the other list branches apply the same rule.
	                        string = fundBankAccountRequest.getString("bank_password_require");
	                        if (string == null || string.trim().length() <= 0) {
	                            string = fundBankAccountRequest.getString("showpassword");
	                        }
	                        riskOption.setPasswordRequire(string);
	                        // Main-flag rows go to the front while the others keep arrival order:
	                        // rows A(0), B(1), C(0) yield B, A, C. With several flagged rows the
	                        // last one read ends up first, so A(1), B(1) yields B, A.
	                        if (fundBankAccountRequest.getMainFlag().equals("1")) {
	                            list.add(0, riskOption);
	                        }
	                        else {
	                            list.add(riskOption);
	                        }
	                    }
	                    // The list becomes an array that replaces stockAccounts and is stored
	                    // through setFundBankAccounts, whereas the other list branches call
	                    // setBankAccounts; loadBankAccounts runs only after both places hold the
	                    // array.
	                    owner.activity.stockAccounts = list.toArray(new RiskOption[0]);
	                    owner.activity.getWinnerApplication().getTradeManager().getCurrentAccount().setFundBankAccounts(owner.activity.stockAccounts);
	                    owner.activity.loadBankAccounts();
	                }
	            }
	            else if ((owner.activity.accountType == 1 || owner.activity.accountType == 4) && (n == 452 || n == 452)) {
	                if (array == null) {
	                    return;
	                }
	                // Same row mapping as the 9601 branch, but filled straight into an array in
	                // server order, without the main-flag reordering.
	                final BankAccountQueryRequest bankAccountQueryRequest = new BankAccountQueryRequest(array);
	                final int rowCount2 = bankAccountQueryRequest.getRowCount();
	                if (rowCount2 == 0 || bankAccountQueryRequest.getRawResultSet() == null) {
	                	owner.activity.WaringDialogMessage = "\u60A8\u6CA1\u6709\u94F6\u8BC1\u8F6C\u8D26\u76F8\u5173\u94F6\u884C\uFF01\u8BF7\u786E\u8BA4";
	                    new AlertDialog.Builder(owner.activity).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton("\u5173\u95ED", new BankAccountEmptyCloseListener(this)).setTitle(owner.activity.title).setMessage(owner.activity.WaringDialogMessage).show();
	                }
	                else {
	                    bankAccountQueryRequest.rewind();
	                    // stockAccounts is replaced by a new array sized to the row count, so no
	                    // entries from an earlier list remain.
	                    owner.activity.stockAccounts = new RiskOption[rowCount2];
	                    for (int j = 0; j < rowCount2; ++j) {
	                        bankAccountQueryRequest.nextRow();
	                        owner.activity.stockAccounts[j] = new RiskOption();
	                        owner.activity.stockAccounts[j].setBankName(bankAccountQueryRequest.getBankName());
	                        owner.activity.stockAccounts[j].setMoneyType(bankAccountQueryRequest.getMoneyType());
	                        owner.activity.stockAccounts[j].setBankNo(bankAccountQueryRequest.getBankNo());
	                        owner.activity.stockAccounts[j].setBankAccount(bankAccountQueryRequest.getBankAccount());
	                        owner.activity.stockAccounts[j].setFundAccount(bankAccountQueryRequest.getFundAccount());
	                        String showPassword = bankAccountQueryRequest.getBankPasswordRequire();
	                        if (showPassword == null || showPassword.trim().length() <= 0) {
	                            showPassword = bankAccountQueryRequest.getShowPassword();
	                        }
	                        owner.activity.stockAccounts[j].setPasswordRequire(showPassword);
	                    }
	                    owner.activity.getWinnerApplication().getTradeManager().getCurrentAccount().setBankAccounts(owner.activity.stockAccounts);
	                    owner.activity.loadBankAccounts();
	                }
	            }
	            else if ((owner.activity.accountType == 1 || owner.activity.accountType == 4) && n == 500) {
	                // Success is judged by the parsed reply's own error field equalling the string
	                // "0", separate from the response-level error number already checked.
	                final BankSecuritiesTransferRequest bankSecuritiesTransferRequest = new BankSecuritiesTransferRequest(array);
	                if (bankSecuritiesTransferRequest.getErrorNo().equals("0")) {
	                    new AlertDialog.Builder(owner.activity).setIcon(android.R.drawable.ic_menu_agenda).setNegativeButton("\u5173\u95ED", null).setTitle(owner.activity.title).setMessage("\u8F6C\u8D26\u59D4\u6258\u6210\u529F\uFF0C\u8BF7\u67E5\u8BE2\u6D41\u6C34\uFF01").show();
	                    // clearInputs runs only after a successful transfer, so a failed request
	                    // keeps the user's entries for another try.
	                    owner.activity.clearInputs();
	                }
	                else {
	                    // On failure the reply's name text is shown when present; otherwise a
	                    // fixed failure message is used.
	                    String errorMessage = bankSecuritiesTransferRequest.getName();
	                    if (TextUtils.isEmpty(errorMessage)) {
	                        errorMessage = "\u8F6C\u8D26\u59D4\u6258\u5931\u8D25\uFF01";
	                    }
	                    new AlertDialog.Builder(owner.activity).setIcon(android.R.drawable.ic_menu_agenda).setNegativeButton("\u5173\u95ED", null).setTitle(owner.activity.title).setMessage(errorMessage).show();
	                }
	            }
	            else if (owner.activity.accountType == 1 && n == 1011) {
	                // For account type 1, a 1011 reply always leads to the success dialog, titled
	                // with a fixed string rather than the activity title, and then clears the
	                // inputs.
	                new Reply1011(array);
	                new AlertDialog.Builder(owner.activity).setIcon(android.R.drawable.ic_menu_agenda).setNegativeButton("\u5173\u95ED", null).setTitle("\u94F6\u5546\u8F6C\u8D26").setMessage("\u8F6C\u8D26\u59D4\u6258\u6210\u529F\uFF0C\u8BF7\u67E5\u8BE2\u6D41\u6C34\uFF01").show();
	                owner.activity.clearInputs();
	            }
	            else if (owner.activity.accountType == 3 && n == 452) {
	                if (array == null) {
	                    return;
	                }
	                // Type-3 account list: same mapping as the others, but the fund account is
	                // read by the fund_account column name.
	                final BankTransferRequest bankTransferRequest = new BankTransferRequest(array);
	                final int rowCount3 = bankTransferRequest.getRowCount();
	                if (rowCount3 == 0 || bankTransferRequest.getRawResultSet() == null) {
	                	owner.activity.WaringDialogMessage = "\u60A8\u6CA1\u6709\u94F6\u8BC1\u8F6C\u8D26\u76F8\u5173\u94F6\u884C\uFF01\u8BF7\u786E\u8BA4";
	                    new AlertDialog.Builder(owner.activity).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton("\u5173\u95ED", new TransferBankEmptyCloseListener(this)).setTitle(owner.activity.title).setMessage(owner.activity.WaringDialogMessage).show();
	                }
	                else {
	                    bankTransferRequest.rewind();
	                    owner.activity.stockAccounts = new RiskOption[rowCount3];
	                    for (int k = 0; k < rowCount3; ++k) {
	                        bankTransferRequest.nextRow();
	                        owner.activity.stockAccounts[k] = new RiskOption();
	                        owner.activity.stockAccounts[k].setBankName(bankTransferRequest.getBankName());
	                        owner.activity.stockAccounts[k].setMoneyType(bankTransferRequest.getMoneyType());
	                        owner.activity.stockAccounts[k].setBankNo(bankTransferRequest.getBankNo());
	                        owner.activity.stockAccounts[k].setBankAccount(bankTransferRequest.getBankAccount());
	                        owner.activity.stockAccounts[k].setFundAccount(bankTransferRequest.getString("fund_account"));
	                        String str2 = bankTransferRequest.getBankPasswordRequire();
	                        if (str2 == null || str2.trim().length() <= 0) {
	                        	str2 = bankTransferRequest.getShowPassword();
	                        }
	                        owner.activity.stockAccounts[k].setPasswordRequire(str2);
	                    }
	                    owner.activity.getWinnerApplication().getTradeManager().getCurrentAccount().setBankAccounts(owner.activity.stockAccounts);
	                    owner.activity.loadBankAccounts();
	                }
	            }
	            else if (owner.activity.accountType == 3 && n == 500) {
	                // Type-3 transfer result checks getErrorNo3 against "0" and shows only fixed
	                // success or failure text.
	                final BankPasswordRequest bankPasswordRequest = new BankPasswordRequest(array);
	                if (bankPasswordRequest.getErrorNo3().equals("0")) {
	                    new AlertDialog.Builder(owner.activity).setIcon(android.R.drawable.ic_menu_agenda).setNegativeButton("\u5173\u95ED", null).setTitle(owner.activity.title).setMessage("\u8F6C\u8D26\u59D4\u6258\u6210\u529F\uFF0C\u8BF7\u67E5\u8BE2\u6D41\u6C34\uFF01").show();
	                    owner.activity.clearInputs();
	                }
	                else {
	                    new AlertDialog.Builder(owner.activity).setIcon(android.R.drawable.ic_menu_agenda).setNegativeButton("\u5173\u95ED", null).setTitle(owner.activity.title).setMessage("\u8F6C\u8D26\u59D4\u6258\u5931\u8D25\uFF01").show();
	                }
	            }
	            else if (owner.activity.accountType == 2 && n == 452) {
	                if (array == null) {
	                    return;
	                }
	                // Type-2 account list mirrors the type-3 branch, with the password fallback
	                // read by the showpassword column name.
	                final BankInfoRequest bankInfoRequest = new BankInfoRequest(array);
	                final int rowCount4 = bankInfoRequest.getRowCount();
	                if (rowCount4 == 0 || bankInfoRequest.getRawResultSet() == null) {
	                	owner.activity.WaringDialogMessage = "\u60A8\u6CA1\u6709\u94F6\u8BC1\u8F6C\u8D26\u76F8\u5173\u94F6\u884C\uFF01\u8BF7\u786E\u8BA4";
	                    new AlertDialog.Builder(owner.activity).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton("\u5173\u95ED", new BankInfoEmptyCloseListener(this)).setTitle(owner.activity.title).setMessage(owner.activity.WaringDialogMessage).show();
	                }
	                else {
	                    bankInfoRequest.rewind();
	                    owner.activity.stockAccounts = new RiskOption[rowCount4];
	                    for (int l = 0; l < rowCount4; ++l) {
	                        bankInfoRequest.nextRow();
	                        owner.activity.stockAccounts[l] = new RiskOption();
	                        owner.activity.stockAccounts[l].setBankName(bankInfoRequest.getBankName());
	                        owner.activity.stockAccounts[l].setMoneyType(bankInfoRequest.getMoneyType());
	                        owner.activity.stockAccounts[l].setBankNo(bankInfoRequest.getBankNo());
	                        owner.activity.stockAccounts[l].setBankAccount(bankInfoRequest.getBankAccount());
	                        owner.activity.stockAccounts[l].setFundAccount(bankInfoRequest.getString("fund_account"));
	                        String showpassword = bankInfoRequest.getBankPasswordRequire();
	                        if (showpassword == null || showpassword.trim().length() <= 0) {
	                        	showpassword = bankInfoRequest.getString("showpassword");
	                        }
	                        owner.activity.stockAccounts[l].setPasswordRequire(showpassword);
	                    }
	                    owner.activity.getWinnerApplication().getTradeManager().getCurrentAccount().setBankAccounts(owner.activity.stockAccounts);
	                    owner.activity.loadBankAccounts();
	                }
	            }
	            else {
	                // The last branch serves only account type 2 with function 1011; any other
	                // pairing, such as type 4 with 1011, is dropped without a dialog.
	                if (owner.activity.accountType != 2 || n != 1011) {
	                    return;
	                }
	                final com.wellebex.trade.password.BankTransferRequest bankTransferRequest2 = new com.wellebex.trade.password.BankTransferRequest(array);
	                // Success again means the parsed reply's error field equals "0", and the
	                // inputs are cleared only then.
	                if (bankTransferRequest2.getErrorNo7().equals("0")) {
	                    new AlertDialog.Builder(owner.activity).setIcon(android.R.drawable.ic_menu_agenda).setNegativeButton("\u5173\u95ED", null).setTitle(owner.activity.title).setMessage("\u8F6C\u8D26\u59D4\u6258\u6210\u529F\uFF0C\u8BF7\u67E5\u8BE2\u6D41\u6C34\uFF01").show();
	                    owner.activity.clearInputs();
	                }
	                else {
	                    new AlertDialog.Builder(owner.activity).setIcon(android.R.drawable.ic_menu_agenda).setNegativeButton("\u5173\u95ED", null).setTitle(owner.activity.title).setMessage("\u8F6C\u8D26\u59D4\u6258\u5931\u8D25\uFF01").show();
	                }
	            }
	            // This return keeps successful replies from reaching the error dialog below.
	            return;
	        }
	        // For a nonzero error number, the response's own error message is stored in
	        // WaringDialogMessage and shown, and closing the dialog goes through
	        // ErrorDialogCloseListener with this task.
	        owner.activity.WaringDialogMessage = response.getErrorMessage();
	        new AlertDialog.Builder(owner.activity).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton("\u5173\u95ED", new ErrorDialogCloseListener(this)).setTitle(owner.activity.title).setMessage(owner.activity.WaringDialogMessage).show();
	    }
	}
}
