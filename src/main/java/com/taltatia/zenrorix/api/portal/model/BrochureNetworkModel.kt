/*
 * Holds one brochure as Gson reads it from the portal API, with dates kept as raw strings and
 * image URLs in string-keyed maps.
 */
package com.taltatia.zenrorix.api.portal.model

import com.google.gson.annotations.SerializedName

/**
 * SerializedName binds the JSON keys hideValidity and premiumRetailer to the prefixed properties;
 * minDistance, isPremiumRetailer and the last three strings are nullable.
 */
data class BrochureNetworkModel(
    val id: Long,
    val title: String,
    val type: String,
    val retailerId: Long,
    val retailerName: String,
    val publisherId: Long,
    val publisherName: String,
    val publisherType: String,
    val publisherIconUrls: Map<String, String>,
    val pageCount: Int,
    @SerializedName("hideValidity")
    val shouldHideValidity: Boolean,
    val validFrom: String,
    val validUntil: String,
    val publishedFrom: String,
    val previewUrls: Map<String, String>,
    val badges: List<BadgeNetworkModel>,
    val minDistance: Double?,
    @SerializedName("premiumRetailer")
    val isPremiumRetailer: Boolean?,
    val hasOffers: Boolean = false,
    val placement: String?,
    val adFormat: String?,
    val dataFormatSource: String?
)
