/*
 * Impression event of type DORNETEC_IMPRESSION for an item given by id and DornetecType, which
 * also implements ImpressionTrackingData.
 */
package com.taltatia.zenrorix.tracking.events.ui_interaction

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.library.ImpressionTrackingData
import com.taltatia.zenrorix.shelfv2.dornetec.DornetecType

/**
 * Only id and dornetecType are required; externalTrackingUrls defaults to null, timestamp and
 * randomInteger have defaults, and all five fields count toward equality.
 */
data class DornetecImpression(
        val id: String,
        val dornetecType: DornetecType,
        val externalTrackingUrls: List<String>? = null,
        val timestamp: String = "",
        val randomInteger: String = ""
) : TrackingEvent(TrackingEventType.DORNETEC_IMPRESSION), ImpressionTrackingData
