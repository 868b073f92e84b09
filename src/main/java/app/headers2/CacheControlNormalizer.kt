/*
 * Rewrites responses when any Cache-Control value contains set-cookie: the header becomes one
 * value, the parsed cache control text with no-cache cut out.
 */
package app.headers2

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Removes "no-cache" from the Cache-Control header of responses whose
 * Cache-Control header mentions set-cookie.
 */
class CacheControlNormalizer : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        val cookie = response.headers("Cache-Control").find { it.contains("set-cookie") }
            ?: return response

        var cacheControl = response.cacheControl.toString().replace(Regex("no-cache"), "").trim { it <= ' ' }
        // Example: "no-cache, max-age=60" becomes ", max-age=60", and dropping the leading ", "
        // leaves "max-age=60".
        if (cacheControl.startsWith(", ")) {
            cacheControl = cacheControl.substring(2)
        }

        return response.newBuilder()
            .header("Cache-Control", cacheControl)
            .build()
    }
}
