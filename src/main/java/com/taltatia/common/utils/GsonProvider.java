package com.taltatia.common.utils;

import h.c.c.k_2;

/**
 * Callers get their Gson through this interface rather than constructing their own.
 */
public interface GsonProvider {
  k_2 getGson();
}
