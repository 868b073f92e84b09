/*
 * Converts the token response, whose lifetime arrives in seconds, into a JwtToken with an absolute
 * expiry.
 */
package com.taltatia.network.model

import app.serialization.SerializedName
import java.time.LocalDateTime

data class JwtTokenNetworkModel(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("expires_in")
    val timeToLiveSeconds: Int
)

/**
 * Example: now at 10:00:00 with expires_in 3600 gives an expiry of 11:00:00.
 */
fun JwtTokenNetworkModel.toModel(now: LocalDateTime): JwtToken {
    return JwtToken(
        accessToken = accessToken,
        expirationDate = now.plusSeconds(timeToLiveSeconds.toLong())
    )
}
