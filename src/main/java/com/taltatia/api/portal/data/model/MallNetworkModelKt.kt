/*
 * Maps mall details into a MallShoppingLocation by constructor position, so any reordering
 * silently swaps values of matching types.
 */
@file:JvmName("MallNetworkModelKt")

package com.taltatia.api.portal.data.model

import com.taltatia.api.portal.domain.model.ShoppingLocation

/**
 * specialOpeningHours entries are joined by newlines, so ["a","b"] becomes "a\nb" and an empty
 * list becomes ""; two positions are fixed to "", and a missing status also becomes "".
 */
internal fun MallNetworkModel.toDomain(): ShoppingLocation.MallShoppingLocation {
    return ShoppingLocation.MallShoppingLocation(
        id,
        lat,
        lng,
        markerHighResUrl,
        street,
        city,
        zip,
        markerWidth,
        markerHeight,
        publisherId,
        publisherName,
        openingHours,
        specialOpeningHours.joinToString(separator = "\n"),
        "",
        title,
        "",
        brochureCount,
        openingHoursDetail?.status ?: "",
        largeLogoUrl,
        publisherType,
        showTitle
    )
}
