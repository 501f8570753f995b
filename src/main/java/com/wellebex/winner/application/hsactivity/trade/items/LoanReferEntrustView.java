/*
 * An entrust form for a loan-refer request, built on TradeEntrustMainView. It holds a contract
 * code, an amount, a counterparty contract number (oppno) and a flag checkbox. The find* lookups
 * map EntrustField keys to these widgets and give null for any other key. isValid checks code,
 * amount and oppno in that order and stops with a toast at the first failure. onReset clears all
 * three text fields and unchecks the flag.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class LoanReferEntrustView extends TradeEntrustMainView {
    private EditText codeEdit;
    private EditText amountEdit;
    private EditText oppnoEdit;
    private CheckBox flagCheckBox;

    public LoanReferEntrustView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoanReferEntrustView(Context context) {
        super(context);
    }

    @Override
    protected final void init() {
        super.init();
        codeEdit = (EditText) findViewById(R.id.trade_code);
        amountEdit = (EditText) findViewById(R.id.trade_amount);
        oppnoEdit = (EditText) findViewById(R.id.trade_oppno);
        flagCheckBox = (CheckBox) findViewById(R.id.trade_flag);
        // All three text fields are registered with the base class using the same second argument.
        addWatchedEditText(codeEdit, 1);
        addWatchedEditText(amountEdit, 1);
        addWatchedEditText(oppnoEdit, 1);
        // Focus changes on the code field go to a LoanReferFocusListener holding this view.
        codeEdit.setOnFocusChangeListener(new LoanReferFocusListener(this));
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.loan_refer_entrust_view;
    }

    @Override
    public final TextView findTextView(EntrustField key) {
        switch (key) {
            case code: {
                return codeEdit;
            }
            case amount: {
                return amountEdit;
            }
            case oppno: {
                return oppnoEdit;
            }
            default:
                return null;
        }
    }

    /**
     * flag is the only key this form answers with a checkbox.
     */
    @Override
    public final CheckBox findCheckBox(EntrustField key) {
        switch (key) {
            case flag: {
                return flagCheckBox;
            }
            default:
                return null;
        }
    }

    /**
     * The checks run in a fixed order: an empty code gives "contract number cannot be empty", an
     * amount rejected by the base isValidAmount gives "enter a correct quantity", and an empty
     * oppno gives "counterparty contract number cannot be empty". The flag checkbox is never
     * checked here.
     */
    @Override
    public final boolean isValid() {
        if (StringUtils.isEmpty((CharSequence) codeEdit.getText().toString())) {
            StringUtils.showToast("合约编号不能为空");
            return false;
        }
        if (!isValidAmount(amountEdit)) {
            StringUtils.showToast("请输入正确的数量");
            return false;
        }
        if (StringUtils.isEmpty((CharSequence) oppnoEdit.getText().toString())) {
            StringUtils.showToast("对手方证金合约编号不能为空");
            return false;
        }
        return true;
    }

    @Override
    public final void onReset() {
        super.onReset();
        codeEdit.setText("");
        amountEdit.setText("");
        oppnoEdit.setText("");
        // Unchecking the flag makes a reset form start from the unflagged state.
        flagCheckBox.setChecked(false);
    }
}
