/*
 * An overlay view holder that also feeds the impression tracker, exposing its own view as the
 * impression view. Both its tracking id and its tracking data follow the offer assigned to it.
 * Setting offer rebuilds trackingId, while trackingData builds a new OfferImpression from the
 * current offer on every read, so it stays null until an offer is set.
 */
package com.taltatia.zenrorix.sio.widget

import android.view.View
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionViewHolder
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.sio.model.OverlayOfferViewModel
import com.taltatia.zenrorix.tracking.events.OfferImpression

class OfferOverlayViewHolder(offerView: View) : OverlayViewHolder(offerView),
    ImpressionViewHolder<OfferImpression> {

    var offer: OverlayOfferViewModel? = null
        set(value) {
            field = value
            // For an offer with id 42 the id ends in -offer-42; assigning null leaves -offer-null.
            trackingId = "${featureName.krakenString}-offer-${value?.id}"
        }

    override var impressionView: View = view
    override var trackingId: String = ""
    /**
     * Every read uses fixed values besides the offer ids: nulls, a false flag, publisher 0 when
     * the offer has none, and this holder's feature name.
     */
    override var trackingData: OfferImpression?
        get() = offer?.let { cachedOffer ->
            OfferImpression(
                cachedOffer.id,
                cachedOffer.brochureId,
                cachedOffer.publisherId ?: 0L,
                null,
                false,
                null,
                "ad_placement__bv_brochure_page",
                featureName
            )
        }
        // tracking data is always derived from the offer
        set(value) {}

    private val featureName: FeatureName = FeatureName.QuameBexPage

    /**
     * Each entry reads trackingData again, so an OfferImpression is built per lookup; without an
     * offer the tracking entries read null.
     */
    override val debugInfo: Map<String, String>
        get() = mapOf(
            "offerId" to "${trackingData?.offerId}",
            "publisher" to "${trackingData?.publisherId}",
            "name" to "${offer?.name}",
            "adFormat" to "${trackingData?.format}"
        )
}
