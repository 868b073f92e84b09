package com.taltatia.zenrorix.sio.downloader

/**
 * ProgressResponseBody calls this once per read, and the final call has done set to true.
 */
interface ProgressListener {

    /**
     * Callback that notifies about the progress of the downloading
     * @param bytesRead     - current persisted bytes
     * @param contentLength - complete file length from the content header
     * @param done          - flag that informs about completnes of downloading
     */
    fun update(bytesRead: Long, contentLength: Long, done: Boolean)
}
