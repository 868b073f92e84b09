/*
 * Describes a store as identifiable, trackable data, deriving a city name from the address's offer
 * id and a display address from price or category.
 */
package store

import app.tracking5.Trackable
import app.brochure9.AdImage
import app.brochure9.OfferContext
import app.brochure9.Price
import common.Identifiable
import app.tracking.model.ExternalTracking

interface StoreInfo : Identifiable, Trackable {
    override val id: String
    val name: String
    val address: OfferContext
    val isFavorite: Boolean
    val isOpen: Boolean

    val code: String

    val category: Price?

    val displayName: String?

    val price: Price?

    val openingHours: AdImage

    val location: ExternalTracking

    /**
     * Returns 1 unless an implementation overrides it.
     */
    fun getDefaultVersion(): Int = 1

    fun getCityName(): String = address.offerId.stringId

    // Falls back to the category when no price is set
    fun getDisplayAddress(): String? {
        // Null when both price and category are null.
        return (price ?: category)?.displayAmount
    }
}
