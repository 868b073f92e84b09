package com.taltatia.network.client

import okhttp3.HttpUrl

/**
 * Interface to add headers (used in the [okhttp3.Interceptor] chain) to a client.
 */
interface HeadersInjector {
    /**
     * Called for every request; returned entries replace default headers of the same name.
     */
    fun getHeaders(url: HttpUrl): Map<String, String>
}
