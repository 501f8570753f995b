/*
 * Unregisters a subscriber by removing it from the list of each code stored for it in
 * codesBySubscriber, then dropping its entry. A new send is scheduled only when some code lost its
 * last subscriber, since only then does the subscribed set shrink.
 */
package com.wellebex.winner.push;

import static com.wellebex.winner.push.PushManager.*;

import com.wellebex.protocol.Identifier;

import java.util.Iterator;
import java.util.List;

/**
 * 移除Subscriber
 *
 */
final class RemoveTask implements Runnable {

    final Subscriber subscriber;

    RemoveTask(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void run() {
        synchronized (busy) {

            busy = true;
            if (codesBySubscriber.containsKey(subscriber)) {
                boolean changed = false;
                List symbols = codesBySubscriber.get(subscriber);
                if (symbols != null && symbols.size() != 0) {
                    for (Iterator<Identifier> iterator = symbols.iterator(); iterator.hasNext(); ) {
                        Identifier symbol = iterator.next();

                        // 删除
                        boolean change = removeSubscriber(symbol, subscriber);
                        // Once true, changed stays true, but every code is still processed so the
                        // subscriber leaves all lists.
                        if (!changed) {
                            changed = change;
                        }
                    }
                }
                // The entry is removed even when the stored list was null, as deepCopy leaves it
                // for an empty code list.
                codesBySubscriber.remove(subscriber);
                if (changed) {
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
