/*
 * Pairs an image URL with its width and height, which ImagesContainer rates against requested
 * pixel sizes to pick the best fit.
 */
package com.taltatia.zenrorix.api.images

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageWithDimensions(
    /**
     * Raw image url.
     */
    val url: String,
    val width: Int,
    val height: Int,
) : Parcelable
