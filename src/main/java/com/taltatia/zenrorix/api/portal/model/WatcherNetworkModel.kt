/*
 * Gson-mapped payload for one watcher: its subject, type and value, map position and locality,
 * retailer logo URLs, deactivation link, and the brochures it matched.
 */
package com.taltatia.zenrorix.api.portal.model

import com.google.gson.annotations.SerializedName

data class WatcherNetworkModel(
    val id: Long = 0L,

    val subject: String,

    val type: String,

    val value: String,

    val lat: Double,

    val lng: Double,

    val zip: String,

    val locality: String,

    val deactivationLink: String,

    val retailerLogoUrl: String,

    val retailerLogoWithOffersUrl: String,

    val retailerHighResLogoUrl: String,

    val retailerHighResLogoWithOffersUrl: String,

    val publisherId: Long = 0L,

    @field:SerializedName("resultItems")
    var brochures: MutableList<WatcherBrochureNetworkModel>
)
