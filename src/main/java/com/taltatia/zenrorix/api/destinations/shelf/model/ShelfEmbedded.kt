/*
 * Carries a list of ContentResponseModel entries, and an empty list is allowed.
 */
package com.taltatia.zenrorix.api.destinations.shelf.model

data class ShelfEmbedded(
    val contents: List<ContentResponseModel>
)
