package com.taltatia.zenrorix.offers.domain.usecase

import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.zenrorix.tracking.ImpressionTrackingType

interface OfferImpressionTrackingType : ImpressionTrackingType {

    val dynamicBrochure: Boolean

    override val featureName: FeatureName

    val brochureId: Long

    /**
     * Serves as both the de-duplication key and the offer id sent in impressions.
     */
    val predicateField: String
}
