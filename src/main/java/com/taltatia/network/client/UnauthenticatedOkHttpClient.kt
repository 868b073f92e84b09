package com.taltatia.network.client

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * A wrapper around an [OkHttpClient] for identifying which one is unauthenticated, not cached.
 */
class UnauthenticatedOkHttpClient(private val okHttpClient: OkHttpClient) : OkHttpClient() {

    /**
     * Returns the wrapped client's builder, so build() gives a plain OkHttpClient; every call uses
     * the wrapped client's configuration.
     */
    override fun newBuilder(): Builder {
        return okHttpClient.newBuilder()
    }

    override fun newCall(request: Request): Call {
        return okHttpClient.newCall(request)
    }

    override fun newWebSocket(request: Request, listener: WebSocketListener): WebSocket {
        return okHttpClient.newWebSocket(request, listener)
    }
}
