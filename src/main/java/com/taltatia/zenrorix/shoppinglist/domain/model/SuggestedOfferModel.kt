/*
 * Describes one suggested offer as an adapter item that also carries impression-tracking data,
 * with brochure and publisher ids read from its clipping.
 */
package com.taltatia.zenrorix.shoppinglist.domain.model

import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.zenrorix.offers.domain.usecase.OfferImpressionTrackingType
import com.taltatia.zenrorix.shoppinglist.database.model.Clipping
import com.taltatia.zenrorix.ui.adapter.AdapterModel
import com.taltatia.model.Price

data class SuggestedOfferModel(
	override val id: String,
	val name: String,
	val retailerName: String,
	val imageUrl: String,
	val isFavorite: Boolean,
	val clipping: Clipping,
	val discountedPriceRange: Price?,
	val regularPriceRange: Price?,
	override val placement: String?,
	override val format: String?,
	override val featureName: FeatureName,
) : OfferImpressionTrackingType, AdapterModel {
	override val columnSpan = 1
	/**
	 * Throws a NullPointerException on every read if the clipping has no brochure id, because the
	 * value is forced non-null.
	 */
	override val brochureId: Long
		get() = clipping.brochureId!!
	/**
	 * Like brochureId, fails with a NullPointerException when the clipping's publisherId is null.
	 */
	override val publisherId: Long
		get() = clipping.publisherId!!
	override val predicateField: String
		get() = id
	override val dynamicBrochure: Boolean
		get() = false
}
