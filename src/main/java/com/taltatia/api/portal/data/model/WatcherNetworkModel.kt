/*
 * Describes one watcher from a network response, with its location, retailer logo addresses and
 * the brochures listed under it as WatcherBrochureNetworkModel entries.
 */
package com.taltatia.api.portal.data.model

import app.serialization.SerializedName

/**
 * Only id has a default (0), so it can be left out when building one in code. Brochures is read
 * from the resultItems key and, as a var, can be replaced after construction, while every other
 * property stays fixed.
 */
data class WatcherNetworkModel(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("subject")
    val subject: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lng: Double,
    @SerializedName("zip")
    val zip: String,
    @SerializedName("locality")
    val locality: String,
    @SerializedName("deactivationLink")
    val deactivationLink: String,
    @SerializedName("retailerLogoUrl")
    val retailerLogoUrl: String,
    @SerializedName("retailerLogoWithOffersUrl")
    val retailerLogoWithOffersUrl: String,
    @SerializedName("retailerHighResLogoUrl")
    val retailerHighResLogoUrl: String,
    @SerializedName("retailerHighResLogoWithOffersUrl")
    val retailerHighResLogoWithOffersUrl: String,
    @SerializedName("publisherId")
    val publisherId: Long,
    @SerializedName("resultItems")
    var brochures: List<WatcherBrochureNetworkModel>
)
