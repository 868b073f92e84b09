/*
 * Describes a brochure impression as a PREMIUM_EXPERIENCE_CARD_IMPRESSION tracking event that also
 * implements ImpressionTrackingData, so one object can be passed wherever either type is expected.
 */
package com.taltatia.zenrorix.tracking.events.premium_experience

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.library.ImpressionTrackingData

/**
 * The four optional fields default to null, so callers may supply only the brochure, shelf
 * position and publisher.
 */
data class PremiumExperienceBrochureImpression (
    val brochureId: Long,
    val shelfPosition: Int,
    val publisherId: Long,
    val dynamic: Boolean? = null,
    val featureName: FeatureName? = null,
    val format: String? = null,
    val placement: String? = null
) : TrackingEvent(TrackingEventType.PREMIUM_EXPERIENCE_CARD_IMPRESSION), ImpressionTrackingData
