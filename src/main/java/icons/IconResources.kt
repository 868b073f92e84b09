package icons

import de.zenrorix.android.R

/**
 * The icons of the shopping list sections and offer buttons, by the names their callers use.
 */
object IconResources {
    val checkedIcon: Int = R.drawable.icons_ic_checked
    val uncheckedIcon: Int = R.drawable.icons_ic_unchecked
    val collapsedIcon: Int = R.drawable.icons_ic_collapsed
    val expandedIcon: Int = R.drawable.icons_ic_expanded
    val notificationOff: Int = R.drawable.icons_ic_notification_off
    val notificationOn: Int = R.drawable.icons_ic_notification_on
    val storeLocationIcon: Int = R.drawable.icons_ic_store_location
}
