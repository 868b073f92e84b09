package com.taltatia.zenrorix.api.destinations.shelf.model

import com.google.gson.annotations.SerializedName

/**
 * One entry of the shelf: its content type and placement, and the content decoded for that type.
 */
data class ContentResponseModel(
    @SerializedName("contentType")
    val contentType: String,

    @SerializedName("placement")
    val placement: String?,

    @Transient
    val dataContent: ContentModel<*>? = null
)
