package app.shelf.item

import android.annotation.SuppressLint
import analytics.OfferType
import analytics.ScreenName
import app.brochure9.AdFormat
import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.brochure9.Badge
import app.brochure9.BrochureItem
import catalog.FavoriteType
import kotlinx.parcelize.Parcelize
import model.ContentItem
import app.tracking5.Trackable
import app.tracking.model.ExternalTracking

@SuppressLint("ParcelCreator")
@Parcelize
data class TopicShelfFullCoverBrochure(
    val brochure: BrochureItem.FullCoverBrochure,
    override val placement: AdPlacement,
    override val format: AdFormat,
) : ShelfItem, Trackable, ContentItem {
    override val selected: Boolean = brochure.dynamic
    override val slug: String? = null
    override val title: String = brochure.title
    override val subtitle: String = ""
    override val owner: String = brochure.brochureId
    override val url: String = brochure.publisherName
    override val isArchived: Boolean = brochure.hideValidityText
    override val status: Badge? = null
    override val tracking: ExternalTracking = brochure.externalTracking
    override val details: AdImage = brochure.previewImage
    /**
     * Same value as owner: both take brochureId.
     */
    override val id: String = brochure.brochureId
    override val type: OfferType = OfferType.Brochure
    private val shelf: ScreenName = ScreenName.TopicShelf
    override val trackingId: String = brochure.publisherId
    override val favoriteType: FavoriteType = FavoriteType.PUBLISHER
    override val isPinned: Boolean = false
    override val caption: String = ""
}
