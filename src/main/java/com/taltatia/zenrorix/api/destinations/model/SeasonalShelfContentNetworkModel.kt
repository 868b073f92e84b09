/*
 * Holds one brochure entry: brochure, page, publisher, priority, distance and two nullable
 * locations.
 */
package com.taltatia.zenrorix.api.destinations.model

import com.taltatia.zenrorix.api.portal.model.StoreLocationNetworkModel

/**
 * Both locations use the portal package's StoreLocationNetworkModel, not the class of that name in
 * this package.
 */
data class SeasonalShelfContentNetworkModel(
    val brochureId: Long,
    val distanceToClosestStore: Double,
    val mallLocation: StoreLocationNetworkModel?,
    val page: Int,
    val priority: Int,
    val publishedFrom: String,
    val publisherId: Long,
    val storeLocation: StoreLocationNetworkModel?,
    val type: String,
)
