/*
 * Maps each place an offer can be clipped from to a fixed tracking string.
 */
package com.taltatia.zenrorix.tracking.events.brochure_viewer

enum class BrochureOfferClipSource(
    val value: String
) {
    BROCHURE(
        value = "Brochure"
    ),
    OFFER_DETAILS(
        value = "SIODetails"
    )
}
