/*
 * Brings a registered subscriber's subscriptions in line with what getCodes now returns: dropped
 * codes lose the subscriber, new ones gain it, and the stored copy in codesBySubscriber is
 * replaced. A delayed send is rescheduled only when a code gained its first or lost its last
 * subscriber. A subscriber not yet added is ignored, so add must come first.
 */
package com.wellebex.winner.push;

import static com.wellebex.winner.push.PushManager.*;

import com.wellebex.protocol.Identifier;

import java.util.ArrayList;
import java.util.List;

/**
 * 替换Subscriber
 *
 */
final class UpdateTask implements Runnable {

    final Subscriber subscriber;

    UpdateTask(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    /**
     * 更新订阅者下面的股票信息
     *
     * @param subscriber 订阅者
     * @return 订阅的股票代码有变化时返回true
     */
    private static boolean updateCodes(Subscriber subscriber) {
        boolean scheduleForRefresh = false;

        if (codesBySubscriber.containsKey(subscriber)) {
            // 初始的即将要订阅的股票信息
            List<Identifier> oldCodes = codesBySubscriber.get(subscriber);
            // 需要订阅的股票信息
            List<Identifier> codeList = subscriber.getCodes();
            List<Identifier> newCodes = new ArrayList<Identifier>();
            // A null or empty result from getCodes is treated as an empty list.
            if (codeList != null && codeList.size() > 0) {
                newCodes.addAll(codeList);
            }

            // 旧的股票信息为空
            if (oldCodes == null || oldCodes.size() == 0) {
                if (newCodes.size() != 0) {
                    // 如果更新后的股票信息不为空，添加订阅者到相应的股票代码
                    codesBySubscriber.put(subscriber, deepCopy(newCodes));
                    for (int i = 0; i < newCodes.size(); i++) {
                        Identifier symbol2 = newCodes.get(i);
                        if (addSubscriber(symbol2, subscriber)) {
                            scheduleForRefresh = true;
                        }
                    }
                }
            } else {
                // 旧的股票信息不为空

                // 遍历旧的股票
                for (int i = 0; i < oldCodes.size(); i++ ) {
                    Identifier symbol = oldCodes.get(i);
                    // 如果新的股票列表没有包含旧的股票，先移除
                    if (!newCodes.contains(symbol)) {
                        if (removeSubscriber(symbol, subscriber)) {
                            scheduleForRefresh = true;
                        }
                    }
                }
                // 遍历所有的新的股票信息
                for (int i = 0; i < newCodes.size() && newCodes.size() - 1 >= i; i++ ) {
                    Identifier symbol = newCodes.get(i);
                    if (symbol != null) {
                        // 如果旧的股票列表中不包含新的股票，添加新的股票代码
                        if (!oldCodes.contains(symbol)) {
                            if (addSubscriber(symbol, subscriber)) {
                                scheduleForRefresh = true;
                            }
                        }
                    }
                }
            }
            // The copy is also replaced when only the order differs, since List.equals compares
            // element by element; an empty new list stores null through deepCopy.
            if (scheduleForRefresh || (oldCodes != null && !oldCodes.equals(newCodes))) {
                codesBySubscriber.put(subscriber, deepCopy(newCodes));
            }
        }
        return scheduleForRefresh;
    }

    @Override
    public final void run() {
        synchronized (busy) {
            busy = true;

            if (codesBySubscriber.containsKey(subscriber)) {
                // Reordering alone returns false here, so the send is rescheduled only when the
                // set of subscribed codes changed.
                if (updateCodes(subscriber)) {
                    handler.removeCallbacks(pendingRefresh);
                    // 如果hashmap里为空，执行一个IdleTask
                    if (subscribersByCode.keySet().size() == 0) {
                        pendingRefresh = new IdleTask();
                    } else {
                        pendingRefresh = new NetworkPushTask(false);
                    }
                    handler.postDelayed(pendingRefresh, refreshDelay);
                }
            }

            busy = false;
        }
    }
}
