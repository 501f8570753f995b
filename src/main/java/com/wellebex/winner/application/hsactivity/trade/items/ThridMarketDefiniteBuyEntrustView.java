/*
 * Extends the buy form with seat and protocol inputs and its own layout. Lookups for those two
 * fields are answered here before falling back to the buy form. A reset clears both inputs after
 * the inherited reset runs. The inherited funds queries and price handling stay unchanged.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.trades.R;

public class ThridMarketDefiniteBuyEntrustView extends ThridMarketBuyEntrustView {

    public ThridMarketDefiniteBuyEntrustView(Context context) {
        super(context);
    }

    public ThridMarketDefiniteBuyEntrustView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the buy layout, so it must still contain every id the buy and sale init methods
     * look up.
     */
    @Override
    protected final int getLayoutId() {
        return R.layout.trade_thirdmarket_buy_definite_entrust_view;
    }

    private TextView seatLabel, protocolLabel;

    private EditText seatEdit, protocolEdit;

    /**
     * The two new inputs are registered with addEditText, not the watched variant the sale form
     * uses for code, price and amount.
     */
    @Override
    protected final void init() {
        super.init();
        seatLabel = (TextView) findViewById(R.id.trade_seat_label);
        protocolLabel = (TextView) findViewById(R.id.trade_protocol_label);
        seatEdit = (EditText) findViewById(R.id.trade_seat);
        protocolEdit = (EditText) findViewById(R.id.trade_protocol);
        addEditText(seatEdit);
        addEditText(protocolEdit);
    }

    /**
     * Seat and protocol are checked first, so these two fields never reach the parent's lookup.
     */
    @Override
    public final TextView findValueView(EntrustField pField) {
        if (pField == EntrustField.seat) {
            return seatLabel;
        } else if (pField == EntrustField.protocol) {
            return protocolLabel;
        }
        return super.findValueView(pField);
    }

    @Override
    public final TextView findTextView(EntrustField pField) {
        if (pField == EntrustField.seat) {
            return seatEdit;
        } else if (pField == EntrustField.protocol) {
            return protocolEdit;
        }
        return super.findTextView(pField);
    }

    /**
     * Runs the buy reset first, which clears the parent's fields and sends the funds query, then
     * empties the two extra inputs.
     */
    @Override
    public final void onReset() {
        super.onReset();
        seatEdit.setText("");
        protocolEdit.setText("");
    }

}
