/*
 * Runs the activity's requestData when executed, so a reload of the current page can be posted or
 * delayed as a task.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

// 数据重载任务
final class ReloadRunnable implements Runnable {
    final AbstractSinglePageHListActivity activity;

    ReloadRunnable(AbstractSinglePageHListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.requestData();
    }
};
