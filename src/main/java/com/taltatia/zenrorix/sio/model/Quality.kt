package com.taltatia.zenrorix.sio.model

/**
 * Allows choosing which quality of the brochure-page image to download.
 *  * [Quality.PREVIEW] preview image
 *  * [Quality.NORMAL] good enough for regular display, fast to load
 *  * [Quality.ZOOM] optimized for highly zoomed in display
 */
enum class Quality {
    PREVIEW, NORMAL, ZOOM
}
