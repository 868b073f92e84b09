/*
 * Declares a single accessor that hands callers a Gson instance.
 */
package com.taltatia.common.utils;

import com.google.gson.Gson;

public interface GsonProvider {
  Gson getGson();
}
