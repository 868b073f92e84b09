package privacy

import de.zenrorix.android.R

/**
 * The texts of the privacy switches.
 */
object StringRes {
    /** The privacy policy, opened by a switch's links when it names no page of its own. */
    val defaultUrl: Int = R.string.privacy_url
}
