/*
 * Records a brochure click as a PREMIUM_EXPERIENCE_CARD_CLICK tracking event, keyed by brochure
 * id, shelf position and publisher id.
 */
package com.taltatia.zenrorix.tracking.events.premium_experience

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

data class PremiumExperienceBrochureClick(
    val brochureId: Long,
    val shelfPosition: Int,
    val publisherId: Long
) : TrackingEvent(TrackingEventType.PREMIUM_EXPERIENCE_CARD_CLICK)
