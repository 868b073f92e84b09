package app.vallevan

import app.brochure9.BrochureItem
import com.taltatia.model.formatting.PriceFormatter

/**
 * Transforms content into elements,
 * keeping the order of the content response;
 * content of an unknown type is skipped
 */
internal fun List<TopicShelfContentDto>.toShelfItems(priceFormatter: PriceFormatter):
        List<BrochureItem> {
    // Matching is case-sensitive, so "Offer" is dropped like any unknown type. An empty list maps
    // to an empty list.
    return this.mapNotNull { content ->
        when (content.contentType) {
            "brochure" -> content.toBrochureItem()
            "offer" -> content.toOfferItem(priceFormatter)
            else -> null
        }
    }
}
