/*
 * Pairs a client ID with its secret as one immutable value.
 */
package app.apiconfig

data class ApiCredentials(
    val clientId: String,
    val secret: String,
)
