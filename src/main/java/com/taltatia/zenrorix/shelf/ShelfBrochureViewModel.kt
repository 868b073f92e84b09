/*
 * Adapts a BrochurePreview, an optional location string and a feature name to the card, location,
 * favorite and impression tracking interfaces. Most values are copied or parsed once at
 * construction, while favoriteType and favoriteValue are recomputed on every read. Because this is
 * a data class, equality and copy use only the three constructor parameters.
 */
package com.taltatia.zenrorix.shelf

import com.taltatia.common.cards.BrochureCardBinder
import com.taltatia.common.cards.CardLocationInfoBinder
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.utils.DateHelper
import com.taltatia.zenrorix.favorites.data.Favorable
import com.taltatia.zenrorix.favorites.data.FavoriteType
import com.taltatia.zenrorix.tracking.BrochureImpressionTrackingType
import com.taltatia.model.BrochurePreview

data class ShelfBrochureViewModel(
    val brochurePreview: BrochurePreview,
    val locationString: String?,
    override val featureName: FeatureName
) : BrochureCardBinder.BrochureCardModel, CardLocationInfoBinder.CardLocationInfoModel,
    Favorable, BrochureImpressionTrackingType {

    override fun getLocationInfo(): String? = locationString
    /**
     * Both id and predicateField carry brochurePreview.brochureId.
     */
    override val id: Long = brochurePreview.brochureId
    override val publisherId: Long = brochurePreview.publisherId
    override val publisherName = brochurePreview.publisherName
    override val previewImageUrl = brochurePreview.brochurePreviewUrl
    override val publishDate = brochurePreview.publishedFrom
    /**
     * The dates are parsed once when the model is created, not on each bind.
     */
    override val validFrom = DateHelper.parse(brochurePreview.validFrom)
    override val validUntil = DateHelper.parse(brochurePreview.validUntil)
    override val publisherType = brochurePreview.publisherType

    /**
     * A MANUFACTURER publisherType is mapped to the SEARCH favorite type,
     * and its publisherName is used as favorite value instead of the publisherId.
     */
    override val favoriteType: String
        get() = if (brochurePreview.publisherType == "MANUFACTURER") FavoriteType.SEARCH.name
        else brochurePreview.publisherType
    /**
     * For example, a MANUFACTURER named "Acme" yields "Acme", while any other type with
     * publisherId 7 yields "7".
     */
    override val favoriteValue: String
        get() = if (brochurePreview.publisherType == "MANUFACTURER") brochurePreview.publisherName
        else brochurePreview.publisherId.toString()
    override val format = brochurePreview.adFormat
    val mallId = brochurePreview.publisherId
    val pageCount = brochurePreview.pageCount
    override val placement = brochurePreview.placement
    override val predicateField: Long = brochurePreview.brochureId
    val isPremiumRetailer: Boolean = brochurePreview.premiumRetailer
    /**
     * This exposes the same value as isPremiumRetailer under the interface's property name.
     */
    override val premiumRetailer: Boolean = isPremiumRetailer
    /**
     * Enum constants are singletons, so the identity check gives the same result as ==.
     */
    override val isDynamic: Boolean = brochurePreview.type === BrochurePreview.Type.DYNAMIC

    /**
     * The !! operator throws NullPointerException when the preview's hideValidityText is null.
     */
    override fun hideValidityText(): Boolean = brochurePreview.hideValidityText!!
}
