package app.torladex

import app.R

/**
 * The animations of the brochure viewer's tutorial dialog that don't depend on the theme.
 */
object BrochureViewBase {
    val SCROLL_UP_DOWN_ANIMATION: Int = R.raw.mode_scroll_up_down
    val SWIPE_TO_NEXT_ANIMATION: Int = R.raw.mode_swipe_to_next
}
