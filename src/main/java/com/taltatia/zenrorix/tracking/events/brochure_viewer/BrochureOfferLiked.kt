/*
 * Holds what is recorded when a brochure offer is liked, handing the fixed liked event type and
 * brochureId to BrochureTrackingEvent.
 */
package com.taltatia.zenrorix.tracking.events.brochure_viewer

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.zenrorix.tracking.events.BrochureTrackingEvent

/**
 * advertiserId defaults to null and may be omitted; tags and categories are nullable but must
 * still be passed.
 */
data class BrochureOfferLiked(
    override val brochureId: Long,
    val offerId: String,
    val source: BrochureOfferLikeSource,
    val tags: String?,
    val categories: List<String>?,
    val heartAnimated: Boolean,
    val advertiserId: Long? = null,
) : BrochureTrackingEvent(TrackingEventType.BROCHURE_OFFER_LIKED, brochureId)
