/*
 * Extends the third-market sell form with contact-name and contact-phone fields, using its own
 * layout. init binds the parent's widgets first and then the two extra fields. findTextView
 * answers relationName and relationTel before deferring to the parent, and onReset clears them
 * after the parent's reset. isValid requires both contact fields before the parent's checks run.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class OtcSecuSellEntrustView extends ThridMarketSaleEntrustView {


    private EditText relationNameEdit;
    private EditText relationTelEdit;

    public OtcSecuSellEntrustView(Context context) {
        super(context);
    }

    public OtcSecuSellEntrustView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    final protected int getLayoutId() {
        return R.layout.otc_secu_intent_sell_entrust_view;
    }

    @Override
    final protected void init() {
        // Parent widgets are bound before the two contact fields.
        super.init();
        relationNameEdit = (EditText) findViewById(R.id.relation_name);
        relationTelEdit = (EditText) findViewById(R.id.relation_tel);
    }

    @Override
    final public TextView findTextView(EntrustField key) {
        if (key == EntrustField.relationName) {
            return relationNameEdit;
        } else if (key == EntrustField.relationTel) {
            return relationTelEdit;
        }
        // Every other key, including those of the parent form, is resolved by the parent.
        return super.findTextView(key);
    }

    @Override
    final public void onReset() {
        super.onReset();
        // Cleared after the parent reset, so a reset form has empty contact fields too.
        relationNameEdit.setText("");
        relationTelEdit.setText("");

    }

    @Override
    final public boolean isValid() {
        String msg = "";
        // Contact fields are checked before anything in the parent. A blank name or phone shows a
        // toast and returns false; otherwise the parent's validation decides.
        if (StringUtils.isBlank(relationNameEdit.getText().toString())) {
            msg = "联系人不能为空";
        } else if (StringUtils.isBlank(relationTelEdit.getText().toString())) {
            msg = "联系方式不能为空";
        } else {
            return super.isValid();
        }

        StringUtils.showToast(getContext(), msg);
        return false;
    }
}
