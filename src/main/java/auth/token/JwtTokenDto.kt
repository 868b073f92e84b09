package auth.token

import E4.j_2

/**
 * expires_in is a lifetime in seconds, relative to when it is received.
 */
data class JwtTokenDto(
    @j_2("access_token")
    val accessToken: String,
    @j_2("expires_in")
    val timeToLiveSeconds: Int,
)
