/*
 * Shows the fields of an order for the user to check before confirming. initView, overridden from
 * AbstractView, inflates the layout and looks up a caption TextView and a value TextView for each
 * of seven fields. The value setters hide a field's whole row when given empty text, and four
 * label setters replace caption text directly. All setters rely on initView having run, so that
 * the TextViews are non-null.
 */
package com.wellebex.winner.trade.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.trades.R;

public class EntrustConfirmView extends AbstractView {

    /**
     * Fields ending in Label hold captions; the unsuffixed fields below hold the values.
     */
    protected TextView codeLabel;
    protected TextView nameLabel;
    protected TextView propLabel;
    protected TextView priceLabel;
    protected TextView amountLabel;
    protected TextView bsLabel;
    protected TextView accountLabel;
    protected TextView account;
    protected TextView code;
    protected TextView name;
    protected TextView prop;
    protected TextView price;
    protected TextView amount;
    protected TextView bs;

    public EntrustConfirmView(Context context) {
        super(context);
    }

    public EntrustConfirmView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void initView() {
        inflate(getContext(), R.layout.entrust_confirm_view, this);
        codeLabel = (TextView) findViewById(R.id.entrust_confirm_code_label);
        nameLabel = (TextView) findViewById(R.id.entrust_confirm_name_label);
        propLabel = (TextView) findViewById(R.id.entrust_confirm_prop_label);
        priceLabel = (TextView) findViewById(R.id.entrust_confirm_price_label);
        amountLabel = (TextView) findViewById(R.id.entrust_confirm_amount_label);
        bsLabel = (TextView) findViewById(R.id.entrust_confirm_bs_label);
        accountLabel = (TextView) findViewById(R.id.entrust_confirm_account_label);
        account = (TextView) findViewById(R.id.entrust_confirm_account);
        code = (TextView) findViewById(R.id.entrust_confirm_code);
        name = (TextView) findViewById(R.id.entrust_confirm_name);
        prop = (TextView) findViewById(R.id.entrust_confirm_prop);
        price = (TextView) findViewById(R.id.entrust_confirm_price);
        amount = (TextView) findViewById(R.id.entrust_confirm_amount);
        bs = (TextView) findViewById(R.id.entrust_confirm_bs);
    }

    /**
     * Null or empty text hides the parent of tv rather than tv itself, so everything in that
     * parent goes with it. Nothing in this class makes that parent visible again. Non-empty text
     * is set without changing visibility.
     */
    private static void setTextOrHide(TextView tv, String text) {
        if (TextUtils.isEmpty(text)) {
            View view = (View) tv.getParent();
            if (view != null) {
                view.setVisibility(GONE);
            }
        } else {
            tv.setText(text);
        }
    }

    /**
     * Each value setter goes through setTextOrHide, so an empty value removes its row from the
     * view.
     */
    public final void setAccount(String text) {
        setTextOrHide(account, text);
    }

    public final void setCode(String text) {
        setTextOrHide(code, text);
    }

    public final void setName(String text) {
        setTextOrHide(name, text);
    }

    public final void setProp(String text) {
        setTextOrHide(prop, text);
    }

    public final void setPrice(String text) {
        setTextOrHide(price, text);
    }

    public final void setAmount(String text) {
        setTextOrHide(amount, text);
    }

    public final void setBs(String text) {
        setTextOrHide(bs, text);
    }

    /**
     * Label setters write the text directly and never hide anything on empty input.
     */
    public final void setCodeLabel(String text) {
        this.codeLabel.setText(text);
    }

    public final void setAccountLabel(String text) {
        this.accountLabel.setText(text);
    }

    public final void setNameLabel(String text) {
        this.nameLabel.setText(text);
    }

    public final void setPriceLabel(String text) {
        this.priceLabel.setText(text);
    }
}
