/*
 * Converts a favorite response into a UI favorite item and picks the mapper by the content's
 * variant.
 */
package app.pricing.mapper

import app.brochure9.FavoriteItem
import com.taltatia.model.formatting.PriceFormatter

fun FavoriteContentResponseDto.formatPrice(priceFormatter: PriceFormatter): FavoriteItem {
    // Only offers use the price formatter.
    return when (val model = content) {
        is FavoriteContentModel.FavoriteContentBrochureModel -> {
            model.toBrochureUi()
        }

        is FavoriteContentModel.FavoriteContentOfferModel -> {
            model.toOfferUi(priceFormatter)
        }
    }
}
