package com.taltatia.api.destinations.data.model.shelf

import app.serialization.SerializedName

/**
 * Network model for content shelf list of blog items
 */
class ContentBlogsNetworkModel(
    @SerializedName("items")
    override val items: List<ContentBlogNetworkModel>
) : ContentListNetworkModel<ContentBlogNetworkModel>
