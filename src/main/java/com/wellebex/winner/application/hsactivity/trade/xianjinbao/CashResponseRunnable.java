/*
 * Processes one trade server reply for the quick cash-taking screen; QuickTakeCashHandler creates
 * it with the received message. It dismisses the progress dialog, stops on error replies and null
 * bodies, then dispatches on the function id and writes the results into the activity's fields and
 * views. Some replies start the next step: a 7413 reply sends a stock account request, whose 7414
 * reply calls queryEnableCash. A 7470 reply fills the code spinner and sends a follow-up query,
 * and a 452 reply stores the bank accounts. Replies with other ids, or that fail their row checks,
 * are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.app.AlertDialog;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.wellebex.trade.request5.BankAccountQueryRequest;
import com.wellebex.trade.request5.ClientProfileRequest;
import com.wellebex.trade.request5.FundInfoRequest;
import com.wellebex.trade.request5.FundSellRequest;
import com.wellebex.a.c.a.a.k.trade.CurrLimitRequest;
import com.wellebex.a.c.a.a.k.trade.EntrustAmountRequest;
import com.wellebex.a.c.a.a.k.trade.FundInfoResponse;
import com.wellebex.a.c.a.a.k.trade.StockAccountRequest;
import com.wellebex.trade.request2.BankPasswordRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.model.RiskOption;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

final class CashResponseRunnable implements Runnable {
    final QuickTakeCashHandler outer;
    /**
     * Its obj must be a ResponseMessage, or the cast in run throws ClassCastException.
     */
    final Message message;

    CashResponseRunnable(QuickTakeCashHandler quickTakeCashHandler, Message message) {
        this.outer = quickTakeCashHandler;
        this.message = message;
    }

    @Override
    public final void run() {
        ResponseMessage responseMessage = (ResponseMessage) message.obj;
        // The dialog is dismissed before any check, so it also closes for error replies and null
        // bodies.
        outer.activity.dismissProgressDialog();
        // A non-zero error number ends handling with a short toast
        // showing the server's error text.
        if (responseMessage.getErrorNo() != 0) {
            Toast.makeText(outer.activity, responseMessage.getErrorInfo(), Toast.LENGTH_SHORT).show();
            return;
        }
        byte[] body = responseMessage.getBody();
        // A null body ends handling silently, with no message shown.
        if (body == null) {
            return;
        }
        int functionId = responseMessage.getFunctionId();
        if (functionId == 7413) {
            FundInfoResponse fundInfoResponse = new FundInfoResponse(body);
            // Exactly one row is needed; zero or several rows show the not-found message and send
            // nothing further.
            if (fundInfoResponse.getRowCount() == 1) {
                outer.activity.nameView.setText(fundInfoResponse.getFundName());
                outer.activity.fundCompany = fundInfoResponse.getFundCompany();
                StockAccountRequest stockAccountRequest = new StockAccountRequest();
                stockAccountRequest.setFundCompany(outer.activity.fundCompany);
                // Its reply is delivered to callbackHandler; the 7414 branch below reads the stock
                // and fund accounts from it.
                TradeRequests.sendRequestWithHandler(stockAccountRequest, outer.activity.callbackHandler);
                return;
            }
            StringUtils.showMessage("\u627e\u4e0d\u5230\u6b64\u4ea7\u54c1\u4ee3\u7801!");
            return;
        }
        if (functionId == 28497) {
            CurrLimitRequest currLimitRequest = new CurrLimitRequest(body);
            // With a row count other than one, enableTakeView keeps its old text.
            if (currLimitRequest.getRowCount() == 1) {
                outer.activity.enableTakeView.setText(currLimitRequest.getCurrLimited());
                return;
            }
        } else {
            if (functionId == 7488) {
                // The parsed reply is never read; only the amount input is cleared.
                new EntrustAmountRequest(body);
                outer.activity.amountInput.setText("");
                return;
            }
            if (functionId == 415) {
                ClientProfileRequest clientProfileRequest = new ClientProfileRequest(body);
                outer.activity.organProp = clientProfileRequest.getOrganProp();
                return;
            }
            if (functionId == 7472) {
                String enableSell = new FundSellRequest(body).getEnableSell();
                // An empty value or "0" becomes "0", so the view does not show a blank; any other
                // value, such as "1500.00", is shown as given.
                if ("".equals(enableSell) || "0".equals(enableSell)) {
                    enableSell = "0";
                }
                outer.activity.enableTakeView.setText(enableSell);
                return;
            }
            if (functionId == 7414) {
                StockAccountRequest stockAccountRequest = new StockAccountRequest(body);
                outer.activity.stockAccount = stockAccountRequest.getStockAccount();
                outer.activity.fundAccount = stockAccountRequest.getFundAccount();
                // the product and its company known: the amount that may be taken (7472)
                QuickTakeCashActivity.queryEnableCash(outer.activity);
                return;
            }
            if (functionId == 7470) {
                FundInfoRequest fundInfoRequest = new FundInfoRequest(body);
                // Only a single-row reply is used; otherwise nothing changes.
                if (fundInfoRequest.getRowCount() == 1) {
                    outer.activity.nameView.setText(fundInfoRequest.getFundName());
                    outer.activity.fundCompany = fundInfoRequest.getFundCompany();
                    // The same body is parsed again as FundInfoResponse so that its rows can be
                    // walked by index below.
                    outer.activity.fundInfo = new FundInfoResponse(body);
                    outer.activity.bankAdapter = new ArrayAdapter<>(outer.activity, android.R.layout.simple_spinner_item);
                    outer.activity.bankAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    // Each row's fund code is added in row order, and the row index is left on the
                    // last row.
                    for (int row = 0; row < outer.activity.fundInfo.getRowCount(); row++) {
                        outer.activity.fundInfo.setRowIndex(row);
                        outer.activity.bankAdapter.add(outer.activity.fundInfo.getFundCode());
                    }
                    // The adapter is attached to the code spinner on the UI thread by
                    // SetAdapterRunnable.
                    outer.activity.runOnUiThread(new SetAdapterRunnable(this));
                    // The follow-up query uses the fund code of the row the index was left on,
                    // which is the last row added.
                    TradeRequests.sendQueryWithParam(outer.activity.callbackHandler, outer.activity.fundInfo.getFundCode());
                    return;
                }
            } else if (functionId == 452) {
                BankAccountQueryRequest bankAccountQuery = new BankAccountQueryRequest(body);
                int rowCount = bankAccountQuery.getRowCount();
                // With zero rows or no result set, cashAccounts is left as it was and no follow-up
                // query is sent.
                if (rowCount != 0 && bankAccountQuery.getRawResultSet() != null) {
                    // The cursor is rewound so the nextRow calls below start at the first row,
                    // giving one RiskOption per row; for example, three rows fill indices 0 to 2.
                    bankAccountQuery.rewind();
                    outer.activity.cashAccounts = new RiskOption[rowCount];
                    for (int i = 0; i < rowCount; ++i) {
                        bankAccountQuery.nextRow();
                        outer.activity.cashAccounts[i] = new RiskOption();
                        outer.activity.cashAccounts[i].setBankName(bankAccountQuery.getBankName());
                        outer.activity.cashAccounts[i].setMoneyType(bankAccountQuery.getMoneyType());
                        outer.activity.cashAccounts[i].setBankNo(bankAccountQuery.getBankNo());
                        outer.activity.cashAccounts[i].setBankAccount(bankAccountQuery.getBankAccount());
                        outer.activity.cashAccounts[i].setFundAccount(bankAccountQuery.getFundAccount());
                        String password = bankAccountQuery.getBankPasswordRequire();
                        // fall back when no bank password requirement is given
                        if (password == null || password.trim().length() <= 0) {
                            password = bankAccountQuery.getShowPassword();
                        }
                        outer.activity.cashAccounts[i].setPassword(password);
                    }
                    // The new array replaces the holder's risk types before the activity's
                    // loadBankAccounts is called.
                    outer.activity.getWinnerApplication().getConnectionManager().getRiskOptionHolder().setRiskTypes(outer.activity.cashAccounts);
                    outer.activity.loadBankAccounts();
                    return;
                }
            } else if (functionId == 500) {
                String resultText;
                AlertDialog.Builder builder;
                // Only an error value equal to "0" picks the success text, and any other value
                // picks the failure text; the two dialogs share the icon and close button and
                // differ only in their message.
                if (new BankPasswordRequest(body).getErrorNo3().equals("0")) {
                    resultText = "\u8f6c\u8d26\u59d4\u6258\u6210\u529f\uff0c\u8bf7\u67e5\u8be2\u6d41\u6c34\uff01";
                    builder = new AlertDialog.Builder(outer.activity).setIcon(android.R.drawable.ic_menu_agenda).setNegativeButton("\u5173\u95ed", null);
                } else {
                    resultText = "\u8f6c\u8d26\u59d4\u6258\u5931\u8d25\uff01";
                    builder = new AlertDialog.Builder(outer.activity).setIcon(android.R.drawable.ic_menu_agenda).setNegativeButton("\u5173\u95ed", null);
                }
                builder.setTitle("\u63d0\u793a").setMessage(resultText).show();
                return;
            }
        }
    }
}
