/*
 * Holds one clickable image entry: its id, click target address and image address.
 */
package com.taltatia.api.destinations.data.model.shelf

import app.serialization.SerializedName

data class ContentDornetec(

    @SerializedName("id")
    val id: String,

    @SerializedName("clickUrl")
    val clickUrl: String,

    @SerializedName("imageUrl")
    val imageUrl: String
)
