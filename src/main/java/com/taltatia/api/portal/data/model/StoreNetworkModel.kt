/*
 * Holds one store record in serialized form: each @SerializedName string binds a key to a Kotlin
 * property, with the mall, sector, opening-hours and brochure data nested as their own models.
 */
package com.taltatia.api.portal.data.model

import app.serialization.SerializedName

/**
 * As a data class, its equals, hashCode, copy and toString use every constructor property, so two
 * stores are equal only when all fields match, nested lists included by content. Keys are bound by
 * the annotation strings, so renaming a property keeps the wire key, while editing a string
 * changes which key is read. The class does no checks: brochureCount is stored apart from
 * brochureList.size, and the marker sizes are Int while the shadow sizes are Long.
 */
data class StoreNetworkModel(

		@SerializedName("additionalInformation")
		val additionalInformation: String,

		@SerializedName("brochureCount")
		val brochureCount: Int,

		@SerializedName("brochureList")
		val brochureList: List<StoreBrochureNetworkModel>,

		@SerializedName("city")
		val city: String,

		@SerializedName("distance")
		val distance: Double,

		@SerializedName("icon_224x157")
		val icon224x157: String,

		@SerializedName("icon_448x314")
		val icon448x314: String,

		@SerializedName("id")
		val id: Long,

		@SerializedName("iphoneHighResLogoUrl")
		val iphoneHighResLogoUrl: String,

		@SerializedName("iphoneLogoUrl")
		val iphoneLogoUrl: String,

		@SerializedName("largeLogoUrl")
		val largeLogoUrl: String,

		@SerializedName("lat")
		val lat: Double,

		@SerializedName("lng")
		val lng: Double,

		@SerializedName("mall")
		val mall: MallNetworkModel,

		@SerializedName("markerHeight")
		val markerHeight: Int,

		@SerializedName("markerHighResUrl")
		val markerHighResUrl: String,

		@SerializedName("markerShadowHeight")
		val markerShadowHeight: Long,

		@SerializedName("markerShadowUrl")
		val markerShadowUrl: String,

		@SerializedName("markerShadowWidth")
		val markerShadowWidth: Long,

		@SerializedName("markerUrl")
		val markerUrl: String,

		@SerializedName("markerWidth")
		val markerWidth: Int,

		@SerializedName("openingHours")
		val openingHours: String,

		@SerializedName("openingHoursDetail")
		val openingHoursDetail: OpeningHoursDetailsNetworkModel,

		@SerializedName("publisherId")
		val publisherId: Long,

		@SerializedName("publisherName")
		val publisherName: String,

		@SerializedName("publisherType")
		val publisherType: String,

		@SerializedName("retailerId")
		val retailerId: Long,

		@SerializedName("retailerName")
		val retailerName: String,

		@SerializedName("sector")
		val sector: SectorNetworkModel,

		@SerializedName("showTitle")
		val showTitle: Boolean,

		@SerializedName("smallLogoUrl")
		val smallLogoUrl: String,

		@SerializedName("specialOpeningHours")
		val specialOpeningHours: List<String>,

		@SerializedName("storeDataUrl")
		val storeDataUrl: String,

		@SerializedName("street")
		val street: String,

		@SerializedName("telNumber")
		val telNumber: String,

		@SerializedName("title")
		val title: String,

		@SerializedName("zip")
		val zip: String
)
