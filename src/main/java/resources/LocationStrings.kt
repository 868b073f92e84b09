package resources

import de.zenrorix.android.R

/**
 * The texts of the location picker (error and permission messages, titles of the manual
 * location lists), by the names its view model uses.
 */
object LocationStrings {
    val locationErrorMessage: Int = R.string.location_error_message
    val manualLocationsTitle: Int = R.string.location_manual_current_title
    val manualLocationsSubtitle: Int = R.string.location_manual_recent_title
    val locationPermissionDeniedMessage: Int = R.string.location_permission_denied_message
}
