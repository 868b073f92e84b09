/*
 * Records a brochure scroll as a PREMIUM_EXPERIENCE_CARD_SCROLL tracking event.
 */
package com.taltatia.zenrorix.tracking.events.premium_experience

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

/**
 * shelfPosition is -1 whenever the caller omits it, unlike the click and impression events, which
 * require it.
 */
data class PremiumExperienceBrochureScroll(
    val brochureId: Long,
    val shelfPosition : Int = -1,
    val publisherId: Long
) : TrackingEvent(TrackingEventType.PREMIUM_EXPERIENCE_CARD_SCROLL)
