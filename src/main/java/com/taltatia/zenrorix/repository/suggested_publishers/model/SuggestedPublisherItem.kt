/*
 * Holds one suggested publisher as a one-column adapter row that can be favorited, its favorite
 * type being the publisher type.
 */
package com.taltatia.zenrorix.repository.suggested_publishers.model

import com.taltatia.zenrorix.favorites.data.Favorable
import com.taltatia.zenrorix.ui.adapter.AdapterModel

data class SuggestedPublisherItem(
    override val id: String,
    val publisherId: Long,
    val publisherName: String,
    val publisherType: String,
    val icon_224x157: String,
    val icon_448x314: String
) : AdapterModel, Favorable {
    override val columnSpan: Int = 1

    /**
     * favoriteValue reads this property, so it must stay declared above it, because initializers
     * run in declaration order.
     */
    override val favoriteType: String = publisherType

    // Manufacturers are favorited by name, all other publishers by id.
    override val favoriteValue: String = if (favoriteType != "MANUFACTURER") id else publisherName
}
