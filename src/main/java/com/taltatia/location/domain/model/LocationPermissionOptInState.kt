package com.taltatia.location.domain.model

/**
 * Each constant needs a branch in the exhaustive isAllowed and trackingCode mappings.
 */
enum class LocationPermissionOptInState {
    /** Location permission allowed while the app is in use. **/
    ALLOWED_WHILE_APP_IN_USE,

    /** Location permission allowed always. **/
    ALLOWED_ALWAYS,

    /** Location permission denied that can be requested again. **/
    DENIED,

    /** Location permission denied permanently. **/
    PERMANENTLY_DENIED
}
