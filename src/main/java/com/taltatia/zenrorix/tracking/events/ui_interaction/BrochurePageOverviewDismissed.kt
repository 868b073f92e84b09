/*
 * Tracking event of type BROCHURE_PAGE_OVERVIEW_DISMISSED that names the brochure and its
 * publisher by Long ids.
 */
package com.taltatia.zenrorix.tracking.events.ui_interaction

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

data class BrochurePageOverviewDismissed(
        val brochureId: Long,
        val publisherId: Long
) : TrackingEvent(TrackingEventType.BROCHURE_PAGE_OVERVIEW_DISMISSED)
