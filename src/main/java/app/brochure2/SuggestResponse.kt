/*
 * Wraps a suggestion response, and its embedded publishers stay null unless deserialization fills
 * them.
 */
package app.brochure2

import app.serialization.SerializedName

internal class SuggestResponse {

    @SerializedName("_embedded")
    val embedded: ContentPublishersDto? = null
}
