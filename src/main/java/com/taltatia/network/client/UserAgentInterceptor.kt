package com.taltatia.network.client

import okhttp3.Interceptor
import okhttp3.Response

/**
 * An [Interceptor] that adds a user agent to the requests.
 */
class UserAgentInterceptor(private val userAgent: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        with(chain.request().newBuilder()) {
            // remove first to avoid duplicates
            removeHeader("User-Agent")
            // Removing first leaves exactly one User-Agent header, replacing any set by earlier
            // interceptors.
            addHeader("User-Agent", userAgent)
            chain.proceed(build())
        }
}
