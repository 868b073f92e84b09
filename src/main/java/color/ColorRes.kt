package color

import de.zenrorix.android.R

/**
 * The colours of the Custom Tab toolbars (linkout.CustomTabLauncher): the app's primary colour on
 * the top toolbar, its accent on the secondary (bottom) toolbar.
 */
object ColorRes {
    val toolbarColor: Int = R.color.colorPrimary
    val secondaryToolbarColor: Int = R.color.colorAccent
}
