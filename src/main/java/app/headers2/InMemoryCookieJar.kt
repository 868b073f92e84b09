/*
 * Keeps cookies in memory keyed by host only; nothing is persisted.
 */
package app.headers2

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import java.util.concurrent.ConcurrentHashMap

class InMemoryCookieJar : CookieJar {

    private val cookiesByHost = ConcurrentHashMap<String, List<Cookie>>()

    override fun loadForRequest(url: HttpUrl): List<Cookie> =
        cookiesByHost[url.host] ?: emptyList()

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Each save replaces that host's whole list rather than merging.
        cookiesByHost[url.host] = cookies
    }
}
