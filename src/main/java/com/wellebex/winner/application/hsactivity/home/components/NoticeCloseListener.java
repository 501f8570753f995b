package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;
import android.widget.FrameLayout;

/**
 * The close button of the home notice bar: stops the scrolling notices and hides the bar for
 * this page.
 */
final class NoticeCloseListener implements View.OnClickListener {
    final HomeCardPage page;
    final FrameLayout noticeLayout;

    NoticeCloseListener(HomeCardPage page, FrameLayout noticeLayout) {
        this.page = page;
        this.noticeLayout = noticeLayout;
    }

    @Override
    public final void onClick(View v) {
        this.page.flipper.stopFlipping();
        this.noticeLayout.setVisibility(View.GONE);
    }
}
