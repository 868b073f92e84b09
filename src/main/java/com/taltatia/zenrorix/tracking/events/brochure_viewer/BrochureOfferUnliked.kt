/*
 * Describes a brochure offer being unliked and hands the fixed event type and the brochure ID to
 * BrochureTrackingEvent.
 */
package com.taltatia.zenrorix.tracking.events.brochure_viewer

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.zenrorix.tracking.events.BrochureTrackingEvent

/**
 * Only advertiserId defaults to null; tags and categories are nullable but must still be passed.
 */
data class BrochureOfferUnliked(
    override val brochureId: Long,
    val offerId: String,
    val source: BrochureOfferLikeSource,
    val tags: String?,
    val categories: List<String>?,
    val heartAnimated: Boolean,
    val advertiserId: Long? = null,
) : BrochureTrackingEvent(
    type = TrackingEventType.BROCHURE_OFFER_UNLIKED,
    brochureId = brochureId
)
