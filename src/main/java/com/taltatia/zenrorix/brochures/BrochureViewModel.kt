/*
 * Immutable, parcelable brochure card model that serves several card, favorite and
 * impression-tracking interfaces at once. Only the constructor values are written to the parcel.
 * The properties declared in the body are either fixed or derived from those values, so a
 * recreated instance rebuilds them.
 */
package com.taltatia.zenrorix.brochures

import android.os.Parcelable
import com.taltatia.common.cards.BrochureCardBinder
import com.taltatia.common.cards.CardLocationInfoBinder
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.zenrorix.favorites.data.Favorable
import com.taltatia.zenrorix.tracking.BrochureImpressionTrackingType
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import java.time.LocalDateTime

@Parcelize
data class BrochureViewModel(
    val brochureId: Long,
    val pageCount: Int,
    override val publisherId: Long,
    override val publisherName: String,
    override val publisherType: String,
    override val previewImageUrl: String,
    override val publishDate: String,
    override val validFrom: LocalDateTime,
    override val validUntil: LocalDateTime,
    val location: String,
    val lat: Double,
    val lng: Double,
    val page: Int,
    val hideValidity: Boolean,
    override val isDynamic: Boolean,
    override val placement: String?,
    override val format: String?,
    override val featureName: FeatureName,
) : Parcelable, BrochureCardBinder.BrochureCardModel, CardLocationInfoBinder.CardLocationInfoModel, Favorable,
    BrochureImpressionTrackingType {

    @IgnoredOnParcel
    override val premiumRetailer: Boolean = false

    /**
     * This and id below both reuse brochureId, so each interface identifies the card by the
     * brochure rather than by its publisher.
     */
    @IgnoredOnParcel
    override val predicateField: Long = brochureId

    @IgnoredOnParcel
    override val favoriteType: String = publisherType

    /**
     * Computed on each access. A MANUFACTURER publisher is keyed by its name and any other type by
     * its id, so publisherId 42 gives "42".
     */
    override val favoriteValue: String
        get() = if (favoriteType == "MANUFACTURER") publisherName else publisherId.toString()

    override fun getLocationInfo(): String = location

    override fun hideValidityText(): Boolean = hideValidity

    override val id: Long = brochureId
}
