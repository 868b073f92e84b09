/*
 * Binds the JSON keys NEWS_FLASH and BLOCKING to two nullable message lists; either key may be
 * missing.
 */
package com.taltatia.api.portal.data.model

import app.serialization.SerializedName

internal data class InAppMessageGroupsNetworkModel(
    @SerializedName("NEWS_FLASH")
    val newsFlashMessages: List<InAppMessageNetworkModel>?,
    @SerializedName("BLOCKING")
    val blockingFlashMessages: List<InAppMessageNetworkModel>?
)
