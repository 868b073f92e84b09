package app.pricing.mapper

/**
 * The content stored with a favorite, a brochure or an offer; type tells which.
 */
interface FavoriteContent {
    val type: String
}
