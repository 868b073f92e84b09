/*
 * Builds a cache key by joining parts, each followed by "#". Null or empty strings are skipped, so
 * append("a").append("").append("b") yields "a#b#".
 */
package com.taltatia.common.caching;

import android.text.TextUtils;

public class CacheKeyBuilder {
    private static final String SEPARATOR = "#";

    private final StringBuilder builder = new StringBuilder();

    public CacheKeyBuilder append(String addition) {
        if (!TextUtils.isEmpty(addition)) {
            builder.append(addition).append(SEPARATOR);
        }

        return this;
    }

    public String build() {
        return builder.toString();
    }

    /**
     * Unlike the string overload, this always appends. It formats the number in the default
     * locale, e.g. ("%.2f", 1.5) gives "1.50#".
     */
    public CacheKeyBuilder append(String formatPattern, double addition) {
        builder.append(String.format(formatPattern, addition))
                .append(SEPARATOR);
        return this;
    }
}
