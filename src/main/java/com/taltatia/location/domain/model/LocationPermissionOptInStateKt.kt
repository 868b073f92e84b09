/*
 * Maps each permission opt-in state to a granted flag and a numeric tracking code.
 */
package com.taltatia.location.domain.model

val LocationPermissionOptInState.isAllowed: Boolean
    get() = when (this) {
        LocationPermissionOptInState.ALLOWED_WHILE_APP_IN_USE,
        LocationPermissionOptInState.ALLOWED_ALWAYS -> true
        LocationPermissionOptInState.DENIED,
        LocationPermissionOptInState.PERMANENTLY_DENIED -> false
    }

val LocationPermissionOptInState.trackingCode: Int
    get() = when (this) {
        LocationPermissionOptInState.ALLOWED_WHILE_APP_IN_USE -> 1
        LocationPermissionOptInState.ALLOWED_ALWAYS -> 2
        // Both kinds of denial share code 3, so the code cannot tell a permanent denial from one
        // that can be asked again.
        LocationPermissionOptInState.DENIED,
        LocationPermissionOptInState.PERMANENTLY_DENIED -> 3
    }
