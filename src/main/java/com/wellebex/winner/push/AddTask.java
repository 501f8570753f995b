/*
 * Registers a new subscriber on the single executor thread: its codes are deep-copied into
 * codesBySubscriber and the subscriber is appended to each code's list in subscribersByCode. When
 * any code gets its first subscriber, the pending refresh on the handler thread is replaced. A
 * burst of changes therefore leads to one send after refreshDelay.
 */
package com.wellebex.winner.push;

import static com.wellebex.winner.push.PushManager.*;

import com.wellebex.protocol.Identifier;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 添加Subscriber
 *
 */
final class AddTask implements Runnable {

    final Subscriber subscriber;

    AddTask(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void run() {
        synchronized (busy) {
            busy = true;
            boolean scheduleForRefresh = false;
            // A subscriber that is already registered is left unchanged; changing its codes goes
            // through update instead.
            if (!codesBySubscriber.containsKey(subscriber)) {
                // 对列表做深度复制
                List<Identifier> symbols = deepCopy(subscriber.getCodes());
                // deepCopy returns null for a null or empty code list or a failed copy, so the
                // subscriber is still registered but with no codes.
                codesBySubscriber.put(subscriber, symbols);

                List symbolList = symbols;
                if (symbolList != null) {
                    for (Iterator<Identifier> iterator = symbolList.iterator(); iterator.hasNext(); ) {
                        Identifier symbol2 = iterator.next();
                        if (symbol2 != null) {
                            // 添加订阅者到相应的股票代码
                            LinkedList<Subscriber> subscriberList = subscribersByCode.get(symbol2);
                            if (subscriberList != null) {
                                if (!subscriberList.contains(subscriber)) {
                                    subscriberList.add(subscriber);
                                }
                            } else {
                                subscriberList = new LinkedList<Subscriber>();
                                subscriberList.add(subscriber);
                                subscribersByCode.put(symbol2, subscriberList);
                                // Only a code with no previous subscribers changes the set to
                                // send; e.g. codes [A, B] with A already subscribed creates B's
                                // list and schedules a refresh.
                                scheduleForRefresh = true;
                            }
                        }
                    }
                }

                if (scheduleForRefresh) {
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
