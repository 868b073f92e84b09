/*
 * Maps a publisher suggestion to a domain SearchSuggestion, keeping its id and name and dropping
 * its type.
 */
@file:JvmName("PublisherSuggestionNetworkModelKt")

package com.taltatia.api.portal.data.model

import com.taltatia.api.portal.domain.model.SearchSuggestion

fun PublisherSuggestionNetworkModel.toDomain() = SearchSuggestion(
    id = id,
    name = name
)
