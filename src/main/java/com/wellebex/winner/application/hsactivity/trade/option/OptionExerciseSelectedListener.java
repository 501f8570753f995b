/*
 * When a contract is chosen for exercise, shows its option name and requests exercise information
 * for it, with replies going to the OptionExercise handler. Each contract spinner item is a Map
 * read for option_name, exchange_type and option_code. The item is always looked up on the
 * contract spinner by position, not on the adapterview passed in.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.network.TradeRequests;

import java.util.Map;

final class OptionExerciseSelectedListener
    implements android.widget.AdapterView.OnItemSelectedListener
{

    final OptionExercise exercise;

    OptionExerciseSelectedListener(OptionExercise optionexercise)
    {
        exercise = optionexercise;
    }

    public final void onItemSelected(AdapterView adapterview, View view, int i, long l)
    {
        // A missing adapter or a position at or past its count ends the call, so getItemAtPosition
        // is never read out of range.
        if(exercise.getEntrustPage().getFieldSpinner(EntrustField.contract).getAdapter() == null || exercise.getEntrustPage().getFieldSpinner(EntrustField.contract).getAdapter().getCount() <= i)
            return;
        Map map = (Map)exercise.getEntrustPage().getFieldSpinner(EntrustField.contract).getItemAtPosition(i);
        if(map != null)
        {
            exercise.getEntrustPage().setFieldText(EntrustField.name, (String)map.get("option_name"));
            String s2 = (String)map.get("exchange_type");
            // The account's first agreement for the item's exchange type is the account value sent
            // with the request.
            String s = WinnerApplication.getInstance().getConnectionManager().getAccountInfo().getFirstAgreement(s2);
            WinnerApplication.getInstance().getConnectionManager().getAccountInfo().getHolderValue(s2, s);
            // Only the text before the first dash of option_code is sent; for example, "ABC-1"
            // sends "ABC".
            String s1 = ((String)map.get("option_code")).split("-")[0];
            TradeRequests.requestExerciseInfo(s1, "0", "OTE", "X", "0", "1", s2, s, exercise.getHandler());
            return;
        } else
        {
            return;
        }
    }

    @Override
	public final void onNothingSelected(AdapterView adapterview)
    {
    }
}
