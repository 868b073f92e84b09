package app.favorites.state

import app.brochure9.AdFormat
import app.brochure9.SearchTarget
import model.ContentItem

/**
 * A ContentItem that also carries its location, page count and AdFormat.
 */
interface ItemDescriptor : ContentItem {
    val lat: Double
    override val selected: Boolean?
    override val favoriteType: SearchTarget
    override val owner: String
    val lng: Double
    val pageCount: Int
    val adFormat: AdFormat
}
