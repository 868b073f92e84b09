/*
 * A request payload carrying coordinates, a sort value and user state, serialized under the lat,
 * lng, sort and userState keys.
 */
package app.vallevan

import app.serialization.SerializedName

data class ShelfRequestDto(
        @SerializedName("lat") private val lat: Double,
        @SerializedName("lng") private val lng: Double,
        @SerializedName("sort") private val sort: String,
        @SerializedName("userState") private val userState: UserStateDto
)
