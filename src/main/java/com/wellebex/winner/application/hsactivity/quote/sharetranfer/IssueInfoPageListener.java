/*
 * Page-select callback held for IssueInfoListActivity; onPageSelected takes no action, so
 * switching pages does nothing beyond the pager's own behaviour.
 */
package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

import com.wellebex.winner.application.hsactivity.base.widget.OnPageSelectListener;

final class IssueInfoPageListener implements OnPageSelectListener {
    final IssueInfoListActivity activity;

    IssueInfoPageListener(IssueInfoListActivity issueInfoListActivity) {
        this.activity = issueInfoListActivity;
    }

    @Override
    public final void onPageSelected(int position) {
    }
}
