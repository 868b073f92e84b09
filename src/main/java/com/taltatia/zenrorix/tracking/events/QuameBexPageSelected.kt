/*
 * Event of type BROCHURE_VIEWER_PAGE_SELECTED with a brochure id and the page indices held in
 * zeroBasedPages.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class QuameBexPageSelected(
    val brochureId: Long,
    val zeroBasedPages: IntArray
) : TrackingEvent(TrackingEventType.BROCHURE_VIEWER_PAGE_SELECTED)
