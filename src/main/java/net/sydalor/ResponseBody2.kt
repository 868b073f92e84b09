/*
 * Wraps a call whose response body is already held in memory as a byte array. Construction
 * attaches request and response wrappers bound to this call, so the body counts as ready at once.
 */
package net.sydalor

import client.HttpClient
import io.ktor.utils.io.ByteReadChannel
import request.HttpRequest
import response.HttpResponse

public class ResponseBody2(
    client: HttpClient,
    request: HttpRequest,
    response: HttpResponse,
    private val responseBody: ByteArray,
) : HttpCall(client) {
    private val bodyReady: Boolean

    init {
        setRequest(
            CallRequest(
                call = this@ResponseBody2,
                delegate = request,
            ),
        )

        setResponse(
            CallResponse(
                call = this@ResponseBody2,
                body = responseBody,
                delegate = response,
            ),
        )
        bodyReady = true
    }

    override fun isBodyReady(): Boolean {
        return bodyReady
    }

    override suspend fun readResponseBody(): ByteReadChannel {
        val bytes = responseBody
        // Each call returns a new channel over the same bytes, so the body can be read more than
        // once.
        return ByteReadChannel(bytes)
    }
}
