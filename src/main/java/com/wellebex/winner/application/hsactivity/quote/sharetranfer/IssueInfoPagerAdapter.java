/*
 * Pager adapter that serves pages straight from IssueInfoListActivity's fragments list. Both
 * getItem and getCount read that list on every call, so the pages shown are whatever the list
 * holds at that moment.
 */
package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

import android.app.Fragment;
import android.app.FragmentManager;

import com.wellebex.winner.application.hsactivity.base.adapter.FragmentPagerBaseAdapter;

final class IssueInfoPagerAdapter extends FragmentPagerBaseAdapter {
    final IssueInfoListActivity activity;

    IssueInfoPagerAdapter(IssueInfoListActivity issueInfoListActivity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = issueInfoListActivity;
    }

    @Override
    public final Fragment getItem(int i) {
        // i must be below fragments.size(), otherwise List.get throws IndexOutOfBoundsException.
        return this.activity.fragments.get(i);
    }

    @Override
    public final int getCount() {
        return this.activity.fragments.size();
    }
}
