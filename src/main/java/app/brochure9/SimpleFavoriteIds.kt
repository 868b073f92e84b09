package app.brochure9

/**
 * Wraps the BrochureId of one content item; SimpleFavorite.contents holds a list of these.
 */
data class SimpleFavoriteIds(val id: BrochureId)
