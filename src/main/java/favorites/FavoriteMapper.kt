/*
 * Builds link rows for an existing favorite row id from either a favorite brochure or simple
 * favorite ids.
 */
package favorites

import app.brochure9.FavoriteItem.FavoriteBrochure
import app.brochure9.SimpleFavoriteIds

internal fun FavoriteBrochure.brochureToFavoriteEntity(
    favoriteId: Long,
    isAcknowledged: Boolean
) = FavoriteBrochureHolderEntity(
    id = 0,
    favoriteId = favoriteId,
    contentId = brochureId.stringId,
    isAcknowledged = isAcknowledged
)

/**
 * Here the content id comes from id, not brochureId.
 */
internal fun SimpleFavoriteIds.offerToFavoriteEntity(
    favoriteId: Long,
    isAcknowledged: Boolean
) = FavoriteBrochureHolderEntity(
    id = 0,
    favoriteId = favoriteId,
    contentId = this.id.stringId,
    isAcknowledged = isAcknowledged
)
