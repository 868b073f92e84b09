/*
 * Event of type SEARCH_VIEWER_PERFORM_SEARCH carrying the query the search viewer ran.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

data class SearchViewerPerformSearch(val query: String): TrackingEvent(TrackingEventType.SEARCH_VIEWER_PERFORM_SEARCH)
