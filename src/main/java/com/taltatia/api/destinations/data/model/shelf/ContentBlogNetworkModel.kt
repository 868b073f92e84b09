package com.taltatia.api.destinations.data.model.shelf

import app.serialization.SerializedName

/**
 * Network model for content shelf blog item
 */
data class ContentBlogNetworkModel(
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    override val title: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("imgURL")
    val imgUrl: String,
    @SerializedName("teaserText")
    val teaserText: String
) : ContentItemNetworkModel
