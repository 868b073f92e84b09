package app.favorites.state

import app.brochure9.AdFormat
import app.brochure9.SearchTarget
import model.ContentItem

/**
 * A ContentItem that also carries a scale, weight, count and an AdFormat config.
 */
interface ItemDescriptor : ContentItem {
    val scale: Double
    override val selected: Boolean?
    override val favoriteType: SearchTarget
    override val owner: String
    val weight: Double
    val count: Int
    val config: AdFormat
}
