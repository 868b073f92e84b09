/*
 * Contract for a keyed cache: read, store and copy current entries.
 */
package com.taltatia.network.cache;

import java.util.Map;

public interface NetworkResponseCache<K, V> {
    V get(K key);

    V put(K key, V value);

    Map<K, V> snapshot();
}
