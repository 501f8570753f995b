/*
 * Mirrors the begin-date listener for the end-date field: gaining focus hides the keyboard and
 * shows the picker for EntrustField.enddate.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.service;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;

final class EndDateFocusListener implements View.OnFocusChangeListener
{
    final OTCServiceEntrustView view;
    EndDateFocusListener(OTCServiceEntrustView view)
    {
        this.view = view;
    }
    @Override
    public final void onFocusChange(View v, boolean hasFocus)
    {
        if (hasFocus) {
            // Reads view.business on each focus change, so business must be set before the field
            // can gain focus.
            view.business.getEntrustPage().disposeKeyBoard();
            view.business.getEntrustPage().showDatePicker(EntrustField.enddate);
        }
    }
}
