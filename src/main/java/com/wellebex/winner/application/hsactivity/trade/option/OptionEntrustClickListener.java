/*
 * Handles a press of an order button on the option entrust page by checking the form, then
 * submitting at once or after a confirmation dialog. The checks run in a fixed order: code, then
 * contract and amount, then price, then the main view's own isValid. The first failure shows a
 * toast or simply stops. The button's tag carries two dash-joined values that reach
 * OptionEntrust.submit, either here or through OptionEntrustConfirmListener.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

final class OptionEntrustClickListener
    implements android.view.View.OnClickListener
{

    final OptionEntrust entrust;

    OptionEntrustClickListener(OptionEntrust optionentrust)
    {
        entrust = optionentrust;
    }

    public final void onClick(View view)
    {
        entrust.getEntrustPage().protectedView(view);
        if(!StringUtils.isNotEmpty(entrust.getEntrustPage().getEntrustMainView().getText(EntrustField.code)))
        {
            StringUtils.showToastResource(R.string.codecannotempty);
            return;
        }
        if(!StringUtils.isNotEmpty(entrust.getEntrustPage().getEntrustMainView().getText(EntrustField.contract)) || !StringUtils.isNotEmpty(entrust.getEntrustPage().getEntrustMainView().getText(EntrustField.amount)))
        {
            StringUtils.showToastResource(R.string.stockcannotempty);
            return;
        }
        // Price is required only when the order-type spinner is at position 0 or 1. These are the
        // same positions where the selection listener leaves the price editable.
        if(entrust.getEntrustPage().getFieldSpinner(EntrustField.prop).getSelectedItemPosition() < 2 && !StringUtils.isNotEmpty(entrust.getEntrustPage().getEntrustMainView().getText(EntrustField.price)))
        {
            StringUtils.showToastResource(R.string.entrustpricecannotemprt);
            return;
        }
        if(!entrust.getEntrustPage().getEntrustMainView().isValid())
            return;
        String s = entrust.getEntrustConfirmMsg();
        // The tag is split on "-" into the two values passed to submit, so its text must contain a
        // dash for as[1] to exist.
        String as[] = view.getTag().toString().split("-");
        // A null or empty confirmation message means no dialog is shown and the order goes out
        // directly.
        if(TextUtils.isEmpty(s))
        {
            entrust.submit(as[0], as[1]);
            return;
        } else
        {
            // Otherwise the message gets a fixed label plus the pressed button's own text. OK
            // hands the split tag to the confirm listener, while Cancel only closes the dialog.
            String s1 = (new StringBuilder(String.valueOf(s))).append("\u59D4\u6258\u65B9\u5F0F:").append(((TextView)view).getText()).toString();
            (new android.app.AlertDialog.Builder(entrust.getContext())).setTitle(entrust.getEntrustPage().getCustomeTitle()).setMessage(s1).setPositiveButton(android.R.string.ok, new OptionEntrustConfirmListener(this, as)).setNegativeButton(android.R.string.cancel, null).show();
            return;
        }
    }
}
