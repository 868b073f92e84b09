/*
 * Compresses outgoing OkHttp request bodies with gzip and sends them with a known Content-Length.
 * intercept passes on untouched any request that has a body and already carries a Content-Encoding
 * header. Otherwise gzip wraps the body in a streaming compressor, and forceContentLength runs
 * that compressor once into memory, so the replacement body reports its real byte count.
 */
package com.taltatia.zenrorix.api.kraken

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

internal class GzipRequestInterceptor : Interceptor {

    /**
     * Writes the whole body into the buffer at once, so compression happens here rather than when
     * the request is sent. Every later writeTo replays the same bytes from a snapshot.
     */
    private fun forceContentLength(requestBody: RequestBody): RequestBody {
        val buffer = Buffer()
        requestBody.writeTo(buffer)

        return object : RequestBody() {
            override fun contentType(): MediaType? {
                return requestBody.contentType()
            }

            override fun contentLength(): Long {
                return buffer.size
            }

            override fun writeTo(sink: BufferedSink) {
                sink.write(buffer.snapshot())
            }
        }
    }

    private fun gzip(body: RequestBody): RequestBody {
        return object : RequestBody() {
            override fun contentType(): MediaType? {
                return body.contentType()
            }

            override fun contentLength(): Long {
                return -1 // We don't know the compressed length in advance!
            }

            override fun writeTo(sink: BufferedSink) {
                val gzipSink = GzipSink(sink).buffer()
                body.writeTo(gzipSink)
                // Closing finishes the gzip stream with its trailer and closes the sink beneath
                // it.
                gzipSink.close()
            }
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // A request without a body only gets the header and is not compressed.
        if (originalRequest.body == null) {
            val requestBuilder = originalRequest.newBuilder()
            requestBuilder.header("Content-Encoding", "gzip")
            return chain.proceed(requestBuilder.build())
        }

        if (originalRequest.header("Content-Encoding") != null) {
            return chain.proceed(originalRequest)
        }

        val compressedRequest = originalRequest.newBuilder()
            .header("Content-Encoding", "gzip")
            .method(originalRequest.method, forceContentLength(gzip(originalRequest.body!!)))
            .build()
        return chain.proceed(compressedRequest)
    }
}
