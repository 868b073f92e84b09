/*
 * Tracking event of type BROCHURE_PAGE_OVERVIEW_PAGE_SELECTED that records a brochure, its
 * publisher and the selected page number.
 */
package com.taltatia.zenrorix.tracking.events.ui_interaction

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

data class BrochurePageOverviewPageSelected(
        val brochureId: Long,
        val publisherId: Long,
        val selectedPage: Int
) : TrackingEvent(TrackingEventType.BROCHURE_PAGE_OVERVIEW_PAGE_SELECTED)
