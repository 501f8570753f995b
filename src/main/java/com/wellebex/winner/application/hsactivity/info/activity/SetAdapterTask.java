/*
 * Attaches the owner's colligateAdapter to its listView each time it runs.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

final class SetAdapterTask implements Runnable {

    final InfoRealtimeActivity owner;

    SetAdapterTask(InfoRealtimeActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.listView.setAdapter(this.owner.colligateAdapter);
    }

}
