/*
 * Pairs a String-to-String Mapper with a check on cached file names.
 */
package com.taltatia.images

import com.taltatia.common.util.Mapper

interface CacheFileNamingStrategy : Mapper<String, String> {
    fun isFromCache(cachedFileName: String): Boolean
}
