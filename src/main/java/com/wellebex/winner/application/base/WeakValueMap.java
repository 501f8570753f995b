/*
 * Stores each value inside a SoftValueRef registered with staleQueue and keeps those wrappers in
 * the separate map refs, keyed by the caller's key. Before reading, the overridden lookups
 * (containsKey, get, remove, size, isEmpty) drain staleQueue, so entries whose values the VM has
 * queued are dropped first; put does not drain.
 */
package com.wellebex.winner.application.base;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;

/**
 * 以引用方式保存值的map, 值被回收后对应的项会被移除.
 * 
 * 
 * @param <K>
 *            The type of the keys of this map
 * @param <V>
 *            The type of the values of this map
 */
public final class WeakValueMap<K, V> extends HashMap<K, V> {

    //记录引用对象
    private HashMap refs = new HashMap();
    /**
     * The VM enqueues a wrapper here once its value is reclaimed; expungeStaleEntries is the only
     * consumer.
     */
    private ReferenceQueue<V> staleQueue = new ReferenceQueue<V>();

    public WeakValueMap() {
    }

    public final boolean containsKey(Object key) {
        expungeStaleEntries();
        return refs.containsKey(key);
    }

    public final V get(Object key) {
        expungeStaleEntries();
        SoftValueRef ref = (SoftValueRef) refs.get(key);
        // The referent can already be cleared before the next drain, so null may come back even
        // though the key is still in refs.
        return ref != null ? (V) ref.get() : null;
    }

    public final V put(K key, V value) {
        SoftValueRef<K, V> ref = new SoftValueRef<K, V>(this, key, value, staleQueue);
        SoftValueRef old = (SoftValueRef) refs.put(key, ref);
        return old != null ? (V) old.get() : null;
    }

    public final V remove(Object key) {
        expungeStaleEntries();
        SoftValueRef ref = (SoftValueRef) refs.remove(key);
        return ref != null ? (V) ref.get() : null;
    }

    public final int size() {
        expungeStaleEntries();
        return refs.size();
    }

    public final boolean isEmpty() {
        expungeStaleEntries();
        return refs.isEmpty();
    }

    /**
     * 把值已被回收的项从表中删除
     */
    private void expungeStaleEntries() {
        SoftValueRef ref;
        while ((ref = (SoftValueRef)staleQueue.poll()) != null) {
            // The identity check keeps a newer wrapper that a later put stored under the same key
            // from being removed because of an older, queued one.
            if (refs.get(ref.key) == ref) {
                refs.remove(ref.key);
            }
        }
    }
}
