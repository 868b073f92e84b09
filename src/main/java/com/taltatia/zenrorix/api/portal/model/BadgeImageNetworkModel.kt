package com.taltatia.zenrorix.api.portal.model

/**
 * Network model for the badge images.
 */
data class BadgeImageNetworkModel(val type: String, val path: String)
