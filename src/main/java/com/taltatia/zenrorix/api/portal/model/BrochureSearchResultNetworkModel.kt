/*
 * Describes one brochure hit in a search group by brochure and publisher ids, page, priority and
 * closest-store distance.
 */
package com.taltatia.zenrorix.api.portal.model

data class BrochureSearchResultNetworkModel(
        val brochureId: Long,
        val distanceToClosestStore: Double,
        val mallLocation: StoreLocationNetworkModel?,
        val page: Int,
        val priority: Int,
        val publishedFrom: String,
        val publisherId: Long,
        val storeLocation: StoreLocationNetworkModel?,
        val type: String
)
