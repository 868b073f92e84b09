package app.filter.dialogs

import de.zenrorix.android.R

/**
 * The animations of the search screens' list states: the one of the error state (ClassLoader) and
 * the one of the empty state.
 */
object ListState {
    val ClassLoader: Int = R.raw.search_error_animation
    val emptyStateAnimation: Int = R.raw.search_empty_state_animation
}
