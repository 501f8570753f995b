/*
 * Background thread that runs the activity's speed requests over siteList with speedListener,
 * keeping that network work off the thread that starts it.
 */
package com.wellebex.winner.userinfo.setting;

import com.wellebex.sdk.net.impl.util.NetworkUtil;

final class PingThread extends Thread
{

    PingThread(AddressSelectActivity addressselectactivity)
    {
        addressActivity = addressselectactivity;
    }

    @Override
    public final void run()
    {
        NetworkUtil.startRequests(addressActivity.siteList, addressActivity.speedListener);
    }

    final AddressSelectActivity addressActivity;
}
