/*
 * Carries external tracking URL lists for brochure enter, exit and page-turn moments, and any list
 * may be null. It extends TrackingEvent directly rather than BrochureTrackingEvent.
 */
package com.taltatia.zenrorix.tracking.events.brochure_viewer

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

data class BrochureViewExternalTrackingUrlsLoaded(
    val brochureId: Long,
    val enterUrls: List<String>? = null,
    val exitUrls: List<String>? = null,
    val pageTurnUrls: List<String>? = null
) : TrackingEvent(TrackingEventType.BROCHURE_VIEW_EXTERNAL_TRACKING_URLS_LOADED)
