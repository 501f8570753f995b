/*
 * Soft reference to a map value that also keeps its WeakValueMap and key once enqueued on queue.
 */
package com.wellebex.winner.application.base;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

final class SoftValueRef<K, V> extends SoftReference<V>
{
    public SoftValueRef(WeakValueMap cache, K key, V value, ReferenceQueue queue)
    {
        super(value, queue);
        this.cache = cache;
        this.key = key;
    }

    final WeakValueMap cache;
    K key;

}
