/*
 * Adapts FinishListener to an activity: onFinish simply finishes the TransferIPOActivity it was
 * constructed with.
 */
package com.wellebex.winner.sharetransfer.activity.ipo;

final class ActivityFinishListener implements FinishListener {
    final TransferIPOActivity activity;

    ActivityFinishListener(TransferIPOActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        activity.finish();
    }
}
