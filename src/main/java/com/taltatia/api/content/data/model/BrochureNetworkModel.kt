/*
 * Holds one brochure as decoded from JSON, with its validity and publication dates, images and
 * embedded publisher, and extends HasMetadata.
 */
package com.taltatia.api.content.data.model

import com.taltatia.api.model.hal.HasMetadata
import app.serialization.SerializedName

import java.util.Date

/**
 * Only brochureImage is optional in the constructor; brochureImages is a list of media entries and
 * publisher is a full nested PublisherNetworkModel.
 */
data class BrochureNetworkModel(
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("pageCount")
    val pageCount: Int,
    @SerializedName("isHideValidityDate")
    val isHideValidityDate: Boolean,
    @SerializedName("validFrom")
    val validFrom: Date,
    @SerializedName("validUntil")
    val validUntil: Date,
    @SerializedName("publishedFrom")
    val publishedFrom: Date,
    @SerializedName("publishedUntil")
    val publishedUntil: Date,
    @SerializedName("type")
    val type: Type,
    @SerializedName("brochureImage")
    val brochureImage: Map<String, String>? = null,
    @SerializedName("brochureImages")
    val brochureImages: List<MediaNetworkModel>,
    @SerializedName("publisher")
    val publisher: PublisherNetworkModel
) : HasMetadata() {

    enum class Type {
        BROCHURE, DYNAMIC
    }
}
