/*
 * Tracking event of type APPNEXUS_BANNER_IMPRESSION that carries a shown banner's creative id and
 * also serves as impression tracking data.
 */
package com.taltatia.zenrorix.tracking.events.ui_interaction

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.library.ImpressionTrackingData

internal data class AppnexusImpression(
    val creativeId: String
) : TrackingEvent(TrackingEventType.APPNEXUS_BANNER_IMPRESSION), ImpressionTrackingData
