/*
 * Converts a network video container into a domain Video, taking the area from the button or the
 * text and picking the best available video link.
 */
@file:JvmName("VideoContainerNetworkModelKt")

package com.taltatia.api.content.data.model

import com.taltatia.model.Rectangle
import com.taltatia.model.Video

private const val VIDEO_LARGE = "MOBILE_LARGE"

private const val VIDEO_MEDIUM = "MOBILE_MEDIUM"

private const val VIDEO_SMALL = "MOBILE_SMALL"

private const val VIDEO_WEB = "WEB"

internal fun VideoContainerNetworkModel.toDomain(): Video? {
    val rectangle = button?.rectangle ?: text.rectangle
    val links = video.links
    // Prefers the large link, then medium, then small, then web; if none of these keys is present,
    // the whole conversion returns null.
    val videoLinkUrl = links[VIDEO_LARGE] ?: links[VIDEO_MEDIUM] ?: links[VIDEO_SMALL] ?: links[VIDEO_WEB] ?: return null

    return Video(
        id = id,
        area = Rectangle(
            top = rectangle.topLeft.y,
            right = rectangle.bottomRight.x,
            bottom = rectangle.bottomRight.y,
            left = rectangle.topLeft.x
        ),
        text = text.value,
        url = videoLinkUrl
    )
}
