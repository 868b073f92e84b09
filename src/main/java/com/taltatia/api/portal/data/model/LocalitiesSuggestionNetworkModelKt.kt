/*
 * Copies a locality suggestion's name, lat and lng unchanged, in that positional order, into a
 * LocationSuggestion.
 */
@file:JvmName("LocalitiesSuggestionNetworkModelKt")

package com.taltatia.api.portal.data.model

import com.taltatia.api.portal.domain.model.LocationSuggestion

internal fun LocalitiesSuggestionNetworkModel.toDomain(): LocationSuggestion {
    return LocationSuggestion(name, lat, lng)
}
