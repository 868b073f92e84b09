package com.taltatia.zenrorix.api.portal.model

import h.c.c.C.c

/**
 * Represents a store. It contains attributes describing the store and a list of its brochures.
 */
data class StoreNetworkModel(

        val additionalInformation: String,

        val brochureCount: Int,

        val brochureList: List<BrochureNetworkModel>,

        val city: String,

        val distance: Double,

        @c("icon_448x314")
        val icon: String,

        val id: Long,

        @c("iphoneHighResLogoUrl")
        val mobileLogoUrl: String,

        @c("largeLogoUrl")
        val logoUrl: String,

        val lat: Double,

        val lng: Double,

        @c("markerHighResUrl")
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
