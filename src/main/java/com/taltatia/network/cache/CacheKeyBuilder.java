/*
 * Builds a cache key by joining appended parts, each followed by "#". Null or empty strings are
 * skipped, but formatted numbers are always added.
 */
package com.taltatia.network.cache;

import android.text.TextUtils;

public class CacheKeyBuilder {

    private static final String SEPARATOR = "#";
    private final StringBuilder builder = new StringBuilder();

    public CacheKeyBuilder() {
    }

    public CacheKeyBuilder append(String value) {
        if (!TextUtils.isEmpty(value)) {
            builder.append(value);
            builder.append(SEPARATOR);
        }
        return this;
    }

    public String build() {
        return builder.toString();
    }

    /**
     * Formats with the default locale, so "%.1f" of 1.5 gives "1.5#" or "1,5#".
     */
    public CacheKeyBuilder append(String format, double value) {
        builder.append(String.format(format, value));
        builder.append(SEPARATOR);
        return this;
    }
}
