/*
 * An entrust form for returning a loan ahead of term, built on TradeEntrustMainView, with a
 * contract code field, a date field and a reason spinner. The findTextView and findSpinner lookups
 * map EntrustField keys to this form's widgets and give null for any key the form lacks. isValid
 * requires only a contract code. onReset clears the code and fills the date field with today's
 * date.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.Calendar;

public class LoanAheadReturnEntrustView extends TradeEntrustMainView {
    private EditText codeEdit;
    private EditText dateEdit;
    private Spinner reasonSpinner;

    public LoanAheadReturnEntrustView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoanAheadReturnEntrustView(Context context) {
        super(context);
    }

    @Override
    protected final void init() {
        super.init();
        codeEdit = (EditText) findViewById(R.id.trade_code);
        dateEdit = (EditText) findViewById(R.id.trade_date);
        reasonSpinner = (Spinner) findViewById(R.id.trade_reason);
        addWatchedEditText(codeEdit, 1);
        // TYPE_NULL keeps the soft keyboard from editing the date. The value comes from onReset or
        // from other code.
        dateEdit.setInputType(InputType.TYPE_NULL);
        // A fixed list of reasons: judicial freeze, tender offer, shareholders' meeting, other.
        // The spinner position indexes this array.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_mktbuy,
                new String[]{"司法冻结", "要约收购", "召开股东大会", "其它原因"});
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        reasonSpinner.setAdapter(adapter);
        // Focus changes on the code field are handled by a LoanAheadFocusListener holding this
        // view.
        codeEdit.setOnFocusChangeListener(new LoanAheadFocusListener(this));
    }


    @Override
    protected final int getLayoutId() {
        return R.layout.loan_return_entrust_view;
    }

    @Override
    public final TextView findTextView(EntrustField key) {
        switch (key) {
            case code: {
                return codeEdit;
            }
            case date: {
                return dateEdit;
            }
            default:
                return null;
        }
    }

    @Override
    public final Spinner findSpinner(EntrustField key) {
        switch (key) {
            case reason: {
                return reasonSpinner;
            }
            default:
                return null;
        }
    }

    /**
     * The only required field is the contract code. The toast says the contract number cannot be
     * empty.
     */
    @Override
    public final boolean isValid() {
        if (StringUtils.isEmpty((CharSequence) codeEdit.getText().toString())) {
            StringUtils.showToast("合约编号不能为空");
            return false;
        }
        return true;
    }

    @Override
    public final void onReset() {
        super.onReset();
        codeEdit.setText("");
        // The date resets to the current day, formatted by StringUtils.formatDate, rather than
        // being left blank.
        dateEdit.setText(StringUtils.formatDate(Calendar.getInstance()));
    }
}
