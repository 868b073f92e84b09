/*
 * Event with no fields; its only content is the SEARCH_SUGGESTED type tag.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class SearchedBySuggestion : TrackingEvent(
    type = TrackingEventType.SEARCH_SUGGESTED
)
