/*
 * Runnable wrapper that calls the static AbstractListActivity.enableEndHint for the given
 * activity, so the call can be posted or delayed.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

// 延迟加载任务
final class ListLoadTask implements Runnable {
    final AbstractListActivity activity;

    ListLoadTask(AbstractListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AbstractListActivity.enableEndHint(this.activity);
    }
}
