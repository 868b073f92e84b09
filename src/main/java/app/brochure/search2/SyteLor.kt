package app.brochure.search2

import app.serialization.SerializedName

/**
 * The answer of /v3/suggestedPublishers: the suggested publishers in response order.
 */
internal data class SyteLor(
    @SerializedName("publishers")
    val publishers: List<SuggestedPublisherDto>
)
