package com.taltatia.network.client

import okhttp3.b0
import okhttp3.d0
import okhttp3.f_2
import okhttp3.j0
import okhttp3.k0

/**
 * All calls and web sockets go through the wrapped client and use its configuration.
 */
class AuthenticatedOkHttpClient(private val okHttpClient: b0) : b0() {

    override fun newBuilder() = okHttpClient.newBuilder()

    override fun newCall(request: d0): f_2 = okHttpClient.newCall(request)

    override fun newWebSocket(request: d0, listener: k0): j0 =
        okHttpClient.newWebSocket(request, listener)
}
