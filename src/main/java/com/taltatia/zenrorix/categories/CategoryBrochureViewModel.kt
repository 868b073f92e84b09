/*
 * Carries one brochure card's data and serves the card binder, location binder, favoriting and
 * impression tracking through the interfaces it implements.
 */
package com.taltatia.zenrorix.categories

import com.taltatia.common.cards.BrochureCardBinder
import com.taltatia.common.cards.CardLocationInfoBinder
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.zenrorix.favorites.data.Favorable
import com.taltatia.zenrorix.favorites.data.FavoriteType
import com.taltatia.zenrorix.tracking.BrochureImpressionTrackingType
import java.time.LocalDateTime

data class CategoryBrochureViewModel(
    override val id: Long,
    val pageCount: Int,
    override val publisherId: Long,
    override val publisherName: String,
    override val publisherType: String,
    override val publishDate: String,
    override val isDynamic: Boolean,
    override val validFrom: LocalDateTime,
    override val validUntil: LocalDateTime,
    private val locationString: String,
    override val previewImageUrl: String,
    private val hideValidityText: Boolean,
    override val format: String,
    override val placement: String,
    override val featureName: FeatureName
) : BrochureCardBinder.BrochureCardModel, CardLocationInfoBinder.CardLocationInfoModel, Favorable, BrochureImpressionTrackingType {

    /**
     * These cards are never premium retailers.
     */
    override val premiumRetailer = false
    /**
     * Uses the brochure id as the predicate value.
     */
    override val predicateField = id
    override fun getLocationInfo(): String = locationString

    /**
     * Manufacturers are favorited as a search for their name. Other publishers use publisherType
     * as the type and publisherId as the value, e.g. a "MALL" with id 7 gives type "MALL" and
     * value "7".
     */
    override val favoriteType: String
        get() = if (publisherType == "MANUFACTURER") FavoriteType.SEARCH.name else publisherType

    override val favoriteValue: String
        get() = if (publisherType == "MANUFACTURER") publisherName else publisherId.toString()

    override fun hideValidityText(): Boolean = hideValidityText
}
