/*
 * Request body that gzip-compresses the wrapped body as it is written, reporting unknown length
 * and the wrapped content type.
 */
package net.bridevik

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

class GzipStreamBody(private val body: RequestBody) : RequestBody() {

    override fun contentLength(): Long {
        return -1
    }

    override fun contentType(): MediaType? {
        return body.contentType()
    }

    override fun writeTo(sink: BufferedSink) {
        val gzipSink = GzipSink(sink).buffer()
        body.writeTo(gzipSink)
        // Closing writes the gzip trailer to the sink.
        gzipSink.close()
    }
}
