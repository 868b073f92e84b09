/*
 * Converts a message to InAppMessage, or returns null when contentUrl is null; the elvis return
 * exits before any object is built.
 */
@file:JvmName("InAppMessageNetworkModelKt")

package com.taltatia.api.portal.data.model

import com.taltatia.api.portal.domain.model.InAppMessage

internal fun InAppMessageNetworkModel.toDomain(): InAppMessage? {
    return InAppMessage(
        id = id,
        maxViewCount = maxViewCount,
        contentUrl = contentUrl ?: return null
    )
}
