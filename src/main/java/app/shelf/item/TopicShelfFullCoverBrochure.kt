/*
 * Wraps a full-cover brochure as a parcelable topic-shelf item. It fills the ContentItem members
 * from brochure fields, often under unrelated names, and exposes placement and format for
 * tracking. The body properties are set from the brochure at construction. With @Parcelize, only
 * the three constructor values go into the parcel, so the body properties are computed again from
 * them on restore.
 */
package app.shelf.item

import android.annotation.SuppressLint
import analytics.OfferType
import analytics.ScreenName
import app.brochure9.AdFormat
import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.brochure9.Badge
import app.brochure9.BrochureItem
import app.brochure9.SearchTarget
import kotlinx.parcelize.Parcelize
import model.ContentItem
import app.tracking5.Trackable
import app.tracking.model.ExternalTracking

@SuppressLint("ParcelCreator")
@Parcelize
data class TopicShelfFullCoverBrochure(
    val brochure: BrochureItem.FullCoverBrochure,
    val placement: AdPlacement,
    val format: AdFormat,
) : ShelfItem, Trackable, ContentItem {
    override val selected: Boolean = brochure.isDynamic
    override val slug: String? = null
    override val title: String = brochure.title
    override val subtitle: String = ""
    override val owner: String = brochure.id.stringId
    override val url: String = brochure.publisherName
    override val isArchived: Boolean = brochure.hideValidityText
    override val status: Badge? = null
    override val image: ExternalTracking = brochure.externalTracking
    override val details: AdImage = brochure.previewImage
    /**
     * Same value as owner: both take the brochure id.
     */
    override val id: String = brochure.id.stringId
    /**
     * Fixed at 1, unlike the interface default of 0.
     */
    override val version: Int
        get() = 1
    val type: OfferType = OfferType.Brochure
    private val shelf: ScreenName = ScreenName.TopicShelf
    override val trackingInfo: AdPlacement
        get() = placement
    override fun getEvent(): AdFormat = format
    /**
     * Both the tracking id and favoriteValue come from the publisher id, not the brochure id.
     */
    override fun getTrackingId(): String = brochure.publisherId.stringId
    override val favoriteType: SearchTarget = SearchTarget.PUBLISHER
    override val favoriteValue: String = brochure.publisherId.stringId
    override val isPinned: Boolean = false
    val caption: String = ""
}
