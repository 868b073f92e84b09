/*
 * Maps each location permission state to the snake_case text that the marketing profile stores.
 */
package app.location

import com.taltatia.location.domain.model.LocationPermissionOptInState

/**
 * The location permission as the marketing profile's "LocationPermission" attribute stores it.
 */
object LocationPermissionOptIn {
    /**
     * The when has no else branch, so a new enum state won't compile until it gets its text here.
     */
    fun fromState(state: LocationPermissionOptInState): String = when (state) {
        LocationPermissionOptInState.ALLOWED_ALWAYS -> "allowed_always"
        LocationPermissionOptInState.ALLOWED_WHILE_APP_IN_USE -> "allowed_while_app_in_use"
        LocationPermissionOptInState.DENIED -> "denied"
        LocationPermissionOptInState.PERMANENTLY_DENIED -> "permanently_denied"
    }
}
