/*
 * Holds the base URLs and partner value for each remote API as one immutable value, compared field
 * by field.
 */
package app.apiconfig

data class ApiConfiguration(
    val authenticationApiUrl: String,
    val destinationsApiUrl: String,
    val contentApiUrl: String,
    val krakenBaseUrl: String,
    val searchSuggestionsApiUrl: String,
    val globalAccountApiUrl: String,
    val staticWebBaseUrl: String,
    val dynamicBrochureBaseUrl: String,
    val dynamicBrochurePartner: String,
    val dclApiUrl: String,
)
