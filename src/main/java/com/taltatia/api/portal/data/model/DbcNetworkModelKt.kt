/*
 * Converts a campaign response into a DeviceBiddingCampaign, throwing ResourceNotFoundException
 * when no usable brochureId exists and defaulting a missing page to 1.
 */
@file:JvmName("DbcNetworkModelKt")

package com.taltatia.api.portal.data.model

import com.taltatia.api.portal.domain.model.DeviceBiddingCampaign
import com.taltatia.common.error.ResourceNotFoundException

internal fun DbcNetworkModel.toDomain(): DeviceBiddingCampaign {
    val slotId = this.slotId
    // takeUnless maps 0 to null, so a brochureId of 0 fails exactly like a missing one.
    val brochureId = this.brochureId?.takeUnless { it == 0L }

    if (brochureId == null) {
        throw ResourceNotFoundException("DBC does not exist. \"brochureId\" is null")
    }

    val pageNumber = this.page ?: 1
    val campaignChannel = this.campaignChannel

    return DeviceBiddingCampaign(slotId, brochureId, pageNumber, campaignChannel)
}
