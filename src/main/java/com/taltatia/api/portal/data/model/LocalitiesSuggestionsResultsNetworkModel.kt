/*
 * Wraps the localities array that getLocationSuggestions receives; the list is declared non-null.
 */
package com.taltatia.api.portal.data.model

import app.serialization.SerializedName

internal data class LocalitiesSuggestionsResultsNetworkModel(
    @SerializedName("localities")
    val localities: List<LocalitiesSuggestionNetworkModel>
)
