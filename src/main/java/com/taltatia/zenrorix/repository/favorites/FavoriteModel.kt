/*
 * Immutable record of one favorite: its subject, type and value, its location and locality,
 * optional retailer logo URLs, and its brochures.
 */
package com.taltatia.zenrorix.repository.favorites

import com.taltatia.zenrorix.favorites.data.FavoriteType

/**
 * Only subject, type, value, locality and brochures must be passed; publisherId is nullable but
 * defaults to 0.
 */
data class FavoriteModel(
        val id: Long = 0L,
        val subject: String,
        val type: FavoriteType,
        val value: String,
        val lat: Double = 0.0,
        val lng: Double = 0.0,
        val locality: String,
        val deactivationLink: String? = null,
        val retailerLogoUrl: String? = null,
        val retailerLogoWithOffersUrl: String? = null,
        val retailerHighResLogoUrl: String? = null,
        val retailerHighResLogoWithOffersUrl: String? = null,
        val publisherId: Long? = 0L,
        val brochures: List<FavoriteBrochureModel>
)
