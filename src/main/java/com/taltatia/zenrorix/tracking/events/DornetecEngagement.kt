/*
 * Event for an engagement with a dornetec item, tagged DORNETEC_ENGAGEMENT, carrying a nullable id
 * and its DornetecType.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.library.ImpressionTrackingData
import com.taltatia.zenrorix.shelfv2.dornetec.DornetecType

/**
 * It also implements ImpressionTrackingData, so it can go wherever that type is expected.
 */
class DornetecEngagement(
    val id: String?,
    val dornetecType: DornetecType
) : TrackingEvent(
    type = TrackingEventType.DORNETEC_ENGAGEMENT
), ImpressionTrackingData
