package com.taltatia.zenrorix.api.v2.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON field "number" fills page, and area may be absent from the payload.
 */
data class OfferPosition(
        @SerializedName("number")
        val page: Int,
        private val area: Rectangle?
) {
    // Falls back to a rectangle built from its own default first value when no area was sent
    val coordinates: Rectangle
        get() = area ?: Rectangle(bottomRight = Position(0f, 0f))
}
