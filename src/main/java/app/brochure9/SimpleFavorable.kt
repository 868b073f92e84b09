/*
 * Minimal Favoritable implementation holding only a search target and its value.
 */
package app.brochure9

data class SimpleFavorable(
    override val favoriteType: SearchTarget,
    override val favoriteValue: String
) : Favoritable
