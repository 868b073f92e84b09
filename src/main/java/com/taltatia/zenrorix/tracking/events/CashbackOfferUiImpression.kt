/*
 * Impression event for a cashback offer, identified by content id with a nullable list position,
 * and usable as ImpressionTrackingData.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.library.ImpressionTrackingData

class CashbackOfferUiImpression(
    val contentId: String,
    val listPosition: Int?
) : TrackingEvent(TrackingEventType.CASHBACK_OFFER_UI_IMPRESSION), ImpressionTrackingData
