package com.taltatia.common.utils

/**
 * Implementations return a new URL string with tracking query parameters added.
 */
interface UrlModifier {

    /**
     * Adds tracking parameters to the given url.
     * @param url the source Url
     * @param isFromDeeplink the flag indicates whether url is from Push (true) or Shelf (default value = false)
     */
    fun appendTrackingParams(url: String, isFromDeeplink: Boolean = false): String
}
