package common

import de.zenrorix.android.R

/**
 * Texts shared by several screens: the app's name and the total label of the shopping list's
 * printout.
 */
object CommonStrings {
    val appName: Int = R.string.app_name
    val totalLabel: Int = R.string.common_total_label
}
