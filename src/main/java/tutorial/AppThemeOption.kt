package tutorial

import de.zenrorix.android.R

/**
 * The layouts of the tour's tips screens.
 */
object AppThemeOption {
    val essentialTipsLayout: Int = R.layout.activity_essential_tips
}
