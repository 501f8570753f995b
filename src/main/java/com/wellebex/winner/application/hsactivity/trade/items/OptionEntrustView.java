/*
 * Builds the option order form: an underlying code, a contract code, a name, a covered check box,
 * a price-type spinner, price and amount fields, and a T report whose row selections go to an
 * OptionEntrustListener. Edits arrive in onTradeCodeChanged, which raises QUERY_CODE once the code
 * reaches six characters and QUERY_CONTRACT once the contract reaches eight; a shorter code wipes
 * the dependent fields. The finders expose the widgets to the base by EntrustField. Callers write
 * results back through setContractCode and setCoveredFlag. isValid requires all four inputs and,
 * for the first two price types, a numeric price.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class OptionEntrustView extends TradeEntrustMainView {

    private EditText codeEdit;
    private TextView nameView;
    private CheckBox coveredCheckBox;
    private Spinner propSpinner;
    private EditText priceEdit;
    private EditText amountEdit;

    /**
     * Table of option contracts. It also serves as the layout returned for EntrustField.treport.
     */
    private TradeTReportView tReportView;
    EditText contractEdit;

    public OptionEntrustView(Context context) {
        super(context);
    }

    public OptionEntrustView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    final protected int getLayoutId() {
        return R.layout.trade_option_entrust_view;
    }

    @Override
    final protected void init() {
        codeEdit = (EditText) findViewById(R.id.trade_code);
        tReportView = (TradeTReportView) findViewById(R.id.trade_treport);
        contractEdit = (EditText) findViewById(R.id.trade_contract);
        nameView = (TextView) findViewById(R.id.trade_name);
        coveredCheckBox = (CheckBox) findViewById(R.id.trade_covered);
        propSpinner = (Spinner) findViewById(R.id.trade_prop);
        priceEdit = (EditText) findViewById(R.id.trade_price);
        amountEdit = (EditText) findViewById(R.id.trade_amount);

        addWatchedEditText(codeEdit, 1);
        addWatchedEditText(contractEdit, 3);
        addWatchedEditText(priceEdit, 10);
        addEditText(amountEdit);

        // Row selections in the T report reach this view through an OptionEntrustListener built on
        // it.
        tReportView.setSelectCallback(new OptionEntrustListener(this));
    }

    @Override
    final public TextView findValueView(EntrustField key) {
        int res = 0;
        switch (key) {
            case code:
                res = R.id.trade_code_label;
                break;
            case contract:
                res = R.id.trade_contract_label;
                break;
            case name:
                res = R.id.trade_name_label;
                break;
            case prop:
                res = R.id.trade_prop_label;
                break;
            case price:
                res = R.id.trade_price_label;
                break;
            case amount:
                res = R.id.trade_amount_label;
                break;
            default:
                return null;
        }
        return (TextView) findViewById(res);
    }

    @Override
    final public TextView findTextView(EntrustField key) {
        switch (key) {
            case code:
                return codeEdit;
            case contract:
                return contractEdit;
            case name:
                return nameView;
            case price:
                return priceEdit;
            case amount:
                return amountEdit;
            default:
                return null;
        }
    }

    @Override
    final public Spinner findSpinner(EntrustField key) {
        // Only the price-type spinner exists here. Every other key returns null without consulting
        // the base.
        switch (key) {
            case prop:
                return propSpinner;
            default:
                return null;
        }
    }

    @Override
    final public CheckBox findCheckBox(EntrustField key) {
        if (key == EntrustField.covered) {
            return coveredCheckBox;
        }
        return super.findCheckBox(key);
    }

    @Override
    final public LinearLayout findLayout(EntrustField key) {
        // tReportView is returned as a LinearLayout, so it can stand as the layout for treport.
        if (key == EntrustField.treport) {
            return tReportView;
        }
        return super.findLayout(key);
    }

    /**
     * Holds the last code that triggered a lookup, so a repeated callback with the same text does
     * not send QUERY_CODE again. It is emptied whenever the code drops below six characters, so
     * retyping the same code queries again.
     */
    private String lastCode = "";

    @Override
    final protected void onTradeCodeChanged(EditText editText, CharSequence s) {
        int id = editText.getId();
        if (id == R.id.trade_code) {
            // Example: typing 600000 sends QUERY_CODE once, and a later callback with the same
            // text is ignored. Deleting one character clears lastCode, the contract, price,
            // amount, name, check box, spinner and the report tabs.
            if (s.length() >= 6) {
                if (!lastCode.equals(s.toString())) {
                    notifyEvent(EntrustAction.QUERY_CODE);
                }
                lastCode = s.toString();
            } else {
                lastCode = "";
                contractEdit.setText("");
                amountEdit.setText("");
                priceEdit.setText("");
                nameView.setText("");
                coveredCheckBox.setChecked(false);
                propSpinner.setSelection(0);
                tReportView.resetTabs();
            }
        } else if (id == R.id.trade_contract) {
            // Contract edits query on every change at eight or more characters, with no duplicate
            // guard like the one used for the code.
            if (s.length() >= 8) {
                notifyEvent(EntrustAction.QUERY_CONTRACT);
            }
        }
    }

    @Override
    final protected void onCodeCleared() {
        // Clears the dependent fields but leaves the contract text and report tabs, which the
        // short-code branch above also clears.
        nameView.setText("");
        coveredCheckBox.setChecked(false);
        propSpinner.setSelection(0);
        priceEdit.setText("");
        amountEdit.setText("");
    }

    @Override
    final public void onReset() {

        codeEdit.setText("");
        nameView.setText("");
        coveredCheckBox.setChecked(false);
        propSpinner.setSelection(0);
        priceEdit.setText("");
        amountEdit.setText("");
    }

    @Override
    final public boolean isValid() {
        String msg = "";
        // Empty checks run in the order code, contract, price, amount, and only the first failure
        // is reported.
        if (TextUtils.isEmpty(getText(EntrustField.code))) {
            msg = "标的证券不能为空.";
        } else if (TextUtils.isEmpty(getText(EntrustField.contract))) {
            msg = "合约代码不能为空.";
        } else if (TextUtils.isEmpty(getText(EntrustField.price))) {
            msg = "委托价格不能为空.";
        } else if (TextUtils.isEmpty(getText(EntrustField.amount))) {
            msg = "委托数量不能为空.";
        } else {
            // The price must parse as a float only when the price-type spinner is at position 0 or
            // 1. At position 2 or later, non-numeric text passes on to the base; for example,
            // "abc" at position 1 shows the format message, while at position 3 it continues.
            try {
                Float.valueOf(priceEdit.getText().toString());
            } catch (Exception e) {
                if (propSpinner.getSelectedItemPosition() < 2) {
                    msg = "输入的价格格式不正确！";
                    StringUtils.showMessage(msg);
                    return false;
                }
            }
            return super.isValid();
        }

        StringUtils.showMessage(msg);
        return false;
    }

    /**
     * Forwards the listener to the T report so the caller learns of row selections.
     */
    public final void setTReportListener(ReportSelectListener reportSelectListener) {
        tReportView.setReportSelectListener(reportSelectListener);
    }

    public final void setContractCode(String contract) {
        // A null or empty contract leaves the current contract text unchanged.
        if (contract != null && !contract.equals("")) {
            contractEdit.setText(contract);
        }
    }

    public final void setCoveredFlag(String covered_flag) {
        // The box is checked only when the flag is exactly "2"; any other string unchecks it.
        coveredCheckBox.setChecked(covered_flag.equals("2"));
    }


}
