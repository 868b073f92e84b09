package app.res

import de.zenrorix.android.R

/**
 * The texts of the brochure viewer hints and the store markers, by the names their callers use.
 */
object StringRes {
    val SCROLL_UP_DOWN_TITLE: Int = R.string.viewer_hint_scroll_title
    val SCROLL_UP_DOWN_DESCRIPTION: Int = R.string.viewer_hint_scroll_description
    val SWIPE_TO_NEXT_TITLE: Int = R.string.viewer_hint_swipe_title
    val SWIPE_TO_NEXT_DESCRIPTION: Int = R.string.viewer_hint_swipe_description
    val VIEW_MODE_TITLE: Int = R.string.viewer_hint_view_mode_title
    val VIEW_MODE_DESCRIPTION: Int = R.string.viewer_hint_view_mode_description
    val no_opening_hours: Int = R.string.store_marker_no_opening_hours
}
