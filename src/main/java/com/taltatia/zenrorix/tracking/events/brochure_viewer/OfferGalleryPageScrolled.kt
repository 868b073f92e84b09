/*
 * Carries the offer id, brochure, publisher and a source string for one page scroll in an offer's
 * details gallery.
 */
package com.taltatia.zenrorix.tracking.events.brochure_viewer

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class OfferGalleryPageScrolled(
    val offerId: String,
    val brochureId: Long,
    val publisherId: Long,
    val source: String
) : TrackingEvent(TrackingEventType.OFFER_DETAILS_GALLERY_EVENT)
