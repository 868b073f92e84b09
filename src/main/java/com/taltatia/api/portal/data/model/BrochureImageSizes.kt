/*
 * Holds brochure image variant keys as string compile-time constants, which are inlined wherever
 * they are used.
 */
package com.taltatia.api.portal.data.model

object BrochureImageSizes {

    const val SMALL_THUMB = "smallPreview"
    const val THUMB = "preview_260x270"
    const val LARGE_THUMB = "largePreview"
    const val IPHONE = "iphoneFullscreen"

    const val IPAD_THUMB = "ipadPreview"
    const val IPHONE_THUMB = "iphonePreview"
}
