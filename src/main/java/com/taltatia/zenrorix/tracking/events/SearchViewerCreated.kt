/*
 * Event of type SEARCH_VIEWER_CREATED; the private _id, defaulting to zero, gives the data class
 * its required constructor property.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

data class SearchViewerCreated(private val _id: Int = 0): TrackingEvent(TrackingEventType.SEARCH_VIEWER_CREATED)
