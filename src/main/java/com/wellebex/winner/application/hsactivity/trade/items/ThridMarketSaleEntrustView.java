/*
 * Builds the third-market entrust form that the buy forms extend, mapping each entrust field to
 * its caption label and to its input or display widget. Code, price and amount are registered as
 * watched inputs. Once price has text, a price change sends a query for the available buy amount.
 * A reset empties every field this form owns.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

/**
 * 
 * 描述：三板交易卖出委托页面
 * 
 */
public class ThridMarketSaleEntrustView extends TradeEntrustMainView {

    public ThridMarketSaleEntrustView(Context context) {
        super(context);
    }

    public ThridMarketSaleEntrustView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Subclasses override this and must keep the ids that init looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.trade_thirdmarket_sale_entrust_view;
    }

    /** 标准输入框控件 */
    private EditText codeEdit, priceEdit, amountEdit;

    /** 标准输入框Label及显示控件 */
    private TextView codeLabel, nameLabel, priceLabel, availableSaleAmountLabel, amountLabel, nameView,
            availableSaleAmountView;

    /**
     * The parent's init is not called here; all lookups are for this form's own widgets.
     */
    @Override
    protected void init() {
        codeLabel = (TextView) findViewById(R.id.trade_code_label);
        nameLabel = (TextView) findViewById(R.id.trade_name_label);
        priceLabel = (TextView) findViewById(R.id.trade_price_label);
        availableSaleAmountLabel = (TextView) findViewById(R.id.trade_available_sale_amount_label);
        amountLabel = (TextView) findViewById(R.id.trade_amount_label);
        codeEdit = (EditText) findViewById(R.id.trade_code);
        nameView = (TextView) findViewById(R.id.trade_name);
        priceEdit = (EditText) findViewById(R.id.trade_price);
        availableSaleAmountView = (TextView) findViewById(R.id.trade_available_sale_amount);
        amountEdit = (EditText) findViewById(R.id.trade_amount);
        addWatchedEditText(codeEdit, 3);
        addWatchedEditText(priceEdit, 4);
        addWatchedEditText(amountEdit, 4);
    }

    @Override
    public TextView findValueView(EntrustField pField) {
        // A null field throws NullPointerException at the switch. Fields not listed here fall
        // through to the null returned after the switch, and subclasses check their own fields
        // before falling back here.
        switch (pField) {
        case code:
            return codeLabel;
        case name:
            return nameLabel;
        case price:
            return priceLabel;
        case available_sale_amount:
            return availableSaleAmountLabel;
        case amount:
            return amountLabel;
        }
        return null;
    }

    @Override
    public TextView findTextView(EntrustField pField) {
        switch (pField) {
        case code:
            return codeEdit;
        case name:
            return nameView;
        case price:
            return priceEdit;
        case available_sale_amount:
            return availableSaleAmountView;
        case amount:
            return amountEdit;
        }
        return null;
    }

    @Override
    protected final void onTradeCodeChanged(EditText pEditText, CharSequence pCharSequence) {
        super.onTradeCodeChanged(pEditText, pCharSequence);
        if ((pEditText.getId() == R.id.trade_price)
                && !StringUtils.isEmpty((CharSequence) getText(EntrustField.price))) {
            notifyEvent(EntrustAction.QUERY_AVAILABLE_BUY_AMOUNT);

        }
    }

    /**
     * findViewById gives null when a subclass layout lacks the sale-amount id, so only that view
     * is null-checked.
     */
    @Override
    public void onReset() {
        super.onReset();
        codeEdit.setText("");
        nameView.setText("");
        priceEdit.setText("");
        if (availableSaleAmountView != null) {
            availableSaleAmountView.setText("");
        }
        amountEdit.setText("");
    }

}
