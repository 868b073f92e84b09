/*
 * Reports whether a cache returns a non-null value for a key. The static method forwards to one
 * shared Companion instance, which calls get on the cache.
 */
package com.taltatia.common.caching;

public final class CacheUtils {

    public static final Companion Companion = new Companion();

    public static final <T> boolean containsItem(NetworkResponseCache<String, T> cache, String key) {
        return Companion.containsItem(cache, key);
    }

    public static final class Companion {

        private Companion() {}

        public final <T> boolean containsItem(NetworkResponseCache<String, T> cache, String key) {
            return cache.get(key) != null;
        }

    }
}
