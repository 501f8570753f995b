/*
 * Builds the entry form for buying an OTC service product. It inflates a layout, caches its labels
 * and inputs, and maps each EntrustField to its label (findValueView) or its value widget
 * (findTextView), so the shared entrust page and ServiceEntrust can read and write fields by name.
 * Both date fields start at today, take no typed input and open a date picker on focus through the
 * two listener classes. isValid checks the price and amount, then rewrites both dates from the
 * amount, so dates picked by hand are replaced when the check passes.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.service;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.Calendar;

public class OTCServiceEntrustView extends TradeEntrustMainView
{
    private TextView beginDateLabel;
    private EditText beginDateInput;

    private TextView endDateLabel;
    private EditText endDateInput;

    private EditText codeInput;
    private TextView codeLabel;

    private TextView nameView;
    private TextView nameLabel;

    private TextView priceView;
    private TextView priceLabel;

    private TextView availableLabel;
    private TextView availableView;

    private TextView amountLabel;
    private EditText amountInput;

    private TextView tipView;

    /**
     * Package-private so the date focus listeners can reach the page; only the two-argument
     * business constructor sets it.
     */
    EntrustBusiness business;

    public OTCServiceEntrustView(Context context, EntrustBusiness business)
    {
        super(context);
        this.business = business;
    }

    /**
     * Layout-inflation constructor; it does not set business.
     */
    public OTCServiceEntrustView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected final void init()
    {
        // Every findViewById below depends on this layout's ids, so the inflate must come first.
        inflate(getContext(), R.layout.trade_service_otc_entrust_view, this);
        // set labels
        codeLabel = (TextView) this.findViewById(R.id.trade_code_label);
        nameLabel = (TextView) this.findViewById(R.id.trade_name_label);
        priceLabel = (TextView) this.findViewById(R.id.trade_price_label);
        availableLabel = (TextView) this.findViewById(R.id.trade_available_label);
        amountLabel = (TextView) this.findViewById(R.id.trade_amount_label);
        beginDateLabel = (TextView) this.findViewById(R.id.trade_start_date_label);
        endDateLabel = (TextView) this.findViewById(R.id.trade_end_date_label);

        // set input
        codeInput = (EditText) findViewById(R.id.trade_code);
        nameView = (TextView) findViewById(R.id.trade_name);
        priceView = (TextView) findViewById(R.id.trade_price);

        beginDateInput = (EditText) findViewById(R.id.startdateET);
        endDateInput = (EditText) findViewById(R.id.enddateET);

        availableView = (TextView) findViewById(R.id.trade_available);

        amountInput = (EditText) findViewById(R.id.trade_amount);
        tipView = (TextView) findViewById(R.id.tip);

        //set listener
        this.addWatchedEditText(codeInput, 3);
        this.addEditText(amountInput);
        // TYPE_NULL stops the soft keyboard from editing the dates; their values come from the
        // picker opened by the focus listeners attached below.
        beginDateInput.setInputType(InputType.TYPE_NULL);
        endDateInput.setInputType(InputType.TYPE_NULL);

        // Both dates start as today; isValid later recomputes them from the amount.
        final String now = StringUtils.formatDate(Calendar.getInstance());
        setText(EntrustField.begindate, now);
        setText(EntrustField.enddate, now);

        // Attached through findTextView, which maps begindate and enddate to the two date
        // EditTexts.
        findTextView(EntrustField.begindate).setOnFocusChangeListener(new BeginDateFocusListener(this));

        findTextView(EntrustField.enddate).setOnFocusChangeListener(new EndDateFocusListener(this));
    }

    @Override
    protected final void notifyViewInit()
    {
        // VIEW_INIT comes first so ServiceEntrust can prefill the code from the intent;
        // QUERY_AVAILABLE_FUNDS then requests the balance whose reply fills available_funds.
        notifyEvent(EntrustAction.VIEW_INIT);
        notifyEvent(EntrustAction.QUERY_AVAILABLE_FUNDS);
    }

    @Override
    public final TextView findValueView(EntrustField field)
    {
        switch (field) {
            case code:
                return codeLabel;
            case name:
                return nameLabel;
            case price:
                return priceLabel;
            case begindate:
                return beginDateLabel;
            case enddate:
                return endDateLabel;
            case amount:
                return amountLabel;
            case available_funds:
            case available_shares:
                return availableLabel;
            case tip:
                return tipView;
            default:
                return null;
        }
    }

    @Override
    public final TextView findTextView(EntrustField field)
    {
        switch (field) {
            case code:
                return codeInput;
            case name:
                return nameView;
            case price:
                return priceView;
            case begindate:
                return beginDateInput;
            case enddate:
                return endDateInput;
            case amount:
                return amountInput;
            case available_funds:
            case available_shares:
                return availableView;
            case tip:
                return tipView;
            default:
                return null;
        }
    }

    @Override
    protected final void onCodeCleared()
    {
        nameView.setText("");
        priceView.setText("");
        beginDateInput.setText("");
        endDateInput.setText("");
        amountInput.setText("");
        tipView.setText("");
    }

    @Override
    public final void onReset()
    {
        codeInput.setText("");
        nameView.setText("");
        priceView.setText("");
        beginDateInput.setText("");
        endDateInput.setText("");
        amountInput.setText("");
        tipView.setText("");
        // Unlike onCodeCleared, a reset also empties the code and makes the code field focusable
        // again.
        codeInput.setFocusable(true);
    }

    @Override
    public final boolean isValid()
    {
        String priceStr = null;
        CharSequence temp;
        TextView reason = null;
        // A missing or non-numeric price makes the price label the reason named in the final
        // toast.
        if ((temp = priceView.getText()) != null) {
            priceStr = temp.toString();
            if (!StringUtils.isNumeric(priceStr))
                reason = priceLabel;
        }
        else
            reason = priceLabel;
        if (reason == null) {
            // Reached only with a numeric price, so priceStr is non-null for the parse below.
            if (isValidAmount(amountInput)) {
                Double amount = Double.parseDouble(amountInput.getText().toString());
                Double money = Double.parseDouble(priceStr);
                // Minimum number of units, taken from buytime, which ServiceEntrust fills from
                // config; it stays 1 when buytime is not numeric.
                int amountByYear = 1;
                if (StringUtils.isNumeric(getText(EntrustField.buytime))) {
                    amountByYear = (int) Double.parseDouble(getText(EntrustField.buytime));
                }
                // the amount must be a whole multiple of the unit price, one month per unit
                if ((int) money.doubleValue() > 0
                        && ((int) amount.doubleValue() % (int) money.doubleValue()) == 0
                        && ((int) amount.doubleValue() / (int) money.doubleValue()) >= amountByYear) {

                    // Example: price 100, amount 300, buytime 3 gives 300 % 100 == 0 and 3 >= 3,
                    // so begin is today and end is three months on; amount 250 fails the remainder
                    // test. Both numbers are truncated to int first, so a price below 1 becomes 0
                    // and fails.
                    setText(EntrustField.begindate, StringUtils.formatDate(Calendar.getInstance()));
                    final Calendar calendar = Calendar.getInstance();
                    int year = ((int) amount.doubleValue() / (int) money.doubleValue());
                    // Calendar.add rolls into later years, e.g. 14 units end one year and two
                    // months from today.
                    calendar.add(Calendar.MONTH, year);
                    setText(EntrustField.enddate, StringUtils.formatDate(calendar));
                    return true;
                } else {
                    // The toast repeats the minimum unit count, e.g. buytime 3 asks for 3 or more
                    // multiples of the unit price.
                    final StringBuilder sb = new StringBuilder();
                    sb.append("请输入").append(amountByYear).append("或").append(amountByYear).append(
                            "以上整数倍产品单价的金额");
                    StringUtils.showToast(sb.toString());
                    return false;
                }
            } else
                reason = amountLabel;
        }
        // reason is never null here: either the price check set it or isValidAmount rejected the
        // amount.
        StringUtils.showToast("请输入正确的" + reason.getText());
        return false;
    }

}
