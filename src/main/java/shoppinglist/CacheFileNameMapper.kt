/*
 * Names cache files as "sli-" followed by the hash from Md5Hasher.md5 of the source string, and
 * recognizes such names by prefix and length.
 */
package shoppinglist

import image.loader.CacheFileNamingStrategy
import app.lifecycle.Md5Hasher

object CacheFileNameMapper : CacheFileNamingStrategy {

    fun isCachedFileName(cachedFileName: String): Boolean {
        // prefix followed by the 32-character hash
        return cachedFileName.startsWith("sli-") && cachedFileName.length == 36
    }

    override fun convert(from: String): String {
        return "sli-" + Md5Hasher.md5(from)
    }
}
