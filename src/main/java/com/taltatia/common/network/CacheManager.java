/*
 * Declares one accessor, getCache, which returns a d instance.
 */
package com.taltatia.common.network;

import m.d;

public interface CacheManager {

    d getCache();
}
