package com.taltatia.zenrorix.api.destinations.shelf.model

/**
 * Badge image model class.
 */
data class BadgeImage(
    val url: String,
    val type: String
)
