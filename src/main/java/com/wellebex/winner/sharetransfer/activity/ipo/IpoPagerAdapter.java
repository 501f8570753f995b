/*
 * Supplies the two pages of the activity's pager by handing back fragments the activity already
 * holds, rather than creating new ones.
 */
package com.wellebex.winner.sharetransfer.activity.ipo;

import android.app.Fragment;
import android.app.FragmentManager;

import com.wellebex.winner.application.hsactivity.base.adapter.FragmentPagerBaseAdapter;

final class IpoPagerAdapter extends FragmentPagerBaseAdapter {

    final TransferIPOActivity activity;

    IpoPagerAdapter(TransferIPOActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final Fragment getItem(int position) {
        // Position 1 is subscribeModel; every other position, including 0, falls back to
        // queryModel.
        if (position == 1) {
            return activity.subscribeModel;
        }
        return activity.queryModel;
    }
}
