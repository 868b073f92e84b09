/*
 * Holds a filter category's id, optional name and active flag, and exposes one shared default with
 * id "-1", no name and active.
 */
package app.category.filter

import app.model.item.NamedActivatableItem

data class FilterCategoryItem(override val id: String, override val name: String?, override val isActive: Boolean) : NamedActivatableItem {

    companion object {
        private val DEFAULT = FilterCategoryItem("-1", null, true)
        val default
            get() = FilterCategoryItem.DEFAULT
    }

    val version: Int = 1
}
