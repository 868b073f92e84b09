/*
 * Offer event for a gallery page scroll, adding the publisher and a private source label.
 */
package app.brochure5

import app.brochure9.OfferContext
import app.brochure9.PublisherId
import app.tracking.event.OfferEvent

data class OfferGalleryPageScrolled(
    override val offerContext: OfferContext,
    val publisherId: PublisherId,
    private val source: String,
) : OfferEvent(offerContext)
