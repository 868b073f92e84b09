package app.brochure4

import app.brochure9.OfferLinkout

/**
 * Never yields a null name: label, then description, then mobileUrl, then webUrl.
 */
internal fun OfferLinkoutDto.toOfferLinkout() = OfferLinkout(
    displayUrl = mobileUrl ?: webUrl,
    name = label ?: description ?: mobileUrl ?: webUrl,
    description = description
)
