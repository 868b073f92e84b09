package com.taltatia.network.client

import java.io.IOException

import okhttp3.f0
import okhttp3.y

class NoCacheSetCookieHeaderRemoveInterceptor : y {
    @Throws(IOException::class)
    override fun intercept(chain: y.a): f0 {
        val response = chain.a(chain.b())
        // Only responses whose Cache-Control values mention set-cookie are rebuilt; all others
        // pass through untouched.
        if (response.l("Cache-Control").firstOrNull { it.contains("set-cookie") } != null) {
            var headerValue = response.b().toString()
            headerValue = headerValue.replace("no-cache".toRegex(), "")
            headerValue = headerValue.trim { it <= ' ' }
            headerValue = if (headerValue.length > 2) headerValue.substring(2) else headerValue
            return response.x()
                .j("Cache-Control", headerValue)
                .c()
        }
        return response
    }
}
