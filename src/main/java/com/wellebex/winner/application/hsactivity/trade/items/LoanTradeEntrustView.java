/*
 * An entrust form for loan trades, built on TradeEntrustMainView. It holds a code, name, date
 * spinner, rate, type spinner, entrust number, available amount and amount. The type spinner
 * offers an intention entrust at position 0 and a confirmed entrust at position 1. Selecting a
 * type enables or disables the entrust number field, and isValid requires that number only for the
 * confirmed type. onCodeCleared and onReset both clear the fields that depend on the code; only
 * onReset also clears the code itself.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class LoanTradeEntrustView extends TradeEntrustMainView {
    private EditText codeEdit;
    private TextView nameText;
    private Spinner dateSpinner;
    private TextView rateText;
    private Spinner typeSpinner;
    private EditText entrustNoEdit;
    private TextView enableAmountText;
    private EditText amountEdit;

    public LoanTradeEntrustView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoanTradeEntrustView(Context context) {
        super(context);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.trade_loan_entrust_view;
    }

    @Override
    protected final void init() {
        super.init();
        codeEdit = (EditText) findViewById(R.id.trade_code);
        nameText = (TextView) findViewById(R.id.trade_name);
        dateSpinner = (Spinner) findViewById(R.id.trade_date);
        rateText = (TextView) findViewById(R.id.trade_rate);
        typeSpinner = (Spinner) findViewById(R.id.trade_type);
        entrustNoEdit = (EditText) findViewById(R.id.trade_no);
        enableAmountText = (TextView) findViewById(R.id.trade_available);
        amountEdit = (EditText) findViewById(R.id.trade_amount);

        // The code and entrust number fields share one second argument, and the amount field uses
        // a different one.
        addWatchedEditText(codeEdit, 3);
        addWatchedEditText(entrustNoEdit, 3);
        addWatchedEditText(amountEdit, 1);
        // Only the type spinner is registered here, and onItemSelected below reacts only to that
        // spinner's id.
        setSpinnerListener(typeSpinner);
        // Position order matters: index 0 is the intention entrust and index 1 the confirmed
        // entrust, which both onItemSelected and isValid rely on.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_mktbuy,
                new String[]{"意向委托", "确定委托"});
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(adapter);
    }

    @Override
    public final TextView findTextView(EntrustField key) {
        switch (key) {
            case amount: {
                return amountEdit;
            }
            case code: {
                return codeEdit;
            }
            case name: {
                return nameText;
            }
            case rate: {
                return rateText;
            }
            case enableamount: {
                return enableAmountText;
            }
            case entrustno: {
                return entrustNoEdit;
            }
            default:
                return null;
        }
    }

    @Override
    public final Spinner findSpinner(EntrustField key) {
        switch (key) {
            case date: {
                return dateSpinner;
            }
            case type: {
                return typeSpinner;
            }
            default:
                return null;
        }
    }

    @Override
    protected final void onItemSelected(AdapterView<?> parent, int positon) {
        super.onItemSelected(parent, positon);
        // The entrust number is only needed for a confirmed entrust
        if (parent.getId() == findSpinner(EntrustField.type).getId()) {
            // Position 0 disables the entrust number field and position 1 enables it. Any other
            // position leaves the field's state unchanged.
            if (positon == 0) {
                entrustNoEdit.setEnabled(false);
            } else if (1 == positon) {
                entrustNoEdit.setEnabled(true);
            }
        }
    }

    @Override
    public final boolean isValid() {
        // For a confirmed entrust (position 1) an empty entrust number fails first. Then an empty
        // amount fails for either type. Only after both pass does the base validation run, so this
        // form's toasts appear before any from the base.
        if (this.typeSpinner.getSelectedItemPosition() == 1) {
            if (StringUtils.isEmpty((CharSequence) this.entrustNoEdit.getText().toString())) {
                StringUtils.showToast("约定号不能为空");
                return false;
            }
        }
        if (StringUtils.isEmpty((CharSequence) this.amountEdit.getText().toString())) {
            StringUtils.showToast("委托数量不能为空");
            return false;
        }
        return super.isValid();
    }

    /**
     * Clears every field derived from the code except the spinners. The date and type selections
     * survive clearing the code.
     */
    @Override
    protected final void onCodeCleared() {
        super.onCodeCleared();
        nameText.setText("");
        rateText.setText("");
        entrustNoEdit.setText("");
        enableAmountText.setText("");
        amountEdit.setText("");
    }

    @Override
    public final void onReset() {
        super.onReset();
        codeEdit.setText("");
        nameText.setText("");
        rateText.setText("");
        entrustNoEdit.setText("");
        enableAmountText.setText("");
        amountEdit.setText("");
    }
}
