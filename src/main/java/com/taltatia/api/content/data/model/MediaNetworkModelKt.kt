/*
 * Converts a media entry into an Image by parsing its size text.
 */
package com.taltatia.api.content.data.model

import com.taltatia.model.Image

internal fun MediaNetworkModel.toDomain(): Image {
    // size has the form "<width>x<height>"
    val sizeParts = size.split('x')
    // For "640x480" this yields 640 and 480; a size without 'x' or with non-digits throws instead.
    val width = sizeParts[0].toInt()
    val height = sizeParts[1].toInt()
    return Image(
        url = url,
        width = width,
        height = height
    )
}
