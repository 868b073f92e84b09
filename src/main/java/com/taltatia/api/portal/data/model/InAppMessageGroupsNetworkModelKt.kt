/*
 * Builds InAppMessageGroups from both lists, passing the blocking list first and the news list
 * second.
 */
@file:JvmName("InAppMessageGroupsNetworkModelKt")

package com.taltatia.api.portal.data.model

import com.taltatia.api.portal.domain.model.InAppMessageGroups

internal fun InAppMessageGroupsNetworkModel.toDomain(): InAppMessageGroups {
    val blockingFlashMessages = this.blockingFlashMessages?.mapNotNull(InAppMessageNetworkModel::toDomain).orEmpty()
    val newsFlashMessages = this.newsFlashMessages?.mapNotNull(InAppMessageNetworkModel::toDomain).orEmpty()
    return InAppMessageGroups(blockingFlashMessages, newsFlashMessages)
}
