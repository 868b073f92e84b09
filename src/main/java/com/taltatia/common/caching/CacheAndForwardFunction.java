/*
 * An RxJava mapping function that stores every value passing through it in the given cache under
 * one fixed key, then returns that value unchanged.
 */
package com.taltatia.common.caching;

import io.reactivex.functions.Function;

public final class CacheAndForwardFunction<T> implements Function<T, T> {

    private final NetworkResponseCache<String, T> cache;
    private final String cacheKey;

    public CacheAndForwardFunction(NetworkResponseCache<String, T> cache, String cacheKey) {
        this.cache = cache;
        this.cacheKey = cacheKey;
    }

    @Override
    public T apply(T response) {
        cache.put(cacheKey, response);
        return response;
    }
}
