/*
 * Tracks a click on an offer inside a premium shelf card by emitting three events in order: a
 * generic offer click, a premium-experience offer click, and an offer engagement that carries the
 * user's last location. The location is fetched between the second and third events, so if that
 * fetch throws, only the first two are sent.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase

import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.offers.domain.usecase.TrackOfferClickUseCase
import com.taltatia.zenrorix.offers.domain.usecase.TrackOfferEngagementUseCase
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferClick
import com.taltatia.zenrorix.tracking.events.premium_experience.PremiumExperienceOfferClick
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase

class TrackShelfOfferClickUseCase(
    private val trackingEventNotifier: TrackingEventNotifier,
    private val getLastUserLocationUseCase: GetLastUserLocationUseCase,
    private val trackOfferEngagementUseCase: TrackOfferEngagementUseCase,
    private val trackOfferClickUseCase: TrackOfferClickUseCase
) {
    /**
     * position is the card's place on the shelf and offerPosition is the offer's place within the
     * card. For position 3 and offerPosition 1, the generic click gets index 3, the premium click
     * gets shelfPosition 3 with index "1", and the engagement gets index "1".
     */
    suspend fun run(model: ShelfListItemModel.ShelfPremiumOfferItem, position: Int, offerPosition: Int) {
        // The generic click uses the "shelf" screen and the string form of the PremiumCard feature
        // name.
        trackOfferClickUseCase.run(
            offerId = model.offerId,
            brochureId = model.brochureId,
            publisherId = model.publisherId,
            screenName = "shelf",
            featureName = FeatureName.PremiumCard.krakenString,
            index = position
        )
        trackingEventNotifier.notifyEvent(
            PremiumExperienceOfferClick(
                brochureId = model.brochureId,
                shelfPosition = position,
                publisherId = model.publisherId,
                offerId = model.offerId,
                index = offerPosition.toString()
            )
        )

        val location = getLastUserLocationUseCase.run()

        // The engagement event reports source "brochure_viewer_premium_panel", unlike the "shelf"
        // screen used for the first click. Its publisherId is sent as a string.
        trackOfferEngagementUseCase.run(
            BrochureOfferClick(
                brochureId = model.brochureId,
                page = model.page,
                offerId = model.offerId,
                offerName = model.name,
                source = "brochure_viewer_premium_panel",
                lat = location.latitude,
                lng = location.longitude,
                index = offerPosition.toString(),
                advertiserId = model.publisherId.toString(),
                format = model.format,
                placement = model.placement
            )
        )
    }
}
