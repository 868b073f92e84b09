/*
 * Maps a link-out to the domain, preferring mobileUrl and taking the first non-null label
 * candidate.
 */
@file:JvmName("OfferLinkoutNetworkModelKt")

package com.taltatia.api.destinations.data.model

import com.taltatia.model.OfferLinkout

fun OfferLinkoutNetworkModel.toDomain() = OfferLinkout(
    url = mobileUrl ?: webUrl,
    label = label ?: description ?: mobileUrl ?: webUrl,
    description = description
)
