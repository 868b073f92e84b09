/*
 * Names cached image files as "sli-" plus CryptoUtils.md5 of the source string, and recognises its
 * own files by that prefix and a total length of 36.
 */
package com.taltatia.zenrorix.shoppinglist.domain.mapper

import com.taltatia.images.CacheFileNamingStrategy
import com.taltatia.zenrorix.util.CryptoUtils

object ImageCacheFileNamingStrategy : CacheFileNamingStrategy {
    private const val FILE_PREFIX = "sli-"

    override fun isFromCache(cachedFileName: String): Boolean {
        return cachedFileName.startsWith(FILE_PREFIX) && cachedFileName.length == 36
    }

    override fun map(from: String): String {
        return FILE_PREFIX + CryptoUtils.md5(from)
    }
}
