/*
 * Converts a content item into a topic-shelf model ready for display. Each brochure-family item is
 * wrapped in a shelf card that carries the topic-shelf ad placement and an ad format matching its
 * kind. The button text and button colour are resolved with fallbacks, and the supplied external
 * tracking replaces the one in the details.
 */
package app.offers.ui

import app.content.ContentItemDto
import android.content.Context
import app.R
import app.brochure9.AdFormat
import app.brochure9.AdPlacement
import app.brochure9.BrochureItem
import app.shelf.item.TopicShelfFullCoverBrochure
import app.shelf.item.TopicShelfOffer
import app.shelf3.ShelfItemBase
import app.tracking.model.ExternalTracking

class OfferUiMapper(
    private val context: Context
) {
    fun buildContent(
        from: ContentItemDto,
        externalTracking: ExternalTracking
    ): ShelfItemBase.TopicShelfModel {
        // A null or blank button text falls back to the string resource, so both "" and "  "
        // produce the resource's localized text.
        val ctaText = from.details.ctaButtonText?.takeIf { it.isNotBlank() }
            ?: context.getString(R.string.category_cta_button_text)
        // The colour uses the same blank check as the text, but its fallback is the details' own
        // color field rather than a resource.
        val ctaColor = from.details.ctaButtonBackgroundColor?.takeIf { it.isNotBlank() }
            ?: from.details.color
        // `copy` keeps every other detail field as it is and changes only the tracking, leaving
        // the incoming DTO unmodified.
        val details = from.details.copy(
            externalTracking = externalTracking
        )
        return ShelfItemBase.TopicShelfModel(
            details = details,
            items = from.items.map { shelfItem ->
                when (shelfItem) {
                    is BrochureItem.FullCoverBrochure -> {
                        return@map TopicShelfFullCoverBrochure(
                            brochure = shelfItem,
                            placement = AdPlacement.shelfTopic,
                            format = AdFormat.BrochureCardCover
                        )
                    }

                    is BrochureItem.Offer -> {
                        return@map TopicShelfOffer(
                            offer = shelfItem,
                            placement = AdPlacement.shelfTopic,
                            format = AdFormat.OfferCard
                        )
                    }
                }
            },
            allItemsButtonText = ctaText,
            ctaButtonBackgroundColor = ctaColor,
            isPlaceholder = false
        )
    }
}
