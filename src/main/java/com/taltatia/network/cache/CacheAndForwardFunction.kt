/*
 * An RxJava mapping step that stores each emitted value in the cache under one fixed key and then
 * passes it on unchanged.
 */
package com.taltatia.network.cache

import io.reactivex.functions.Function

class CacheAndForwardFunction<T : Any>(private val cache: NetworkResponseCache<String, T>, private val cacheKey: String) : Function<T, T> {

    override fun apply(t: T): T {
        cache.put(cacheKey, t)
        return t
    }
}
