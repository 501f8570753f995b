package com.wellebex.winner.application.hsactivity.info.activity;

/**
 * Shows the merged notice list (run on the UI thread).
 */
final class ShowNoticeListTask implements Runnable {

    final InfoRealtimeActivity owner;

    ShowNoticeListTask(InfoRealtimeActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.listView.setAdapter(this.owner.listAdapter);
    }

}
