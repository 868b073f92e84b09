/*
 * Reads the publisher list under the "content:publishers" key, which stays null when the key is
 * absent.
 */
package app.brochure2

import app.brochure.search2.SuggestedPublisherDto
import app.serialization.SerializedName

internal class ContentPublishersDto {
    @SerializedName("content:publishers")
    val publishers: List<SuggestedPublisherDto>? = null
}
