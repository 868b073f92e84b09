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
        // snapshot leaves the buffer intact, so the body can be written again and
        // contentLength keeps reporting the full size.
        sink.write(buffer.snapshot())
    }
}
