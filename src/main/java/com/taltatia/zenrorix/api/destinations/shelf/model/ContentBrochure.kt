package com.taltatia.zenrorix.api.destinations.shelf.model

/**
 * Model class to represent content brochures.
 */
data class ContentBrochure(
    override val id: Long,
    override val title: String,
    val validFrom: String,
    val validUntil: String,
    val publishedFrom: String,
    val publishedUntil: String,
    val type: String,
    val pageCount: Int,
    val publisher: Publisher,
    val retailer: Retailer? = null,
    val brochureImage: String,
    val badges: List<Badge>,
    val distance: Double,
    val hideValidityDate: Boolean
) : Content
