package com.taltatia.zenrorix.util.images;

import com.taltatia.zenrorix.util.Mapper;

/**
 * Keys that pass through this String-to-String mapping carry a decoration, which isFromCache
 * recognizes.
 */
public interface CacheFileNamingStrategy extends Mapper<String, String> {
    /**
     * Checks if passed {@code key} has any decoration from this strategy
     */
    boolean isFromCache(String key);
}
