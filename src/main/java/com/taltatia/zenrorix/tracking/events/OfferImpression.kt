/*
 * Offer impression event that extends TrackingEvent with type OFFER_IMPRESSION and also implements
 * ImpressionTrackingData, so it can be passed wherever either type is expected. Only the offer,
 * brochure and publisher ids and featureName must be given.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.library.ImpressionTrackingData

data class OfferImpression(
    val offerId: String,
    val brochureId: Long,
    val publisherId: Long,
    val position: Int? = -1,
    val isDynamic: Boolean? = false,
    val format: String? = null,
    val placement: String? = null,
    val featureName: FeatureName,
    val searchId: String? = null,
) : TrackingEvent(TrackingEventType.OFFER_IMPRESSION), ImpressionTrackingData {

    companion object FEATURE_NAMES{
        const val OFFER_SHOPPING_LIST_SUGGESTIONS_CAROUSEL = "shopping_planner_suggestions"
    }
}
