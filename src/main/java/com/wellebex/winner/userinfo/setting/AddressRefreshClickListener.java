/*
 * Refresh button handler that hands off to the activity's static startSpeedTest, which re-runs the
 * site speed measurement.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;

final class AddressRefreshClickListener
    implements View.OnClickListener
{

    AddressRefreshClickListener(AddressSelectActivity addressselectactivity)
    {
        addressActivity = addressselectactivity;
    }

    @Override
    public final void onClick(View view)
    {
        AddressSelectActivity.startSpeedTest(addressActivity);
    }

    final AddressSelectActivity addressActivity;
}
