package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

/**
 * Tracks that the offer search results were shown, with where the search came from.
 */
class OfferSearchEnter(
    val source: String?,
    val referrer: String?
) : TrackingEvent(TrackingEventType.OFFER_SEARCH_ENTER)
