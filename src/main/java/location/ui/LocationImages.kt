package location.ui

import de.zenrorix.android.R

/**
 * The icons of the location screen's rows.
 */
object LocationImages {
    val ic_nearby: Int = R.drawable.ic_location_nearby
    val ic_address: Int = R.drawable.ic_location_address
    val recentLocation: Int = R.drawable.ic_location_recent
}
