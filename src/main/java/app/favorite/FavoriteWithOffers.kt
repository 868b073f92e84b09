/*
 * A favorite with its place, its brochures and a flow of search offers. It implements Favoritable
 * through the overridden favoriteType and favoriteValue.
 */
package app.favorite

import app.brochure9.Favoritable
import app.brochure9.FavoriteId
import app.brochure9.SearchTarget
import kotlinx.coroutines.flow.Flow

data class FavoriteWithOffers(
    val id: FavoriteId,
    val title: String,
    val locality: String,
    val lat: Double,
    val lng: Double,
    override val favoriteType: SearchTarget,
    override val favoriteValue: String,
    val brochures: List<FavoriteBrochureWithOffers>,
    val searchOffers: Flow<List<FavoriteBrochureOfferItem>>,
): Favoritable
