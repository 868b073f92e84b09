/*
 * Holds everything a brochure card in the store finder needs to render, be favorited and be
 * tracked. It exposes this data through the content, favorite and tracking interfaces.
 */
package app.map.state

import analytics.ScreenName
import app.brochure9.AdFormat
import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.brochure9.Badge
import app.brochure9.BrochureId
import app.brochure9.Favoritable
import app.brochure9.FavoriteType
import app.brochure9.Publisher
import app.brochure9.PublisherId
import app.brochure9.favoriteType
import app.brochure9.favoriteValue
import model.ContentItem
import app.tracking.model.ExternalTracking
import app.tracking5.Trackable

/**
 * Validity is kept twice: as formatted text for display, and as epoch-millisecond bounds in
 * validityFrom and validityUntil.
 */
internal data class StoreBrochureState(
    override val brochureId: BrochureId,
    override val title: String,
    val publisher: Publisher,
    override val previewImage: AdImage,
    override val validity: String,
    override val badge: Badge?,
    val validityFrom: Long,
    val validityUntil: Long,
    override val distance: String,
    override val isDynamic: Boolean,
    override val publisherId: PublisherId,
    override val placement: AdPlacement,
    override val format: AdFormat,
    val featureName: ScreenName,
    override val externalTracking: ExternalTracking,
    override val hideValidityText: Boolean,
    override val hideHeader: Boolean,
    val pageCount: Int,
) : ContentItem, Favoritable, Trackable {
    /**
     * These values are derived from publisher at construction, so copy() recomputes them. As body
     * properties, they are left out of equals and hashCode.
     */
    override val publisherBrand: FavoriteType = publisher.favoriteType()
    override val publisherLabel: String = publisher.favoriteValue()
    override val publisherDisplayName: String = publisher.name
}
