/*
 * Maps the top-level _embedded object onto ContentsDto, defaulting to null.
 */
package app.brochure4

import app.serialization.SerializedName

internal class EmbeddedDto {
    @SerializedName(value = "_embedded")
    val embedded: ContentsDto? = null
}
