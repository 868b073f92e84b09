/*
 * Maps a brochure image record to a domain Image; a missing url gives null.
 */
package com.taltatia.api.destinations.data.model

import com.taltatia.model.Image

internal fun BrochureImageNetworkModel.toDomain(): Image? {
    return url?.let {
        // A size of "300x200" gives 300 by 200, and a missing or unparsable part becomes 1.
        val dimensions = size?.split('x')
        val width = dimensions?.getOrNull(0)?.toIntOrNull() ?: 1
        val height = dimensions?.getOrNull(1)?.toIntOrNull() ?: 1
        Image(it, width, height)
    }
}
