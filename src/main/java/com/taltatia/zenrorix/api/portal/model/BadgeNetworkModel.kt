package com.taltatia.zenrorix.api.portal.model

import h.c.c.C.c

/**
 * Network model for badges.
 */
data class BadgeNetworkModel(val position: String, @field:c("badgeImages") val images: List<BadgeImageNetworkModel>)
