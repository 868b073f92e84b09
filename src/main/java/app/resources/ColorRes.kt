package app.resources

import de.zenrorix.android.R

/**
 * The colours of the store search field and the swipe-to-delete background, by the names their callers use.
 */
object ColorRes {
    val SEARCH_TEXT: Int = R.color.resources_search_text
    val swipeBackground: Int = R.color.resources_swipe_background
    val swipeIconTint: Int = R.color.resources_swipe_icon_tint
}
