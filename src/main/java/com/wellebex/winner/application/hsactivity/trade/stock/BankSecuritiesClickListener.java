/*
 * Validates the bank-securities transfer form and sends one transfer request. The currency code
 * comes from activity.bankNames at the currency spinner position, and the RiskOption comes from
 * activity.stockAccounts at the bank spinner position. Which passwords are required depends on the
 * direction: bank-to-stock uses getBankPasswordType and the other direction uses
 * getSecuritiesPasswordType. In both, 2 means the bank password, 1 the fund password and 3 both.
 * After the amount is checked, accountType chooses the request class, the same password mapping
 * fills it, and it is sent with activity.queryCallback under a progress dialog before the inputs
 * are cleared.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.trade.request2.BankPasswordRequest;
import com.wellebex.trade.request5.BankSecuritiesTransferRequest;
import com.wellebex.trade.password.BankTransferRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.model.RiskOption;
import com.wellebex.winner.network.TradeRequests;

final class BankSecuritiesClickListener implements View.OnClickListener {
    final BankSecuritiesActivity activity;

    BankSecuritiesClickListener(final BankSecuritiesActivity pBankSecuritiesActivity) {
        this.activity = pBankSecuritiesActivity;
    }

    @Override
    public final void onClick(final View v) {
        final String bankPwd = this.activity.bankPwdEdit.getText().toString();
        final String fundPwd = this.activity.securitiesPwdEdit.getText().toString();
        // -1 means no bank is selected, which leads to the bank selection warning at the end.
        final int bankSelectPos = this.activity.bankTypeSpinner.getSelectedItemPosition();
        String moneyType = "";
        int moneySelectPos;
        // bankNames holds the getAccountNo values that BankSecuritiesItemSelectedListener put in,
        // one per currency spinner entry; when it is empty, moneyType stays an empty string.
        if (!(this.activity.bankNames == null || this.activity.bankNames.size() <= 0)) {
            moneySelectPos = this.activity.moneyTypeSpinner.getSelectedItemPosition();
            if (moneySelectPos == -1 && !(this.activity.bankNames == null || moneySelectPos <= this.activity.bankNames.size() - 1)) {
                this.activity.WaringDialogMessage = "币种选择错误！";
                this.activity.showDialog(AbstractTradeActivity.DIALOG_WARNING);
                return;
            }
            // The currency position can index bankNames because the listener fills the spinner and
            // bankNames together at matching positions.
            moneyType = this.activity.bankNames.get(moneySelectPos);
        }
        if (bankSelectPos != -1) {
            // Relies on the bank spinner listing options in the same order as stockAccounts.
            final RiskOption riskOption = this.activity.stockAccounts[bankSelectPos];
            // bankNo, stockAccount and bankAccount are read once here and reused by whichever
            // request type is built below.
            final String bankNo = riskOption.getBankNo();
            final String stockAccount = riskOption.getStockAccountNo();
            final String bankAccount = riskOption.getBankAccount();
            // bankToStock true reads getBankPasswordType and false reads
            // getSecuritiesPasswordType. A password type outside 1 to 3 requires no password here
            // and sets none on the request below.
            if (this.activity.bankToStock) {
                if (riskOption.getBankPasswordType() == 2) {
                    // trim makes a password made only of spaces count as empty.
                    if (bankPwd.trim().length() <= 0) {
                        // Missing passwords are reported with a toast on this screen, whereas the
                        // balance query screen uses an alert dialog.
                        this.activity.showToast("银行密码不能为空！");
                        return;
                    }
                } else if (riskOption.getBankPasswordType() == 1) {
                    if (fundPwd.trim().length() <= 0) {
                        this.activity.showToast("资金密码不能为空！");
                        return;
                    }
                } else if (riskOption.getBankPasswordType() == 3) {
                    // For type 3 the bank password is checked first, so with both fields empty
                    // only the bank message appears.
                    if (bankPwd.trim().length() <= 0) {
                        this.activity.showToast("银行密码不能为空！");
                        return;
                    }
                    if (fundPwd.trim().length() <= 0) {
                        this.activity.showToast("资金密码不能为空！");
                        return;
                    }
                }
            } else if (riskOption.getSecuritiesPasswordType() == 2) {
                if (bankPwd.trim().length() <= 0) {
                    this.activity.showToast("银行密码不能为空！");
                    return;
                }
            } else if (riskOption.getSecuritiesPasswordType() == 1) {
                if (fundPwd.trim().length() <= 0) {
                    this.activity.showToast("资金密码不能为空！");
                    return;
                }
            } else if (riskOption.getSecuritiesPasswordType() == 3) {
                if (bankPwd.trim().length() <= 0) {
                    this.activity.showToast("银行密码不能为空！");
                    return;
                } else if (fundPwd.trim().length() <= 0) {
                    this.activity.showToast("资金密码不能为空！");
                    return;
                }
            }
            // The amount text is only checked to see that it parses as a double. The unparsed text
            // is what setOccurBalance receives, so "100.50" is sent exactly as typed, while "" or
            // "abc" throws NumberFormatException and shows the amount prompt instead.
            final String balance = this.activity.balanceEdit.getText().toString();
            try {
                Double.parseDouble(balance);
            } catch (NumberFormatException e) {
                new AlertDialog.Builder(this.activity).setMessage("请输入金额").setNegativeButton("确定", null).show();
                return;
            }
            BankSecuritiesTransferRequest bankTransferRequest2;
            // accountType 1 or 4 uses BankSecuritiesTransferRequest; 4 differs only by also
            // setting business type 18.
            if (this.activity.accountType == 1 || this.activity.accountType == 4) {
                bankTransferRequest2 = new BankSecuritiesTransferRequest();
                // This mapping repeats the validation above, so only passwords that were checked
                // are set on the request.
                if (this.activity.bankToStock) {
                    if (riskOption.getBankPasswordType() == 2) {
                        bankTransferRequest2.setBankPassword(bankPwd);
                    } else if (riskOption.getBankPasswordType() == 1) {
                        bankTransferRequest2.setFundPassword(fundPwd);
                    } else if (riskOption.getBankPasswordType() == 3) {
                        bankTransferRequest2.setBankPassword(bankPwd);
                        bankTransferRequest2.setFundPassword(fundPwd);
                    }
                } else if (riskOption.getSecuritiesPasswordType() == 2) {
                    bankTransferRequest2.setBankPassword(bankPwd);
                } else if (riskOption.getSecuritiesPasswordType() == 1) {
                    bankTransferRequest2.setFundPassword(fundPwd);
                } else if (riskOption.getSecuritiesPasswordType() == 3) {
                    bankTransferRequest2.setBankPassword(bankPwd);
                    bankTransferRequest2.setFundPassword(fundPwd);
                }
                // moneyType is empty when the chosen bank had no currency entry, and it is sent
                // that way.
                bankTransferRequest2.setMoneyType(moneyType);
                bankTransferRequest2.setBankNo(bankNo);
                bankTransferRequest2.setOccurBalance(balance);
                // A null or empty stock account on the option falls back to the session's fund
                // account.
                if (stockAccount == null || "".equals(stockAccount)) {
                    bankTransferRequest2.setFundAccount(WinnerApplication2.getInstance().getTradeCenter().getCurrentSession().getFundAccount());
                } else {
                    bankTransferRequest2.setFundAccount(stockAccount);
                }
                bankTransferRequest2.setBankAccount(bankAccount);
                // The direction is "1" for bank to stock and "2" for the reverse.
                bankTransferRequest2.setTransferDirection(this.activity.bankToStock ? "1" : "2");
                if (this.activity.accountType == 4) {
                    bankTransferRequest2.setBusinessType(18);
                }
                this.activity.showProgressDialog();
                TradeRequests.sendBankSecuritiesTransferRequest(bankTransferRequest2, this.activity.queryCallback);
            }
            BankTransferRequest bankTransferRequest;
            // The three accountType checks are separate ifs, but a single accountType value can
            // match at most one of them, so a click sends at most one request.
            if (this.activity.accountType == 3) {
                bankTransferRequest = new BankTransferRequest();
                if (this.activity.bankToStock) {
                    if (riskOption.getBankPasswordType() == 2) {
                        bankTransferRequest.setBankPassword(bankPwd);
                    } else if (riskOption.getBankPasswordType() == 1) {
                        bankTransferRequest.setFundPassword(fundPwd);
                    } else if (riskOption.getBankPasswordType() == 3) {
                        bankTransferRequest.setBankPassword(bankPwd);
                        bankTransferRequest.setFundPassword(fundPwd);
                    }
                } else if (riskOption.getSecuritiesPasswordType() == 2) {
                    bankTransferRequest.setBankPassword(bankPwd);
                } else if (riskOption.getSecuritiesPasswordType() == 1) {
                    bankTransferRequest.setFundPassword(fundPwd);
                } else if (riskOption.getSecuritiesPasswordType() == 3) {
                    bankTransferRequest.setBankPassword(bankPwd);
                    bankTransferRequest.setFundPassword(fundPwd);
                }
                bankTransferRequest.setMoneyType(moneyType);
                bankTransferRequest.setBankNo(bankNo);
                bankTransferRequest.setOccurBalance(balance);
                // This request type takes the bank account through putString under the key
                // "bank_account" rather than through a setter.
                bankTransferRequest.putString("bank_account", riskOption.getBankAccount());
                if (stockAccount == null || "".equals(stockAccount)) {
                    bankTransferRequest.setFundAccount(WinnerApplication2.getInstance().getTradeCenter().getCurrentSession().getFundAccount());
                } else {
                    bankTransferRequest.setFundAccount(stockAccount);
                }
                bankTransferRequest.setTransferDirection(this.activity.bankToStock ? "1" : "2");
                this.activity.showProgressDialog();
                TradeRequests.sendBankPasswordRequest(bankTransferRequest, this.activity.queryCallback);
            }
            // accountType 2 builds a BankPasswordRequest and sends it with
            // sendBankTransferRequest, while type 3 above pairs BankTransferRequest with
            // sendBankPasswordRequest; keep these pairings when changing either branch.
            if (this.activity.accountType == 2) {
                BankPasswordRequest passwordRequest = new BankPasswordRequest();
                if (this.activity.bankToStock) {
                    if (riskOption.getBankPasswordType() == 2) {
                        passwordRequest.setBankPassword(bankPwd);
                    } else if (riskOption.getBankPasswordType() == 1) {
                        passwordRequest.setFundPassword(fundPwd);
                    } else if (riskOption.getBankPasswordType() == 3) {
                        passwordRequest.setBankPassword(bankPwd);
                        passwordRequest.setFundPassword(fundPwd);
                    }
                } else if (riskOption.getSecuritiesPasswordType() == 2) {
                    passwordRequest.setBankPassword(bankPwd);
                } else if (riskOption.getSecuritiesPasswordType() == 1) {
                    passwordRequest.setFundPassword(fundPwd);
                } else if (riskOption.getSecuritiesPasswordType() == 3) {
                    passwordRequest.setBankPassword(bankPwd);
                    passwordRequest.setFundPassword(fundPwd);
                }
                passwordRequest.setMoneyType(moneyType);
                passwordRequest.setBankNo(bankNo);
                passwordRequest.setOccurBalance(balance);
                passwordRequest.putString("bank_account", riskOption.getBankAccount());
                if (stockAccount == null || "".equals(stockAccount)) {
                    passwordRequest.setFundAccount(WinnerApplication2.getInstance().getTradeCenter().getCurrentSession().getFundAccount());
                } else {
                    passwordRequest.setFundAccount(stockAccount);
                }
                passwordRequest.setTransferDirection(this.activity.bankToStock ? "1" : "2");
                this.activity.showProgressDialog();
                TradeRequests.sendBankTransferRequest(passwordRequest, this.activity.queryCallback);
            }
            // Clearing runs for any accountType once validation passes, including values other
            // than 1 to 4, for which no request is sent.
            this.activity.clearInputs();
            return;
        }
        this.activity.WaringDialogMessage = "银行选择错误！";
        this.activity.showDialog(AbstractTradeActivity.DIALOG_WARNING);
    }
}
