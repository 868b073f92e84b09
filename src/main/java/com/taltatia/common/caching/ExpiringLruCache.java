package com.taltatia.common.caching;

import android.os.SystemClock;

import androidx.collection.LruCache;

import java.util.HashMap;
import java.util.Map;

/**
 * Entries also expire a fixed time after their last put, measured on the elapsed-realtime clock.
 */
public class ExpiringLruCache<K, V> implements NetworkResponseCache<K, V> {

    private final long mExpireTime;
    private final Map<K, Long> mExpirationTimes;

    private final LruCache<K, V> mCache;

    /**
     * Create an {@link ExpiringLruCache} which is limited in size.
     *
     * @param size the maximum number of entries the cache can contain
     * @param expireTime the time after which entries will be invalid
     */
    public ExpiringLruCache(int size, long expireTime) {
        mExpireTime = expireTime;
        mExpirationTimes = new HashMap<>(size);
        mCache = new MyLruCache(size);
    }

    /**
     * Wrapper method around {@link SystemClock#elapsedRealtime()}.
     */
    private long elapsedRealTime() {
        return SystemClock.elapsedRealtime();
    }

    private long getExpiryTime(K key) {
        Long expiryTime = mExpirationTimes.get(key);
        // A key with no recorded expiry reads as 0, so any item found without one counts as
        // expired.
        return expiryTime == null ? 0 : expiryTime;
    }

    private void removeExpiryTime(K key) {
        mExpirationTimes.remove(key);
    }

    @Override
    public synchronized V get(K key) {
        V item = mCache.get(key);

        // if the item has expired, remove it and return null
        if (item != null && elapsedRealTime() >= getExpiryTime(key)) {
            remove(key);
            item = null;
        }

        return item;
    }

    @Override
    public synchronized V put(K key, V value) {
        V result = mCache.put(key, value);
        // Recorded after mCache.put, so an entryRemoved callback for this key during the put
        // clears only the old time.
        mExpirationTimes.put(key, elapsedRealTime() + mExpireTime);
        return result;
    }

    /**
     * Removes and returns the item associated with {@code key} if it exists.
     */
    public synchronized V remove(K key) {
        return mCache.remove(key);
    }

    /**
     * Returns a map copy of all items currently in the cache.
     */
    @Override
    public Map<K, V> snapshot() {
        // Expired entries not yet read through get are still included.
        return mCache.snapshot();
    }

    private int sizeOf() {
        // every item counts as 1
        return 1;
    }

    private class MyLruCache extends LruCache<K, V> {

        MyLruCache(int size) {
            super(size);
        }

        @Override
        protected void entryRemoved(boolean evicted, K key, V oldValue, V newValue) {
            removeExpiryTime(key);
        }

        @Override
        protected int sizeOf(K key, V value) {
            return ExpiringLruCache.this.sizeOf();
        }

    }

}
