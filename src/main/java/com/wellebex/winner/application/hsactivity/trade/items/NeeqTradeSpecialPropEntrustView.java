/*
 * A variant of TradeSpecialPropEntrustView that inflates its own layout and binds extra views: an
 * available-money text, a second enable label, a ratio text, and add and reduce buttons. The two
 * buttons are wired to PriceIncreaseListener and PriceDecreaseListener, each holding this view.
 * getAccountInfo exposes the inherited accountInfo field.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.TextView;

import com.wellebex.winner.trade.KeyValue;
import com.wellebex.winner.trades.R;

public class NeeqTradeSpecialPropEntrustView extends TradeSpecialPropEntrustView {

    private ImageButton reduceButton;
    private ImageButton addButton;
    private TextView enableLabel2;
    private TextView enableMoneyText;
    private TextView ratioText;

    public NeeqTradeSpecialPropEntrustView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NeeqTradeSpecialPropEntrustView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NeeqTradeSpecialPropEntrustView(Context context) {
        super(context);
    }

    @Override
    protected final void init(Context context) {
        inflate(context, R.layout.neeq_trade_special_prop_entrust_layout, this);
        bindViews();
        // Set after bindViews, so anything bindViews reads from enableLabel (the text a cleared
        // enable field shows) still sees the earlier value.
        enableLabel = "--";
    }

    @Override
    protected final void bindViews() {
        // The base bindViews runs first, so its views are bound before this class looks up its
        // extra ones in the same layout.
        super.bindViews();
        enableMoneyText = (TextView) findViewById(R.id.enable_money);
        enableLabel2 = (TextView) findViewById(R.id.enable_label);
        reduceButton = (ImageButton) findViewById(R.id.numberreduce_bt);
        addButton = (ImageButton) findViewById(R.id.numberadd_bt);
        ratioText = (TextView) findViewById(R.id.ratio);

        addButton.setOnClickListener(new PriceIncreaseListener(this));// 加
        reduceButton.setOnClickListener(new PriceDecreaseListener(this));
    }

    /**
     * Returns the inherited field itself, not a copy.
     */
    @Override
    public final KeyValue getAccountInfo() {
        return accountInfo;
    }

}
