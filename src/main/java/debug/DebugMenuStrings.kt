package debug

import de.zenrorix.android.R

/** The texts of the debug menu. */
object DebugMenuStrings {
    val title: Int = R.string.more_debug
}
