/*
 * Event tagged DORNETEC_ENGAGEMENT_FOR_EXTERNAL_TRACKING that carries an external tracking URL
 * with a timestamp, content id and random integer.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.library.ImpressionTrackingData

/**
 * All four values are non-null strings, and the class also implements ImpressionTrackingData.
 */
class DornetecEngagementForExternalTracking(
    val externalTrackingUrl: String,
    val timestamp: String,
    val contentId: String,
    val randomInteger: String
) : TrackingEvent(
    type = TrackingEventType.DORNETEC_ENGAGEMENT_FOR_EXTERNAL_TRACKING
), ImpressionTrackingData
