/*
 * Rewrites the Cache-Control header of a response when any of its values mentions set-cookie,
 * removing every no-cache occurrence; other responses pass through untouched.
 */
package com.taltatia.network.client

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class NoCacheSetCookieHeaderRemoveInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.headers("Cache-Control").firstOrNull { it.contains("set-cookie") } != null) {
            var headerValue = response.cacheControl.toString()
            // For example, "no-cache, max-age=60" becomes ", max-age=60" after the replace and
            // trim, and "max-age=60" once the leading ", " is cut.
            headerValue = headerValue.replace("no-cache".toRegex(), "")
            headerValue = headerValue.trim { it <= ' ' }
            headerValue = if (headerValue.length > 2 && headerValue.startsWith(", ")) headerValue.substring(2) else headerValue
            return response.newBuilder()
                .header("Cache-Control", headerValue)
                .build()
        }
        return response
    }
}
