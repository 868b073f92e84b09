/*
 * Reads the whole response content into memory and returns a new call with the same client,
 * request and response, whose body can be read again.
 */
package net.sydalor

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readBytes

public suspend fun HttpCall.readBody(): HttpCall {
    val responseChannel: ByteReadChannel = response.content
    val bytes: ByteArray = responseChannel.readRemaining().readBytes()
    val body = ResponseBody2(
        client = client,
        request = request,
        response = response,
        responseBody = bytes
    )
    return body
}
