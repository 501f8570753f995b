/*
 * Reschedules a forced send after refreshDelay, replacing any pending one, so codes are resent
 * even when unchanged; with no subscribed codes an IdleTask is posted instead.
 */
package com.wellebex.winner.push;

import static com.wellebex.winner.push.PushManager.*;

/**
 * 定时刷新
 *
 */
final class RefreshTask implements Runnable {

    @Override
    public final void run() {
        synchronized (busy) {
            busy = true;

            // 移除之后，放一个刷新任务
            handler.removeCallbacks(pendingRefresh);
            // 如果hashmap里为空，执行一个IdleTask
            if (subscribersByCode.keySet().size() == 0) {
                pendingRefresh = new IdleTask();
            } else {
                pendingRefresh = new NetworkPushTask(true);
            }
            handler.postDelayed(pendingRefresh, refreshDelay);

            busy = false;
        }
    }
}
