/*
 * Subclasses OkHttpClient only to forward newBuilder, newCall and newWebSocket to the wrapped
 * client, so those use its interceptors and settings. Members that are not overridden use this
 * instance's default-built configuration.
 */
package com.taltatia.network.client

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class AuthenticatedOkHttpClient(private val okHttpClient: OkHttpClient) : OkHttpClient() {

    override fun newBuilder() = okHttpClient.newBuilder()

    override fun newCall(request: Request): Call = okHttpClient.newCall(request)

    override fun newWebSocket(request: Request, listener: WebSocketListener): WebSocket =
        okHttpClient.newWebSocket(request, listener)
}
