/*
 * Holds an integer height and width, read from the same-named JSON keys.
 */
package app.vallevan

import app.serialization.SerializedName

data class ValleVanDimensions(
    @SerializedName("height")
    val height: Int,

    @SerializedName("width")
    val width: Int
)
