/*
 * Reports whether the cache holds an entry for a key; a null result from get counts as absent.
 */
package com.taltatia.network.cache

class CacheUtils {

    companion object {

        @JvmStatic
        fun <T> containsItem(cache: NetworkResponseCache<String, T>, key: String): Boolean {
            return cache.get(key) != null
        }
    }
}
