package com.taltatia.api.content.data.model

import com.taltatia.model.BrochureLinkout

/**
 * Returns null when neither link has an href; a missing position defaults to 0.5 on both axes.
 */
internal fun LinkoutNetworkModel.toDomain(): BrochureLinkout? {
    //Mobile link out is preferred
    //Web link out is used as fallback only
    val url = links["mobile"]?.href ?: links["web"]?.href
    return if(url != null) BrochureLinkout(
        id = id,
        x = position?.x ?: 0.5f,
        y = position?.y ?: 0.5f,
        url = url,
    ) else null
}
