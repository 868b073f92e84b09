package app.brochure9

/**
 * Wraps one ContentId; SimpleFavorite.contents holds a list of these.
 */
data class SimpleFavoriteIds(val id: ContentId)
