package com.taltatia.zenrorix.api.destinations.shelf.response

import com.taltatia.api.content.model.hal.Links
import com.taltatia.zenrorix.api.destinations.shelf.model.Page
import com.taltatia.zenrorix.api.destinations.shelf.model.ShelfEmbedded

import com.google.gson.annotations.SerializedName

/**
 * Data transfer object for Shelf's response.
 *
 */
data class ShelfNetworkResponseV3(
        @SerializedName("_embedded")
        val embedded: ShelfEmbedded,

        @SerializedName("_links")
        val links: Links,
        val page: Page
)
