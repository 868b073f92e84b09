/*
 * Converts network tracking links into the domain ExternalTrackingLinks, wrapping each href in its
 * own typed link class.
 */
@file:JvmName("ExternalTrackingLinksNetworkModelKt")

package com.taltatia.api.destinations.data.model

import com.taltatia.model.ExternalTrackingLinks
import com.taltatia.model.OnEnterLink
import com.taltatia.model.OnExitLink
import com.taltatia.model.OnPageTurnLink

/**
 * A null list becomes an empty list and entries with a null href are dropped, so no domain list is
 * ever null.
 */
internal fun ExternalTrackingLinksNetworkModel.toDomain(): ExternalTrackingLinks =
    ExternalTrackingLinks(
        onEnterLinks = onEnterLinks
            ?.mapNotNull {
                it.href?.let(::OnEnterLink)
            } ?: emptyList(),
        onExitLinks = onExitLinks
            ?.mapNotNull {
                it.href?.let(::OnExitLink)
            } ?: emptyList(),
        onPageTurnLinks = onPageTurnLinks
            ?.mapNotNull {
                it.href?.let(::OnPageTurnLink)
            } ?: emptyList()
    )
