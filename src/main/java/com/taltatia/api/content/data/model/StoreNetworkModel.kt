package com.taltatia.api.content.data.model

import com.taltatia.api.model.hal.HasMetadata
import app.serialization.SerializedName

/**
 * @property id the store's id
 * @param lat the store's latitude
 * @param lng the store's longitude
 * @property openingHours the store's opening hours
 */
data class StoreNetworkModel(
    @SerializedName("id") val id: Long,
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double,
    @SerializedName("city") val city: String,
    @SerializedName("street") val street: String,
    @SerializedName("streetNumber") val streetNumber: String,
    @SerializedName("area") val area: String,
    @SerializedName("zip") val zip: String,
    @SerializedName("name") val name: String,
    @SerializedName("displayName") val displayName: String,
    @SerializedName("publisher") val publisher: PublisherNetworkModel,
    @SerializedName("openingHours") val openingHours: OpeningHoursNetworkModel,
    @SerializedName("contactDetails") val contactDetails: ContactDetailsNetworkModel,
    @SerializedName("storeImages") val storeImages: List<MediaNetworkModel>
) : HasMetadata()
