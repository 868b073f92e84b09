package com.taltatia.zenrorix.quamebex.widget

import android.view.View
import analytics.ScreenName
import analytics.krakenString
import app.brochure.model.OverlayOfferViewModel
import app.brochure9.AdFormat
import app.brochure9.AdPlacement
import app.brochure9.PublisherId
import app.impression.ImpressionViewHolder
import tracking.event.OfferImpression as OfferImpressionEvent

/**
 * The view holder carrying the impression view and offer data used for impression
 * tracking of an offer.
 */
class OfferImpressionView(offerView: View) : PageViewHolder(offerView),
	ImpressionViewHolder<OfferImpressionEvent> {
	private var offerData: OverlayOfferViewModel? = null
	override val impressionView: View = view
	private val pageType = ScreenName.QuameBexPage

	/**
	 * Absent fields appear as the text "null", so the map always has the same four keys.
	 */
	override val debugInfo: Map<String, String>
		get() {
			val impression = trackingData
			return mapOf(
				"offerId" to (impression?.offerId?.let { it.toString() } ?: "null"),
				"publisher" to (impression?.publisherId?.let { it.toString() } ?: "null"),
				"name" to (offerData?.name.toString()),
				"adFormat" to (impression?.format.toString())
			)
		}

	/**
	 * Null until offer data is set. Includes the position in the page, so the same offer at two
	 * positions gives two ids.
	 */
	override val impressionId: String?
		get() =
			offerData?.run {
				"${pageType.krakenString()}-offer-${offerContext.offerId}-$positionInPage"
			}

	/**
	 * Null without offer data. A missing publisher becomes an empty PublisherId rather than
	 * dropping the event; format is always OfferCard.
	 */
	override val trackingData: OfferImpressionEvent?
		get() = offerData?.run {
			OfferImpressionEvent(
				offerId = offerContext.offerId,
				brochureId = offerContext.brochureId,
				publisherId = publisherId ?: PublisherId(""),
				format = AdFormat.OfferCard,
				placement = AdPlacement.brochurePageBv,
				featureName = pageType,
				newExternalTrackingUrls = externalTracking.impressionTracking
			)
		}

	/**
	 * Assigns metadata of the offer which is displayed in this view.
	 */
	fun setOfferData(offer: OverlayOfferViewModel?) {
		offerData = offer
	}
}
