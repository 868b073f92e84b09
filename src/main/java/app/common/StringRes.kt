package app.common

import de.zenrorix.android.R

/**
 * The texts of the store map's toolbar.
 */
object StringRes {
    val Default: Int = R.string.store_map_default_title
    val EMPTY: Int = R.string.store_map_empty_title
}
