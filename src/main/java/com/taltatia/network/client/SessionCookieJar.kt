package com.taltatia.network.client

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import java.util.concurrent.ConcurrentHashMap

/**
 * A custom cookie jar, used by [OkHttpClient], that keeps the cookies of each host in memory only.
 * The cookies of a response replace the ones stored before for the same host.
 */
class SessionCookieJar : CookieJar {

    /**
     * Keyed by host only, so cookies for different ports or paths on one host share one list.
     */
    private val cookieStore: MutableMap<String, List<Cookie>> = ConcurrentHashMap()

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        return cookieStore[url.host] ?: emptyList()
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cookieStore[url.host] = cookies
    }
}
