/*
 * Sealed set of navigation requests from the shelf, so a `when` over it can cover every case
 * without an else branch. Store events carry the whole brochure item, while brochure and offer
 * events carry ids and tracking strings.
 */
package com.taltatia.zenrorix.shelfv2.domain.model

import com.taltatia.images.view.model.ImageModel

sealed class ShelfNavigationEvent {
    object OnIntentExtrasChanges : ShelfNavigationEvent()

    data class OpenStoreEvent(val model: ShelfListItemModel.ShelfBrochureItemModel) : ShelfNavigationEvent()

    data class OpenStoreFinderWithBrochuresEvent(val model: ShelfListItemModel.ShelfBrochureItemModel) : ShelfNavigationEvent()

    /**
     * placement and adFormat default to null and may be omitted, but sourceFeature has no default
     * and must always be passed.
     */
    data class OpenBrochureEvent(
        val brochureId: Long,
        val pageCount: Int,
        val position: Int,
        val source: String,
        val previewImage: ImageModel?,
        val placement: String? = null,
        val adFormat: String? = null,
        val sourceFeature: String,
    ) : ShelfNavigationEvent()

    data class OpenOfferEvent(
        val brochureId: Long,
        val page: Int,
        val offerId: String,
        val source: String,
        val placement: String? = null,
        val adFormat: String? = null,
        val sourceFeature: String,
    ) : ShelfNavigationEvent()
}
