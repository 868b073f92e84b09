package net.bridevik

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.Buffer

class GzipRequestBody(private val body: RequestBody, private val buffer: Buffer) : RequestBody() {
    override fun contentLength(): Long {
        return buffer.size
    }

    override fun contentType(): MediaType? {
        return body.contentType()
    }

    override fun writeTo(sink: BufferedSink) {
        // readByteString drains the buffer, so after one write the buffer is empty and
        // contentLength reports 0.
        sink.write(buffer.readByteString())
    }
}
