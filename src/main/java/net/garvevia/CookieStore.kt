/*
 * Declares suspending load and save of cookies per request URL; the store is closeable.
 */
package net.garvevia

import java.io.Closeable
import net.http.Cookie
import net.http.HttpUrl

interface CookieStore : Closeable {
    suspend fun loadCookies(requestUrl: HttpUrl): List<Cookie>

    suspend fun saveCookie(requestUrl: HttpUrl, cookie: Cookie)
}
