package com.taltatia.network.client

import okhttp3.b0
import okhttp3.d0
import okhttp3.f_2
import okhttp3.j0
import okhttp3.k0

/**
 * Forwards builders, calls and web sockets to the wrapped client, so its setup applies.
 */
class AuthenticatedCachedOkHttpClient(private val okHttpClient: b0) : b0() {

    override fun newBuilder() = okHttpClient.newBuilder()

    override fun newCall(request: d0): f_2 = okHttpClient.newCall(request)

    override fun newWebSocket(request: d0, listener: k0): j0 =
        okHttpClient.newWebSocket(request, listener)
}
