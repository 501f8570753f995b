/*
 * Adds available-funds and available-buy-amount fields to the third-market entrust form it
 * extends, using its own layout. The fields are wired through the parent's init and lookups, which
 * fall through to the parent for any other field. An available-funds query is sent when the view
 * is first initialized and again after every reset.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.trades.R;

/**
 * 
 * 描述：三板交易买入委托页面
 * 
 */
public class ThridMarketBuyEntrustView extends ThridMarketSaleEntrustView {

    public ThridMarketBuyEntrustView(Context context) {
        super(context);
    }

    public ThridMarketBuyEntrustView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Swapped in for the parent's layout, so this layout needs the ids the parent's init looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.trade_thirdmarket_buy_entrust_view;
    }

    /** 可买数量Label 可用资金Label 可买数量控件 可用资金控件 */
    private TextView availableBuyAmountLabel, availableFundsLabel, availableBuyAmountView, availableFundsView;

    /**
     * The parent's fields are found first; the available-sale-amount view may then be null, since
     * findViewById returns null for an id the layout lacks.
     */
    @Override
    protected void init() {
        super.init();
        availableBuyAmountLabel = (TextView) findViewById(R.id.trade_available_buy_amount_label);
        availableFundsLabel = (TextView) findViewById(R.id.trade_available_funds_label);
        availableBuyAmountView = (TextView) findViewById(R.id.trade_available_buy_amount);
        availableFundsView = (TextView) findViewById(R.id.trade_available_funds);
    }

    /**
     * In these views findValueView returns the caption label and findTextView the widget holding
     * the value.
     */
    @Override
    public TextView findValueView(EntrustField pField) {
        if (pField == EntrustField.available_buy_amount) {
            return availableBuyAmountLabel;
        } else if (pField == EntrustField.available_funds) {
            return availableFundsLabel;
        }
        return super.findValueView(pField);
    }

    @Override
    public TextView findTextView(EntrustField pField) {
        if (pField == EntrustField.available_buy_amount) {
            return availableBuyAmountView;
        } else if (pField == EntrustField.available_funds) {
            return availableFundsView;
        }
        return super.findTextView(pField);
    }

    /**
     * Final, so every subclass asks for available funds when its view initializes.
     */
    @Override
    protected final void notifyViewInit() {
        notifyEvent(EntrustAction.QUERY_AVAILABLE_FUNDS);
    }

    /**
     * Only the buy amount is cleared here. The funds figure is not, and a new funds query is sent.
     */
    @Override
    public void onReset() {
        super.onReset();
        availableBuyAmountView.setText("");
        notifyEvent(EntrustAction.QUERY_AVAILABLE_FUNDS);
    }

}
