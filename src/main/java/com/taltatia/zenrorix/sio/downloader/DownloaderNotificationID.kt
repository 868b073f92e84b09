package com.taltatia.zenrorix.sio.downloader

import java.util.concurrent.atomic.AtomicInteger

/**
 * Simple [Int] IDs Generator for each new notification.
 * Each downloaded brochure has its own unique notification.
 */
object DownloaderNotificationID {

    /**
     * The count starts at a fixed offset, so the first id handed out is 0xcd2.
     */
    private val idCounter = AtomicInteger(0xcd1)

    val nextId: Int
        get() = idCounter.incrementAndGet()
}
