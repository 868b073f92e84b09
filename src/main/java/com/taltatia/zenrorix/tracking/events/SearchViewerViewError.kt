/*
 * Event of type SEARCH_VIEWER_VIEW_ERROR; source and referrer are optional and default to null.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

data class SearchViewerViewError(val source: String? = null, val referrer: String? = null): TrackingEvent(TrackingEventType.SEARCH_VIEWER_VIEW_ERROR)
