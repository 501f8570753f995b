/*
 * Runnable posted to the address activity's handler so the site list adapter refreshes on that
 * handler's thread.
 */
package com.wellebex.winner.userinfo.setting;

final class NotifyDataSetRunnable
    implements Runnable
{

    NotifyDataSetRunnable(PingResultListener pingresultlistener)
    {
        owner = pingresultlistener;
    }

    @Override
    public final void run()
    {
        owner.addressActivity.siteAdapter.notifyDataSetChanged();
    }

    final PingResultListener owner;
}
