package dclmapping

import app.brochure9.BrochureId
import app.brochure9.BrochureType
import app.listing.ListingItem
import dclmodel.DclPrice
import dclmodel.DclPriceDto

/**
 * Maps a DCL price to the brochure page it opens; null when there is no price or it names no
 * brochure. An unknown or missing type is a plain brochure; pages count from 1.
 */
fun mapDclPrice(price: DclPriceDto?): DclPrice? {
    val brochureId = price?.brochureId?.takeIf { it.isNotBlank() } ?: return null
    val type = BrochureType.entries.firstOrNull { it.name.equals(price.brochureType, ignoreCase = true) }
        ?: BrochureType.BROCHURE
    return ListingItem.Brochure(BrochureId(brochureId), type, price.page ?: 1)
}
