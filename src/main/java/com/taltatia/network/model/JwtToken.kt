package com.taltatia.network.model

import java.time.LocalDateTime

/**
 * Holds the string representation of a JWT token [accessToken] and its expiration date [expirationDate]
 */
data class JwtToken(
    val accessToken: String,
    val expirationDate: LocalDateTime
)

/**
 * Strict comparison: at exactly expirationDate the token still counts as valid.
 */
fun JwtToken.isExpired(now: LocalDateTime): Boolean = now.isAfter(expirationDate)
