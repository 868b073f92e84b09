/*
 * Carries optional slot, brochure and page values plus a non-null campaign channel.
 */
package com.taltatia.zenrorix.api.portal.response

data class TrafficControlApiResponse(
    val slotId: Long?,
    val brochureId: Long?,
    val page: Int?,
    val campaignChannel: String
)
