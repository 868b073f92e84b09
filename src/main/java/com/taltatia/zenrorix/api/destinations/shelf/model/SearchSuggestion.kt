/*
 * Wraps one OfferNetworkModelV2 with its placement, ad format and content format source strings,
 * none of them nullable.
 */
package com.taltatia.zenrorix.api.destinations.shelf.model

import com.taltatia.zenrorix.api.v2.model.OfferNetworkModelV2

data class SearchSuggestion(
    val placement: String,
    val adFormat: String,
    val contentFormatSource: String,
    val content: OfferNetworkModelV2
)
