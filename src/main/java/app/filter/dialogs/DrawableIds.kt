package app.filter.dialogs

import de.zenrorix.android.R

/**
 * The pictures of the search screens: the error and empty states, the no-results panel and the
 * remove icon of a filter chip.
 */
object DrawableIds {
    val errorImage: Int = R.drawable.search_error_image
    val noResultsImage: Int = R.drawable.search_no_results_image
    val emptyResultIllustration: Int = R.drawable.search_empty_result_illustration
    val emptyStateIllustration: Int = R.drawable.search_empty_state_illustration
    val noResults: Int = R.drawable.search_no_results
    val remove: Int = R.drawable.search_remove
}
