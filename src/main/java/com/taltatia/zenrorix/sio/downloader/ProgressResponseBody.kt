/*
 * Wraps an OkHttp ResponseBody so that reading the body reports progress to a ProgressListener,
 * while length and type are passed through unchanged. source() builds the counting source once and
 * caches it, so every read shares one running total.
 */
package com.taltatia.zenrorix.sio.downloader

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

class ProgressResponseBody(
    private val responseBody: ResponseBody,
    private val progressListener: ProgressListener
) : ResponseBody() {

    private var bufferedSource: BufferedSource? = null

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            bufferedSource = responseBody.source()
                .source()
                .buffer()
        }
        return bufferedSource!!
    }

    private fun Source.source(): Source {
        return object : ForwardingSource(this) {
            var totalBytesRead = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // End of stream (-1) adds nothing; for example, reads of 8192, 4000, then -1
                // report totals 8192, 12192, 12192, with done true only on the last.
                totalBytesRead += if (bytesRead != -1L) bytesRead else 0
                progressListener.update(totalBytesRead, responseBody.contentLength(), bytesRead == -1L)
                return bytesRead
            }
        }
    }
}
