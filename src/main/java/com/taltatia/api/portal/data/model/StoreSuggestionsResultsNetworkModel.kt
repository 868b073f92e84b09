package com.taltatia.api.portal.data.model

import com.taltatia.data.serializer.json.SerializedName

/**
 * Contains only publisher suggestions
 */
internal data class StoreSuggestionsResultsNetworkModel(
    @SerializedName("publishers")
    val publishers: List<PublisherSuggestionNetworkModel>
)
