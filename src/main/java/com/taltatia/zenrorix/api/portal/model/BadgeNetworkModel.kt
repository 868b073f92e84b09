package com.taltatia.zenrorix.api.portal.model

import com.google.gson.annotations.SerializedName

/**
 * Network model for badges.
 */
data class BadgeNetworkModel(val position: String, @field:SerializedName("badgeImages") val images: List<BadgeImageNetworkModel>)
