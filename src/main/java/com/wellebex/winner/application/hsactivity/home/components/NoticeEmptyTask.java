package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;

/**
 * The notice query answered with nothing: the notice bar is hidden.
 */
final class NoticeEmptyTask implements Runnable {
    final NoticeCallback callback;

    NoticeEmptyTask(NoticeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.page.notices.clear();
        this.callback.page.flipper.stopFlipping();
        this.callback.page.rootView.setVisibility(View.GONE);
    }
}
