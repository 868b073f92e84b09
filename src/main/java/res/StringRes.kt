package res

import de.zenrorix.android.R

/**
 * The texts of the tour pages and the search filter chips, by the names their callers use.
 */
object StringRes {
    val SEARCH_TITLE: Int = R.string.tour_page_search_title
    val SEARCH_DESCRIPTION: Int = R.string.tour_page_search_description
    val FAVORITES_TITLE: Int = R.string.tour_page_favorites_title
    val FAVORITES_DESCRIPTION: Int = R.string.tour_page_favorites_description
    val SHOPPING_LIST_TITLE: Int = R.string.tour_page_shopping_list_title
    val SHOPPING_LIST_DESCRIPTION: Int = R.string.tour_page_shopping_list_description
    val filterSectionTitle: Int = R.string.search_filter_section_title
    val filterAll: Int = R.string.search_filter_all
    val filterOnlyProducts: Int = R.string.search_filter_only_products
    val filterOnlyBrochures: Int = R.string.search_filter_only_brochures
    val applyFilter: Int = R.string.search_filter_apply
}
