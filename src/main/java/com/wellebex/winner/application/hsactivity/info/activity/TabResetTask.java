package com.wellebex.winner.application.hsactivity.info.activity;

import android.view.View;

/**
 * Puts the adapter that TabCheckListener built for the new tab into the list (UI thread).
 */
final class TabResetTask implements Runnable {

    TabResetTask(TabCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        InfoExpandMainActivity owner = listener.owner;
        owner.contentSwitcher.setViewVisibility(View.VISIBLE, View.GONE);
        owner.contentSwitcher.setAdapter(owner.expandAdapter);
    }

    final TabCheckListener listener;
}
