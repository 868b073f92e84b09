/*
 * Holds one mall record as a flat set of values, with nested opening-hours detail, sector and
 * store models, and each property tagged with a key name through the SerializedName annotation.
 */
package com.taltatia.api.portal.data.model

import app.serialization.SerializedName

/**
 * As a data class, equality, hashCode, toString and copy cover every constructor property, nested
 * models and lists included. Only brochureCount has a default, so Kotlin code may leave it out and
 * get 0, while every other property must be passed. Most key strings equal the property name, but
 * icon_224x157 and icon_448x314 map to names without the underscore. retailerId is typed Any?, so
 * callers must check its runtime type before using it.
 */
data class MallNetworkModel(
    @SerializedName("brochureCount") val brochureCount: Int = 0,
    @SerializedName("city") val city: String,
    @SerializedName("distance") val distance: Double?,
    @SerializedName("icon_224x157") val icon224x157: String?,
    @SerializedName("icon_448x314") val icon448x314: String?,
    @SerializedName("id") val id: Long,
    @SerializedName("iphoneHighResLogoUrl") val iphoneHighResLogoUrl: String?,
    @SerializedName("iphoneLogoUrl") val iphoneLogoUrl: String?,
    @SerializedName("largeLogoUrl") val largeLogoUrl: String,
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double,
    @SerializedName("mallDataUrl") val mallDataUrl: String?,
    @SerializedName("markerHeight") val markerHeight: Int,
    @SerializedName("markerHighResUrl") val markerHighResUrl: String,
    @SerializedName("markerShadowHeight") val markerShadowHeight: Long,
    @SerializedName("markerShadowUrl") val markerShadowUrl: String,
    @SerializedName("markerShadowWidth") val markerShadowWidth: Long,
    @SerializedName("markerUrl") val markerUrl: String?,
    @SerializedName("markerWidth") val markerWidth: Int,
    @SerializedName("openingHours") val openingHours: String,
    @SerializedName("openingHoursDetail") val openingHoursDetail: OpeningHoursDetailsNetworkModel?,
    @SerializedName("publisherId") val publisherId: Long,
    @SerializedName("publisherName") val publisherName: String,
    @SerializedName("publisherType") val publisherType: String,
    @SerializedName("retailerId") val retailerId: Any?,
    @SerializedName("retailerName") val retailerName: String?,
    @SerializedName("sector") val sector: SectorNetworkModel?,
    @SerializedName("showTitle") val showTitle: Boolean,
    @SerializedName("smallLogoUrl") val smallLogoUrl: String?,
    @SerializedName("specialOpeningHours") val specialOpeningHours: List<String>,
    @SerializedName("storeCount") val storeCount: Long,
    @SerializedName("stores") val stores: List<StoreNetworkModel>?,
    @SerializedName("street") val street: String,
    @SerializedName("title") val title: String,
    @SerializedName("totalBrochureCount") val totalBrochureCount: Long,
    @SerializedName("zip") val zip: String
)
