/*
 * Describes a topic shelf's content, an id and a title, as a ContentItemNetworkModel.
 */
package com.taltatia.api.destinations.data.model.shelf

import app.serialization.SerializedName

data class ContentTopicNetworkModel(
    @SerializedName("id") val id: String,
    @SerializedName("title") override val title: String = ""
) : ContentItemNetworkModel
