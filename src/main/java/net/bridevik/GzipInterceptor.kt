/*
 * OkHttp interceptor that gzip-compresses request bodies. Requests with no body, or with a
 * Content-Encoding header already set, pass through unchanged. Every other request gets
 * Content-Encoding gzip and a body that is compressed into memory once, so its length is known
 * before sending.
 */
package net.bridevik

import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

class GzipInterceptor : Interceptor {

    /**
     * Buffers the body so that its content length is known
     */
    private fun gzipBody(requestBody: RequestBody): RequestBody {
        val bodyBuffer = Buffer()
        requestBody.writeTo(bodyBuffer)
        return GzipRequestBody(requestBody, bodyBuffer)
    }

    /**
     * Wraps the body so that it is gzip-compressed while written
     */
    private fun gzipStreamBody(body: RequestBody): RequestBody {
        return GzipStreamBody(body)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        if (originalRequest.body == null)
            return chain.proceed(originalRequest)
        if (originalRequest.header("Content-Encoding") != null)
            return chain.proceed(originalRequest)
        // GzipStreamBody compresses but reports length -1, so gzipBody writes it fully into a
        // Buffer, and GzipRequestBody then serves those bytes with an exact length.
        val compressedRequest = originalRequest.newBuilder()
            .header("Content-Encoding", "gzip")
            .method(
                originalRequest.method,
                gzipBody(
                    gzipStreamBody(
                        originalRequest.body!!
                    )
                )
            ).build()
        return chain.proceed(compressedRequest)
    }
}
