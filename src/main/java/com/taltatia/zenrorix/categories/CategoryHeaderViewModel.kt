/*
 * Wraps a network category for display and lets it be favorited as a sector, with the category id
 * as text for its value.
 */
package com.taltatia.zenrorix.categories

import com.taltatia.api.destinations.data.model.categories.CategoryNetworkModel
import com.taltatia.api.destinations.data.model.categories.ContentBrochureCategoriesNetworkModel
import com.taltatia.zenrorix.favorites.data.Favorable
import com.taltatia.zenrorix.favorites.data.FavoriteType

data class CategoryHeaderViewModel(val category: CategoryNetworkModel<ContentBrochureCategoriesNetworkModel>, val hasOverflow: Boolean) :  Favorable {
    /**
     * Creates a mutable copy, so changing this list leaves the network model's list unchanged.
     */
    val brochures = category.brochures.toMutableList()
    val name = category.name
    private val id = category.id
    override val favoriteType: String
        get() = FavoriteType.SECTOR.name
    /**
     * An id of 42 gives "42".
     */
    override val favoriteValue: String
        get() = id.toString()
}
