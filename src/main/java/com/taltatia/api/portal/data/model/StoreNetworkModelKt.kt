/*
 * Converts a store record from the network layer into the domain's StoreShoppingLocation, copying
 * most fields one to one.
 */
package com.taltatia.api.portal.data.model

import com.taltatia.api.portal.domain.model.ShoppingLocation
import com.taltatia.model.OpeningHours

/**
 * Opening hours are not carried over. Each result gets an OpeningHours built from two empty lists,
 * and showTitle becomes shouldShowTitle.
 */
internal fun StoreNetworkModel.toDomain() = ShoppingLocation.StoreShoppingLocation(
    id = id,
    lat = lat,
    lng = lng,
    markerHighResUrl = markerHighResUrl,
    street = street,
    city = city,
    zip = zip,
    markerWidth = markerWidth,
    markerHeight = markerHeight,
    publisherId = publisherId,
    publisherName = publisherName,
    openingHours = OpeningHours(emptyList(), emptyList()),
    telNumber = telNumber,
    title = title,
    additionalInformation = additionalInformation,
    brochureCount = brochureCount,
    largeLogoUrl = largeLogoUrl,
    publisherType = publisherType,
    shouldShowTitle = showTitle
)
