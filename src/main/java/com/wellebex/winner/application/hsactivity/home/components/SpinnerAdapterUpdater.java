/*
 * Runnable that sets the standard spinner dropdown layout on a city adapter and installs that
 * adapter on the activity's spinner. Both steps run together wherever it is posted.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.widget.ArrayAdapter;

final class SpinnerAdapterUpdater
        implements Runnable
{

    final SalesDepartmentInfoActivity activity;
    private final ArrayAdapter cityAdapter;

    SpinnerAdapterUpdater(SalesDepartmentInfoActivity activity, ArrayAdapter arrayadapter)
    {
        this.activity = activity;
        cityAdapter = arrayadapter;
    }

    @Override
    public void run()
    {
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activity.spinner.setAdapter(cityAdapter);
    }
}
