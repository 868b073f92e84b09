package app.tour

import de.zenrorix.android.R

/**
 * The animations of the feature tour's pages.
 */
object Logo {
    val SEARCH: Int = R.raw.tour_search
    val FAVORITE: Int = R.raw.tour_favorites
    val SHOPPING_LIST: Int = R.raw.tour_shopping_list
}
