/*
 * Opens the begin-date picker when the begin-date field of an OTCServiceEntrustView gains focus,
 * first dismissing the keyboard through that view's business page.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.service;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;

final class BeginDateFocusListener implements View.OnFocusChangeListener
{
    final OTCServiceEntrustView view;
    BeginDateFocusListener(OTCServiceEntrustView view)
    {
        this.view = view;
    }
    @Override
    public final void onFocusChange(View v, boolean hasFocus)
    {
        // Losing focus does nothing, so only entering the field opens the picker.
        if (hasFocus) {
            view.business.getEntrustPage().disposeKeyBoard();
            view.business.getEntrustPage().showDatePicker(EntrustField.begindate);
        }
    }
}
