package com.wellebex.winner.application.hsactivity.trade.option;

import android.widget.SimpleAdapter;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;

/**
 * Puts the held contracts of the looked-up code into the exercise page's contract spinner on the
 * UI thread. A null adapter empties the spinner.
 */
final class OptionAdapterRunnable implements Runnable
{

    final OptionExercise exercise;
    final SimpleAdapter adapter;

    OptionAdapterRunnable(OptionExercise optionexercise, SimpleAdapter adapter)
    {
        exercise = optionexercise;
        this.adapter = adapter;
    }

    public final void run()
    {
        exercise.getEntrustPage().setFieldAdapter(EntrustField.contract, adapter);
    }
}
