package designsystem

import de.zenrorix.android.R

/**
 * The colours of the tooltips, by the names their callers use.
 */
object ColorRes {
    val tooltipText: Int = R.color.ds_tooltip_text
    val tooltipBackground: Int = R.color.ds_tooltip_background
}
