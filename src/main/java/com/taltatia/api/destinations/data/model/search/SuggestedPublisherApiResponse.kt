package com.taltatia.api.destinations.data.model.search

import app.serialization.SerializedName

/**
 * Top-level body of a publisher suggestion response. The list is read from the
 * "syteLor" key.
 */
internal data class SuggestedPublisherApiResponse(
    @SerializedName("syteLor")
    val syteLor: List<SuggestedPublisherNetworkModel>
)
