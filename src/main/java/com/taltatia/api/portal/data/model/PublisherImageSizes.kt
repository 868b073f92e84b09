/*
 * Groups the publisher image size keys as string constants, so each key is written once and
 * shared.
 */
package com.taltatia.api.portal.data.model

object PublisherImageSizes {
    const val SMALL = "smallPublisherLogoUrl"
    const val MEDIUM = "icon_128x128"
    const val MEDIUM2 = "icon_224x157"
    const val MEDIUM3 = "icon_448x314"
    const val TINY = "icon_64x64"
    const val LARGE = "largePublisherLogoUrl"
}
