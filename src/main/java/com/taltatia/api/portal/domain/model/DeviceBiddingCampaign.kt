/*
 * Immutable value holding a slot id, brochure id, page number and campaign channel string.
 */
package com.taltatia.api.portal.domain.model

data class DeviceBiddingCampaign(
    val slotId: Long,
    val brochureId: Long,
    val page: Int,
    val campaignChannel: String,
)
