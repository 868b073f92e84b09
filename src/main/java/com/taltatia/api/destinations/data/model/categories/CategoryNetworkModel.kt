/*
 * Describes one category from the response, with its id, name, icon URLs and brochures. The
 * brochure element type BT is a type parameter, so the same shape can hold differently wrapped
 * brochure payloads.
 */
package com.taltatia.api.destinations.data.model.categories

import app.serialization.SerializedName

data class CategoryNetworkModel<BT>(
    @SerializedName("brochures")
    val brochures: List<BT>,

    @SerializedName("iconUrl")
    val iconUrl: String?,

    @SerializedName("id")
    val id: Long,

    @SerializedName("mobileIconUrl")
    val mobileIconUrl: String?,

    @SerializedName("mobileOffersIconUrl")
    val mobileOffersIconUrl: String?,

    @SerializedName("name")
    val name: String,

    @SerializedName("smallIconUrl")
    val smallIconUrl: String?
)
