package app.tour

import de.zenrorix.android.R

/**
 * The still images of the feature tour's pages, shown when animations are off.
 */
object Text {
    val SEARCH: Int = R.drawable.tour_image_search
    val FAVORITES: Int = R.drawable.tour_image_favorites
    val SHOPPING_LIST: Int = R.drawable.tour_image_shopping_list
}
