/*
 * Immutable value grouping the base URLs of several APIs with a brochure partner value, so they
 * pass around as one object.
 */
package com.taltatia.network.config

/**
 * As a data class, equality and copy cover every constructor field.
 */
data class ApiConfiguration(
    val authenticationApiUrl: String,
    val portalApiUrl: String,
    val destinationsApiUrl: String,
    val contentApiUrl: String,
    val krakenBaseUrl: String,
    val searchSuggestionsApiUrl: String,
    val globalAccountApiUrl: String,
    val thirdPartyTrackingApiUrl: String,
    val staticWebBaseUrl: String,
    val dynamicBrochureBaseUrl: String,
    val dynamicBrochurePartner: String
)
