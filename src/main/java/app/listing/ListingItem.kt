/*
 * Sealed listing entries; its one case holds a brochure's id, type and page number.
 */
package app.listing

import app.brochure9.BrochureId
import app.brochure9.BrochureType

public sealed class ListingItem {
    public data class Brochure(
        public val id: BrochureId,
        public val type: BrochureType,
        public val page: Int
    ) : ListingItem()
}
