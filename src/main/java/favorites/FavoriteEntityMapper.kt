/*
 * Converts favorites between domain types and FavoriteEntity, with the type passed through
 * serialize or parseSearchTarget and ids through stringId.
 */
package favorites

import app.brochure9.FavoriteId
import app.brochure9.SimpleFavorite
import app.brochure9.Favorite
import app.brochure9.parseSearchTarget
import app.brochure9.serialize

/**
 * Always yields empty contents, because brochure links on the entity are not read here.
 */
internal fun FavoriteEntity.toBrochureEntity(): SimpleFavorite {
    return SimpleFavorite(
        id = FavoriteId(uuid),
        type = type.parseSearchTarget(),
        value = value,
        lat = lat,
        lng = lng,
        contents = listOf()
    )
}

/**
 * Leaves id at 0 and brochures empty, so only the favorite row itself is carried.
 */
internal fun Favorite<*>.toFavoriteEntity(): FavoriteEntity {
    return FavoriteEntity(
        uuid = id.stringId,
        type = favoriteType.serialize(),
        value = favoriteValue,
        lat = lat,
        lng = lng
    )
}

internal fun SimpleFavorite.toFavoriteEntityWithBrochures(): FavoriteEntity {
    // Each content becomes an acknowledged link with both ids left at 0, so two contents give two
    // links.
    val brochures = contents.map { brochure ->
        FavoriteBrochureHolderEntity(
            id = 0,
            favoriteId = 0,
            contentId = brochure.id.stringId,
            isAcknowledged = true
        )
    }
    return FavoriteEntity(
        uuid = this.id.stringId,
        type = this.type.serialize(),
        value = this.value,
        lat = this.lat,
        lng = this.lng
    ).also {
        it.brochures = brochures.toMutableList()
    }
}
