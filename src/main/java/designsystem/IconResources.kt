package designsystem

import de.zenrorix.android.R

/**
 * The icons of the menu, location and feature flag screens, by the names their callers use.
 */
object IconResources {
    val check_icon: Int = R.drawable.ds_ic_check
    val ic_about_us_24: Int = R.drawable.ds_ic_about_us_24
    val ic_back: Int = R.drawable.ds_ic_back
    val ic_file_24: Int = R.drawable.ds_ic_file_24
    val ic_location_change: Int = R.drawable.ds_ic_location_change
    val ic_location_pin: Int = R.drawable.ds_ic_location_pin
    val ic_search: Int = R.drawable.ds_ic_search
    val notification_24: Int = R.drawable.ds_ic_notification_24
}
