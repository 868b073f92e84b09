package app.resources

import de.zenrorix.android.R

/**
 * The texts of the store search, store details, language settings and search result screens, by the names their callers use.
 */
object StringRes {
    val SEARCH_HINT: Int = R.string.store_search_hint
    val PHONE_FALLBACK: Int = R.string.store_details_phone_fallback
    val language_settings_title: Int = R.string.language_settings_title
    val FAVORITE: Int = R.string.search_result_favorite
    val brochures_title: Int = R.string.search_brochures_title
    val information_center: Int = R.string.search_result_information_center
    val emptyStateTitle: Int = R.string.search_empty_state_title
    val emptyStateDescription: Int = R.string.search_empty_state_description
    val emptyStateButton: Int = R.string.search_empty_state_button
    val noResultsTitle: Int = R.string.search_no_results_found_title
    val noResultsDescription: Int = R.string.search_no_results_found_description
    val resetFilters: Int = R.string.search_reset_filters
}
