/*
 * Copies a favorite's id, type and value and uses its title as the name, for any T.
 */
package app.favorite

import app.brochure9.Favorite

fun <T> Favorite<T>.toFavoriteWithName(): FavoriteWithName {
    return FavoriteWithName(
        id = id,
        name = title,
        favoriteType = favoriteType,
        favoriteValue = favoriteValue
    )
}
