package com.taltatia.zenrorix.api.destinations.shelf.model

/**
 * The shelf entries of one page of the shelf response.
 */
data class EmbeddedV2(
    val contents: List<ContentResponseModel>
)
