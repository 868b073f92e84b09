package dclmodel

import app.listing.ListingItem

/**
 * What a DCL price leads to: the listing entry (a brochure page) that the smart link opens.
 */
typealias DclPrice = ListingItem

/** One price of the DCL answer: the brochure, its type and the page that shows the campaign. */
data class DclPriceDto(
    val brochureId: String? = null,
    val brochureType: String? = null,
    val page: Int? = null,
)
