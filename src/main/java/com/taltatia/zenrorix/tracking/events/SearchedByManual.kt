/*
 * Event with no fields; its only content is the SEARCH_MANUAL type tag.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class SearchedByManual : TrackingEvent(
    type = TrackingEventType.SEARCH_MANUAL
)
