/*
 * Builds the option exercise form: an underlying code, a contract spinner, a name, available
 * funds, available buy amount and an amount to exercise. The contract spinner starts with an empty
 * ArrayAdapter and gets a fresh empty one whenever the code falls below six characters, so it only
 * holds entries supplied after a QUERY_CODE. notifyViewInit also raises QUERY_AVAILABLE_FUNDS, so
 * funds are requested as soon as the view starts. isValid checks code, contract and amount, then
 * applies AmountValidator without calling the base validation.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.tools.AmountValidator;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class OptionExerciseView extends TradeEntrustMainView {

    private EditText codeEdit;
    private Spinner contractSpinner;
    private TextView nameView;
    private TextView availableFundsView;
    private TextView availableBuyAmountView;
    private EditText amountEdit;

    public OptionExerciseView(Context context) {
        super(context);
    }

    public OptionExerciseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    final protected int getLayoutId() {
        return R.layout.trade_option_exercise_view;
    }

    @Override
    final protected void init() {
        codeEdit = (EditText) findViewById(R.id.trade_code);
        contractSpinner = (Spinner) findViewById(R.id.trade_contract);
        nameView = (TextView) findViewById(R.id.trade_name);
        availableFundsView = (TextView) findViewById(R.id.trade_available_funds);
        availableBuyAmountView = (TextView) findViewById(R.id.trade_available_buy_amount);
        amountEdit = (EditText) findViewById(R.id.trade_amount);

        // The empty adapter lets the spinner exist before any contracts are known. Its selected
        // item is then null, a case isValid checks.
        contractSpinner.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item));

        addWatchedEditText(codeEdit, 3);
        addWatchedEditText(amountEdit, 4);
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
            case available_funds:
                res = R.id.trade_available_funds_label;
                break;
            case available_buy_amount:
                res = R.id.trade_available_buy_amount_label;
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
            case name:
                return nameView;
            case available_funds:
                return availableFundsView;
            case available_buy_amount:
                return availableBuyAmountView;
            case amount:
                return amountEdit;
            default:
                return null;
        }
    }

    @Override
    final public Spinner findSpinner(EntrustField key) {
        if (EntrustField.contract == key) {
            return contractSpinner;
        }
        return super.findSpinner(key);
    }

    @Override
    final protected void onTradeCodeChanged(EditText editText, CharSequence s) {
        int id = editText.getId();
        if (id == R.id.trade_code) {
            // Reads the code field itself rather than s. Every change at six or more characters
            // sends QUERY_CODE again, since nothing remembers the last code.
            if (codeEdit.getText().toString().length() >= 6) {
                notifyEvent(EntrustAction.QUERY_CODE);
            } else {
                // Below six characters the contract list is dropped by installing a new empty
                // adapter, and name, buy amount and amount are cleared. Available funds stay.
                contractSpinner.setAdapter(new ArrayAdapter<String>(getContext(),
                        android.R.layout.simple_spinner_item));
                nameView.setText("");
                availableBuyAmountView.setText("");
                amountEdit.setText("");
            }
        }
    }

    @Override
    final protected void onCodeCleared() {
        nameView.setText("");
        availableBuyAmountView.setText("");
        amountEdit.setText("");
    }

    @Override
    final protected void notifyViewInit() {
        // Base initialisation runs first, then the funds query.
        super.notifyViewInit();
        notifyEvent(EntrustAction.QUERY_AVAILABLE_FUNDS);
    }

    @Override
    final public void onReset() {

        codeEdit.setText("");
        contractSpinner.setSelection(0);
        nameView.setText("");
        availableBuyAmountView.setText("");
        amountEdit.setText("");
    }

    @Override
    final public boolean isValid() {
        String msg = "";
        // The contract is rejected both when nothing is selected, as with an empty list, and when
        // the selected entry's text is empty; both cases give the same message.
        if (TextUtils.isEmpty(getText(EntrustField.code))) {
            msg = "标的证券不能为空.";
        } else if (findSpinner(EntrustField.contract).getSelectedItem() == null) {
            msg = "合约代码不能为空.";
        } else if (TextUtils.isEmpty(findSpinner(EntrustField.contract).getSelectedItem().toString())) {
            msg = "合约代码不能为空.";
        } else if (TextUtils.isEmpty(getText(EntrustField.amount))) {
            msg = "行权数量不能为空.";
        } else {
            // A non-zero result from AmountValidator is passed to showMessage and blocks the
            // order. Zero accepts the form and returns true without calling super.isValid.
            int e = AmountValidator.validateAmount(getText(EntrustField.amount));
            if (e != 0) {
                StringUtils.showMessage(e);
                return false;
            } else {
                return true;
            }
        }
        StringUtils.showMessage(msg);
        return false;
    }


}
