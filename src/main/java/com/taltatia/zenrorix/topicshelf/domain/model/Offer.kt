/*
 * Holds one offer shown on the topic shelf, and as an OfferListModel it is what
 * TopicShelfViewModel.onOfferFavoriteClick passes on to favorite tracking. Parcelize writes the
 * constructor properties, including isFavorite, which defaults to false.
 */
package com.taltatia.zenrorix.topicshelf.domain.model

import android.os.Parcelable
import androidx.lifecycle.LiveData
import com.taltatia.common.tracking.impression.scheduled.android_specific.ContentType
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.zenrorix.offers.domain.model.OfferListModel
import com.taltatia.model.Price
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Offer(
        override val id: String,
        override val brochureId: Long,
        override val imageUrl: String,
        override val page: Int,
        override val name: String,
        override val retailerName: String?,
        override val isFavorite: Boolean = false,
        override val discountedPriceRange: Price?,
        override val regularPriceRange: Price?,
        val predicateField: String,
        override val publisherId: Long,
        val dynamicBrochure: Boolean,
        override val placement: String?,
        override val format: String
) : Parcelable, TopicShelfDataItem, OfferListModel {
    /**
     * Because it is not parceled and is left out of equals and hashCode, it is null after an
     * instance is restored or copied and must be assigned again before it can be observed.
     */
    @IgnoredOnParcel
    var favoriteLiveData: LiveData<Boolean>? = null

    @IgnoredOnParcel
    override val contentType = ContentType.Offer
    @IgnoredOnParcel
    override val featureName: FeatureName? = null
}
