/*
 * Pairs an access token with the absolute moment it expires.
 */
package auth.token

import java.time.LocalDateTime

data class JwtToken(
    val accessToken: String,
    val expirationDate: LocalDateTime,
)
