/*
 * Event of type SEARCH_VIEWER_VIEW_RESULTS holding an item count plus nullable referrer and
 * source.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

data class SearchViewerViewResults(val numberOfItems: Int, val referrer: String?, val source: String?) : TrackingEvent(TrackingEventType.SEARCH_VIEWER_VIEW_RESULTS) {
    /**
     * Shortcut for count-only callers: SearchViewerViewResults(5) leaves both strings null.
     */
    constructor(numberOfItems: Int) : this(numberOfItems, null, null)
}
