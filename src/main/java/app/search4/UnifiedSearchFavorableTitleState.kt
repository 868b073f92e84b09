/*
 * Pairs a search title with the favorite type and value that Favoritable requires.
 */
package app.search4

import app.brochure9.Favoritable
import app.brochure9.SearchTarget

data class UnifiedSearchFavorableTitleState(
    val title: String,
    override val favoriteType: SearchTarget,
    override val favoriteValue: String
) : Favoritable
