package messages

import de.zenrorix.android.R

/**
 * The error messages of the favourite button, by the names its callers use.
 */
object StringRes {
    val ADD_FAVORITE_ERROR: Int = R.string.favorite_add_error
    val REMOVE_FAVORITE_ERROR: Int = R.string.favorite_remove_error
}
