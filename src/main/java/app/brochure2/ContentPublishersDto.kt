package app.brochure2

import app.serialization.SerializedName

class ContentPublishersDto {
    /**
     * The key is the namespaced "content:publishers". If it is absent, the list stays null.
     */
    @SerializedName("content:publishers")
    val publishers: List<SuggestedPublisherDto>? = null
}
