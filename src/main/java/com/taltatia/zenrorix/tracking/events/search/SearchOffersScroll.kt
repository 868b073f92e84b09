/*
 * Tracking event of type SEARCH_OFFERS_SCROLL; as a data class, its equality and hash come from
 * searchTerm.
 */
package com.taltatia.zenrorix.tracking.events.search

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

data class SearchOffersScroll(
    val searchTerm: String
): TrackingEvent(TrackingEventType.SEARCH_OFFERS_SCROLL)
