/*
 * Records an offer click as a PREMIUM_EXPERIENCE_OFFER_CLICK tracking event, adding string offerId
 * and index to the brochure, shelf position and publisher fields.
 */
package com.taltatia.zenrorix.tracking.events.premium_experience

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

data class PremiumExperienceOfferClick(
    val brochureId: Long,
    val shelfPosition: Int,
    val publisherId: Long,
    val offerId: String,
    val index: String
) : TrackingEvent(TrackingEventType.PREMIUM_EXPERIENCE_OFFER_CLICK)
