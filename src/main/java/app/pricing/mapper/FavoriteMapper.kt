/*
 * Builds the request entry for one Favoritable from its serialized type and value.
 */
package app.pricing.mapper

import app.brochure9.Favoritable
import app.brochure9.serialize

fun Favoritable.toFavorite() = SimpleFavoriteDto(
    type = favoriteType.serialize(),
    value = favoriteValue
)
