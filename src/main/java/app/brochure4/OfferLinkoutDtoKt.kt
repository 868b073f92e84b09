/*
 * Maps a link dto to OfferLinkout, filling gaps by fallback.
 */
package app.brochure4

import app.brochure9.OfferLinkout

/**
 * With label and description null and mobileUrl "m", both url and label become "m".
 */
internal fun OfferLinkoutDto.toOfferLinkout() = OfferLinkout(
    url = mobileUrl ?: webUrl,
    label = label ?: description ?: mobileUrl ?: webUrl,
    description = description
)
