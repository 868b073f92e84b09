package offers.resources

import app.R

/**
 * Drawables of the offer lists.
 */
object DrawableRes {
    /** Shown behind a row that is swiped away to delete it. */
    val deleteIcon: Int = R.drawable.ic_offer_swipe_delete
}
