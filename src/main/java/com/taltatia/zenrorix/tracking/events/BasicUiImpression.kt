/*
 * Event typed BASIC_UI_IMPRESSION that also implements ImpressionTrackingData, so one instance
 * serves both as a tracking event and as impression data; listPosition and contentId default to
 * null.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.library.ImpressionTrackingData

class BasicUiImpression(
    val featureName: FeatureName,
    val listPosition: Int? = null,
    val contentId: String? = null
) : TrackingEvent(TrackingEventType.BASIC_UI_IMPRESSION), ImpressionTrackingData
