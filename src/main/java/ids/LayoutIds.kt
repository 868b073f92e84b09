package ids

import de.zenrorix.android.R

/**
 * Layouts that activities set as their content by these names.
 */
object LayoutIds {
    /** The fragment host of the hard app update screen. */
    val appUpdateHard: Int = R.layout.activity_app_update_hard
}
