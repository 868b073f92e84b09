/*
 * Receives per-URL load events (start, error, or success with an optional source) and the loader
 * in use.
 */
package com.taltatia.images

interface ImageLoaderTracker {

    enum class Source {
        Memory, Disk, Network
    }

    fun trackUrlStarted(url: String, hardware: Boolean)

    fun trackUrlError(url: String, t: Throwable?)

    fun trackUrlLoaded(url: String, source: Source?)

    fun setLoader(loader: ImageLoaderManager.Loader)
}
