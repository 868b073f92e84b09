/*
 * Gson-mapped token response whose lifetime arrives as relative seconds, not a timestamp.
 */
package auth.token

import com.google.gson.annotations.SerializedName

data class JwtTokenDto(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("expires_in")
    val timeToLiveSeconds: Int,
)
