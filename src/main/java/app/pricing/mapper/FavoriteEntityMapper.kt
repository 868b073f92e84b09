/*
 * Maps an added-favorite response into the SimpleFavorite model, turning each contained product
 * into brochure ids.
 */
package app.pricing.mapper

import app.brochure9.BrochureId
import app.brochure9.FavoriteId
import app.brochure9.SimpleFavorite
import app.brochure9.SimpleFavoriteIds
import app.brochure9.parseSearchTarget

/**
 * The type string is parsed into a search target, and locality is not carried over.
 */
fun AddFavoriteDto.toFavoriteModel(): SimpleFavorite =
    SimpleFavorite(
        FavoriteId(id),
        type.parseSearchTarget(),
        value,
        lat,
        lng,
        contents.map { it.toProductModel() }
    )

fun FavoriteProduct.toProductModel(): SimpleFavoriteIds = SimpleFavoriteIds(BrochureId(id))
