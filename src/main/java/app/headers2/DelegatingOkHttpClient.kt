/*
 * Wraps an existing OkHttpClient so code typed against OkHttpClient gets the delegate's calls,
 * websockets and builder, not the default settings of the superclass instance.
 */
package app.headers2

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class DelegatingOkHttpClient(private val delegate: OkHttpClient) : OkHttpClient() {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun newBuilder(): Builder {
        return delegate.newBuilder()
    }

    override fun newCall(request: Request): Call {
        return delegate.newCall(request)
    }

    override fun newWebSocket(request: Request, listener: WebSocketListener): WebSocket {
        return delegate.newWebSocket(request, listener)
    }
}
