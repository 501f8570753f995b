package com.wellebex.winner.application.hsactivity.trade.option;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;

/**
 * Switching between lock and unlock changes the direction the enable amount is queried for, so the
 * code is looked up again (its reply re-sends the amount query with the new direction).
 */
final class CoveredTypeSelectedListener implements AdapterView.OnItemSelectedListener
{

    final OptionCovered covered;

    CoveredTypeSelectedListener(OptionCovered optioncovered)
    {
        covered = optioncovered;
    }

    public final void onItemSelected(AdapterView<?> adapterview, View view, int i, long l)
    {
        if (!TextUtils.isEmpty(covered.getEntrustPage().getFieldText(EntrustField.code)))
            covered.onEntrustViewAction(EntrustAction.QUERY_CODE);
    }

    public final void onNothingSelected(AdapterView<?> adapterview)
    {
    }
}
