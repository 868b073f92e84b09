package drawables

import de.zenrorix.android.R

/**
 * The icons and backgrounds of the shopping list, selectable lists and offer counters, by the names their callers use.
 */
object DrawableRes {
    val checkedOffIcon: Int = R.drawable.drawables_ic_checked_off
    val selectedBackground: Int = R.drawable.drawables_selectable_selected_background
    val defaultBackground: Int = R.drawable.drawables_selectable_default_background
    val offer_count_background: Int = R.drawable.drawables_offer_count_background
}
