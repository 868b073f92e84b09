/*
 * Turns relative lifetime into absolute expiry: 3600 seconds read at 12:00 expires at 13:00.
 */
package auth.token

import java.time.LocalDateTime

fun JwtTokenDto.toJwtToken(now: LocalDateTime): JwtToken =
    JwtToken(
        accessToken = accessToken,
        expirationDate = now.plusSeconds(timeToLiveSeconds.toLong()),
    )
