/*
 * Times image loads and reports each finished or failed load to the third-party tracker, with the
 * URL sent only as a SHA-1 hash. traceMap is the state shared by the three tracking calls:
 * trackUrlStarted stores the start time and hardware flag for a URL, and trackUrlLoaded or
 * trackUrlError later removes that entry and logs the event. A URL must be started before it is
 * loaded or fails; otherwise only a debug line is written and no event is sent.
 */
package com.taltatia.images

import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.ThirdPartyTracker
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Default implementation of [ImageLoaderTracker] which uses third party for tracking.
 */
internal class ImageLoaderTrackerImpl constructor(private val thirdPartyTracker: ThirdPartyTracker):
        ImageLoaderTracker {

    companion object {
        private const val HEX_CHARS = "0123456789ABCDEF"
    }

    /**
     * Maps each URL to its start time in milliseconds and its hardware flag, and holds the entry
     * only while the load is in progress.
     */
    private val traceMap: MutableMap<String, Pair<Long, Boolean>> = mutableMapOf()

    private fun sha1Hash(string: String): String {
        try {
            val sha1 = MessageDigest.getInstance("SHA-1")
            val bytes = sha1.digest(string.toByteArray(Charsets.UTF_8))

            // Convert bytes to string which represent many hex characters
            return bytes.joinToString("") {
                // Each byte becomes two uppercase hex characters from its high and low nibble, so
                // a 20-byte digest yields 40 characters; for example, byte -81 (0xAF) gives 'A'
                // from (i shr 4) and 0x0f = 10, and 'F' from i and 0x0f = 15.
                val i = it.toInt()
                String(charArrayOf(HEX_CHARS[i shr 4 and 0x0f], HEX_CHARS[i and 0x0f]))
            }
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        // Reached only when hashing throws, so the event still carries a url_hash value.
        return "unknown"
    }

    override fun setLoader(loader: ImageLoaderManager.Loader) {
        Hipster.d("setLoader(loader = $loader)")
        thirdPartyTracker.setCustomKeys(mapOf("image_loader" to loader.name))
    }

    override fun trackUrlError(url: String, t: Throwable?) {
        Hipster.d("trackUrlError(url = $url, t = $t)")
        // Removing the entry means at most one event is sent per start; a null result means the
        // URL was never started or has already been reported.
        traceMap.remove(url)?.let { trace ->
            val cause = t?.toString() ?: "unknown"
            thirdPartyTracker.logCustomEvent("image_load_error", mapOf(
                    "url_hash" to sha1Hash(url),
                    "hardware" to trace.second,
                    "cause" to cause)
            )
        } ?: Hipster.d("ImageTracker error: not tracked $url")
    }

    override fun trackUrlLoaded(url: String, source: ImageLoaderTracker.Source?) {
        Hipster.d("trackUrlLoaded(url = $url, source = $source)")
        traceMap.remove(url)?.let { trace ->
            val now = System.currentTimeMillis()
            // Elapsed milliseconds since trackUrlStarted; for example, a start at 1000 and a
            // finish at 1350 give 350.
            val duration = now - trace.first
            val sourceString = when(source) {
                null -> "unknown"
                ImageLoaderTracker.Source.Memory -> "memory"
                ImageLoaderTracker.Source.Disk -> "disk"
                ImageLoaderTracker.Source.Network -> "network"
            }
            thirdPartyTracker.logCustomEvent(
                "image_load",
                mapOf(
                    "url_hash" to sha1Hash(url),
                    "hardware" to trace.second,
                    "source" to sourceString,
                    "duration" to duration
                )
            )
        } ?: Hipster.d("ImageTracker error: not tracked $url")
    }

    override fun trackUrlStarted(url: String, hardware: Boolean) {
        Hipster.d("trackUrlStarted(url = $url, hardware = $hardware)")
        // A repeated start is ignored, so the duration is always counted from the first start.
        if (!traceMap.containsKey(url)) {
            traceMap[url] = System.currentTimeMillis() to hardware
        } else {
            Hipster.d("ImageTracker error: already tracking $url")
        }
    }
}
