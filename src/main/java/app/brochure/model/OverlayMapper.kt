/*
 * Turns shopping list items into overlay view models placed on a brochure page, with the brochure
 * id and publisher display name supplied by the caller. Bookmarks and offers become overlays with
 * empty external tracking, while text items map to null and so have no overlay.
 */
package app.brochure.model

import app.brochure9.BrochureId
import app.brochure9.OfferContext
import app.brochure9.OfferId
import app.common.UuidProvider
import app.shoppinglist.domain.ClippedItem
import app.shoppinglist.domain.ListItem
import app.tracking.model.ExternalTracking

/**
 * Page falls back to 0 and publisherId to null when the item is not a ClippedItem or its clipping
 * or value is null. Bookmarks read position from clipping.x and clipping.y, while offers read
 * clipping.left and clipping.top.
 */
fun ListItem.toOverlay(brochureId: String, displayName: String): OverlayOfferViewModel? {
    // Bookmarks get a new UUID on every call, so mapping the same bookmark twice gives different
    // offer ids. Offers reuse their clipping offer id.
    return when (this) {
        is ListItem.Bookmark -> OverlayOfferViewModel(
            offerContext = OfferContext(
                offerId = OfferId(UuidProvider.generateUuid()),
                brochureId = BrochureId(brochureId),
                page = (this as? ClippedItem)?.clipping?.pageNumber ?: 0
            ),
            name = title,
            x = clipping.x,
            y = clipping.y,
            width = clipping.width,
            height = clipping.height,
            publisher = displayName,
            publisherId = (this as? ClippedItem)?.clipping?.publisherId,
            externalTracking = ExternalTracking.empty
        )

        is ListItem.Offer -> OverlayOfferViewModel(
            offerContext = OfferContext(
                offerId = clipping.offerId,
                brochureId = BrochureId(brochureId),
                page = (this as? ClippedItem)?.clipping?.pageNumber ?: 0
            ),
            name = title,
            x = clipping.left,
            y = clipping.top,
            width = clipping.width,
            height = clipping.height,
            publisher = displayName,
            publisherId = (this as? ClippedItem)?.clipping?.publisherId,
            externalTracking = ExternalTracking.empty
        )

        is ListItem.Text -> null
    }
}
