/*
 * Keeps values in an LRU cache that counts each entry as one unit, and keeps a separate map of
 * per-key deadlines on the elapsed-realtime clock. A read at or past the deadline removes the
 * entry and returns null. Any removal or eviction from the LRU clears that key's deadline through
 * entryRemoved, so the two maps stay in step.
 */
package com.taltatia.network.cache;

import android.os.SystemClock;

import androidx.collection.LruCache;

import java.util.HashMap;
import java.util.Map;

public class ExpiringLruCache<K, V> implements NetworkResponseCache<K, V> {

    private final Map<K, Long> mExpirationTimes;
    private final LruCache<K, V> mCache;
    private final long mExpireTime;

    public ExpiringLruCache(int size, long expireTime) {
        mExpireTime = expireTime;
        mExpirationTimes = new HashMap<K, Long>(size);
        mCache = new MyLruCache(size);
    }

    private long elapsedRealTime() {
        return SystemClock.elapsedRealtime();
    }

    private int sizeOf() {
        return 1;
    }

    private long getExpiryTime(K key) {
        Long t = mExpirationTimes.get(key);
        // A missing deadline reads as 0, so such an entry counts as expired on its next read.
        if (t == null) return (long) 0;
        return t;
    }

    private void removeExpiryTime(K key) {
        mExpirationTimes.remove(key);
    }

    @Override
    public synchronized V get(K key) {
        V value = mCache.get(key);
        if (value != null) {
            // Expired entries are dropped from the cache and reported as missing.
            if (elapsedRealTime() >= getExpiryTime(key)) {
                remove(key);
                return null;
            }
        }
        return value;
    }

    @Override
    public synchronized V put(K key, V value) {
        V ret = mCache.put(key, value);
        // This must come after the cache put, because replacing a key fires entryRemoved and
        // clears its old deadline. For example, an expireTime of 5000 and a put at 1000 give a
        // deadline of 6000.
        mExpirationTimes.put(key, elapsedRealTime() + mExpireTime);
        return ret;
    }

    public synchronized V remove(K key) {
        return mCache.remove(key);
    }

    @Override
    public Map<K, V> snapshot() {
        // Does not check deadlines, so expired entries can appear here.
        return mCache.snapshot();
    }

    private class MyLruCache extends LruCache<K, V> {
        MyLruCache(int size) {
            super(size);
        }

        @Override
        protected int sizeOf(K key, V value) {
            return ExpiringLruCache.this.sizeOf();
        }

        @Override
        protected void entryRemoved(boolean evicted, K key, V oldValue,
                                    V newValue) {
            removeExpiryTime(key);
        }
    }
}
