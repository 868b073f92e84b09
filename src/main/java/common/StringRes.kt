package common

import de.zenrorix.android.R

/**
 * The texts of the tour's tips screens.
 */
object StringRes {
    val essentialTipsLabel: Int = R.string.essential_tips_label
}
