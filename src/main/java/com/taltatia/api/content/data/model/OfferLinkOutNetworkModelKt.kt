/*
 * Maps an offer linkout to its domain form, using mobileUrl when present, otherwise webUrl.
 */
package com.taltatia.api.content.data.model

import com.taltatia.model.OfferLinkout

internal fun OfferLinkoutNetworkModel.toDomain(): OfferLinkout {
    // The label falls back to description, then to the chosen URL.
    return OfferLinkout(
        url = mobileUrl ?: webUrl,
        label = label ?: description ?: (mobileUrl ?: webUrl),
        description = description
    )
}
