package offers.resources

import app.R

/**
 * Dimensions of the offer lists.
 */
object DimenRes {
    /** Distance of the delete icon from the edge the row is swiped from. */
    val swipeIconMargin: Int = R.dimen.offer_swipe_icon_margin
}
