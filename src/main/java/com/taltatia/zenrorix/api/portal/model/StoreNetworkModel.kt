package com.taltatia.zenrorix.api.portal.model

import com.google.gson.annotations.SerializedName

/**
 * Represents a store. It contains attributes describing the store and a list of its brochures.
 */
data class StoreNetworkModel(

        val additionalInformation: String,

        val brochureCount: Int,

        val brochureList: List<BrochureNetworkModel>,

        val city: String,

        val distance: Double,

        @SerializedName("icon_448x314")
        val icon: String,

        val id: Long,

        @SerializedName("iphoneHighResLogoUrl")
        val mobileLogoUrl: String,

        @SerializedName("largeLogoUrl")
        val logoUrl: String,

        val lat: Double,

        val lng: Double,

        @SerializedName("markerHighResUrl")
        val markerUrl: String,

        val openingHours: String,

        val openingHoursDetail: OpeningHoursDetailsNetworkModel,

        val publisherId: Long,

        val publisherName: String,

        val publisherType: String,

        val retailerId: Long,

        val retailerName: String,

        val sector: SectorNetworkModel,

        val showTitle: Boolean,

        val storeDataUrl: String,

        val street: String,

        val telNumber: String,

        val title: String,

        val zip: String
)
