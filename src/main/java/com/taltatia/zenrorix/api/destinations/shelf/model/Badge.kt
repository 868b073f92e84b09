package com.taltatia.zenrorix.api.destinations.shelf.model

/**
 * Model class to represent badges.
 */
data class Badge(
    val name: String,
    val position: String,
    val images: List<BadgeImage>
)
