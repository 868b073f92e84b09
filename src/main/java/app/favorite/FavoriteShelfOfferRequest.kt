/*
 * Offer query for one favorite at a location; the limits default to 50 and 10.
 */
package app.favorite

import app.brochure9.FavoriteId

data class FavoriteShelfOfferRequest(
    val favoriteId: FavoriteId,
    val lat: Double,
    val lng: Double,
    val limitSearchOffer: Int = 50,
    val limitPublisherOffer: Int = 10,
)
