/*
 * Top-level response body holding the result groups read from the "brochureSearchGroups" key.
 */
package com.taltatia.api.destinations.data.model.search

import app.serialization.SerializedName

internal data class BrochureSearchApiResponse(
    @SerializedName("brochureSearchGroups")
    val brochureSearchGroups: List<BrochureSearchGroupNetworkModel>
)
