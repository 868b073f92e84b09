/*
 * Pairs a favorite brochure with its location, page and favorite identity; the offers are attached
 * after construction.
 */
package app.favorite

import app.brochure9.FavoriteItem.FavoriteBrochure
import app.brochure9.SearchTarget
import kotlinx.coroutines.flow.Flow

data class FavoriteBrochureWithOffers(
    val brochure: FavoriteBrochure,
    val hasOffers: Boolean,
    val hideHeader: Boolean,
    val lat: Double,
    val lng: Double,
    val page: Int,
    val favoriteValue: String,
    val favoriteType: SearchTarget,
    val retailerName: String,
) {
    /**
     * Reading this before it is assigned throws. Because it is declared in the body, it is left
     * out of equals, hashCode and copy.
     */
    lateinit var offers: Flow<List<FavoriteBrochureOfferItem>>
}
