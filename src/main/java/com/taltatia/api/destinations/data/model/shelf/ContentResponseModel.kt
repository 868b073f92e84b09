/*
 * Describes one placement's response: its format and type strings plus parsed content.
 */
package com.taltatia.api.destinations.data.model.shelf

import app.serialization.SerializedName

data class ContentResponseModel(
    @SerializedName("placement")
    val placement: String,

    @SerializedName("adFormat")
    val adFormat: String?,

    @SerializedName("contentFormatSource")
    val contentFormatSource: String?,

    @SerializedName("contentType")
    val contentType: String,

    @SerializedName("dataContent")
    var dataContent: ContentModel<*>? = null
)
