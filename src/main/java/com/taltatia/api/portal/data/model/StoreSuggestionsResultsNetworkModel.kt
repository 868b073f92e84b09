package com.taltatia.api.portal.data.model

import app.serialization.SerializedName

/**
 * Contains only publisher suggestions
 */
internal data class StoreSuggestionsResultsNetworkModel(
    @SerializedName("publishers")
    val publishers: List<PublisherSuggestionNetworkModel>
)
