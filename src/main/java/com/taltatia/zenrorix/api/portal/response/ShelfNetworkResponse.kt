/*
 * Holds one page of shelf brochures together with the pagination data for that page.
 */
package com.taltatia.zenrorix.api.portal.response

import com.taltatia.api.content.model.hal.HasMetadata
import com.taltatia.zenrorix.api.portal.model.BrochureNetworkModel
import com.taltatia.zenrorix.api.portal.model.Pagination

/**
 * Extends HasMetadata, so it carries whatever members that base class declares alongside
 * pagination and brochures.
 */
data class ShelfNetworkResponse(
    val pagination: Pagination,
    val brochures: List<BrochureNetworkModel>
) : HasMetadata()
