/*
 * Builds the covered option order form: a covered-type spinner, a code field, read-only name and
 * available-buy-amount displays, and an amount field, all bound in init from the layout that
 * getLayoutId names. The base view reaches widgets by EntrustField through findValueView for
 * labels, findTextView for values and findSpinner, so those switches decide which fields exist on
 * this form. Clearing the code wipes the values that belonged to the old code. onReset empties
 * every widget, and isValid checks code and amount before handing over to the base checks.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class OptionCoveredView extends TradeEntrustMainView {

    private Spinner coveredTypeSpinner;
    private EditText codeEdit;
    private TextView nameView;
    private TextView availableBuyAmountView;
    private EditText amountEdit;

    public OptionCoveredView(Context context) {
        super(context);
    }

    public OptionCoveredView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    final protected int getLayoutId() {
        return R.layout.trade_option_covered_view;
    }

    @Override
    final protected void init() {
        // init binds the widgets. Every finder below returns these fields, so they stay null until
        // init has run.
        coveredTypeSpinner = (Spinner) findViewById(R.id.trade_covered_type);

        codeEdit = (EditText) findViewById(R.id.trade_code);
        nameView = (TextView) findViewById(R.id.trade_name);
        availableBuyAmountView = (TextView) findViewById(R.id.trade_available_buy_amount);
        amountEdit = (EditText) findViewById(R.id.trade_amount);

        addWatchedEditText(codeEdit, 3);
        addWatchedEditText(amountEdit, 4);
    }

    @Override
    final public TextView findValueView(EntrustField key) {
        // Maps a field to its label view id. Fields absent from this form, such as price, return
        // null at once instead of looking up id 0.
        int res = 0;
        switch (key) {
            case covered:
                res = R.id.trade_covered_type_label;
                break;
            case code:
                res = R.id.trade_code_label;
                break;
            case name:
                res = R.id.trade_name_label;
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
        // Only covered is answered here; any other key falls back to the base lookup.
        if (key == EntrustField.covered) {
            return coveredTypeSpinner;
        }
        return super.findSpinner(key);
    }

    @Override
    final protected void onCodeCleared() {
        // Name, available amount and entered amount belong to the previous code, so they are
        // wiped. The covered-type selection is kept.
        nameView.setText("");
        availableBuyAmountView.setText("");
        amountEdit.setText("");
    }

    @Override
    final public void onReset() {
        // Index 0 returns the spinner to its first entry.
        coveredTypeSpinner.setSelection(0);

        codeEdit.setText("");
        nameView.setText("");
        availableBuyAmountView.setText("");
        amountEdit.setText("");
    }

    @Override
    final public boolean isValid() {
        String msg = "";
        // Checks run code first, then amount, and only the first empty one is reported; a blank
        // code shows the code message even if amount is also blank. The base validation decides
        // only when both are filled.
        if (TextUtils.isEmpty(getText(EntrustField.code))) {
            msg = "证券代码不能为空.";
        } else if (TextUtils.isEmpty(getText(EntrustField.amount))) {
            msg = "委托数量不能为空.";
        } else {
            return super.isValid();
        }

        StringUtils.showMessage(msg);
        return false;
    }
}
