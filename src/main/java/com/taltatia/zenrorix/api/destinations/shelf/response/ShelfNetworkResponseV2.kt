package com.taltatia.zenrorix.api.destinations.shelf.response

import com.taltatia.api.content.model.hal.Links
import com.taltatia.zenrorix.api.destinations.shelf.model.EmbeddedV2
import com.taltatia.zenrorix.api.destinations.shelf.model.Page

import com.google.gson.annotations.SerializedName

/**
 * Data transfer object for Shelf's response in version 2.
 *
 */
data class ShelfNetworkResponseV2(
        @SerializedName("_embedded")
        val embedded: EmbeddedV2,

        @SerializedName("_links")
        val links: Links,
        val page: Page
)
