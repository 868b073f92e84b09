/*
 * Key-value cache contract with lookup, insertion and a map snapshot.
 */
package com.taltatia.common.caching;

import java.util.Map;

public interface NetworkResponseCache<K, V> {

    V get(K key);

    V put(K key, V value);

    Map<K, V> snapshot();

}
