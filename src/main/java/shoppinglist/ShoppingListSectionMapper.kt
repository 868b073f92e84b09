/*
 * Turns domain list items into the display list. An optional filter row comes first, then one
 * section per publisher name, each made of a header, its items sorted by clipping expiry, and a
 * footer. Items with no publisher name share a custom section and filter whose id and
 * filterCategory are 0. For named publishers, both the filter id and the header's filterCategory
 * are the hashCode of the name lowercased in the device locale, so they match.
 */
package shoppinglist

import android.content.Context
import app.common.Converter
import app.shoppinglist.domain.ClippedItem
import app.shoppinglist.domain.ListItem
import icons.IconResources
import app.list.items.FilterState
import app.list.items.ListItemModel
import app.list.items.ListItemModel.FiltersItemModel
import app.list.items.ListItemModel.ListFooterItemModel
import app.list.items.ListItemModel.ListHeaderItemModel
import app.list.items.toFilteredItem as toItemModel
import locale.LocaleProvider
import strings.StringRes
import app.validity.ValidityFormatter

class ShoppingListSectionMapper(
    context: Context,
    private val validityFormatter: ValidityFormatter
) : Converter<List<ListItem>, List<ListItemModel>> {

    private val allTitle = context.getString(StringRes.allTitle)
    private val customTitle = context.getString(StringRes.customTitle)

    override fun convert(from: List<ListItem>): List<ListItemModel> {
        val filterStateList = mutableListOf<FilterState>().apply {
            // The "all" state uses id -1, the same value that marks items kept through any filter.
            add(FilterState(filterId = -1, title = allTitle))
            // toSet merges repeated names, so each publisher, and the null name, yields one filter
            // state.
            val publisherNames = from.map { it.publisherName() }.toSet().sortedWith(CASE_INSENSITIVE_NAME_ORDER)
            publisherNames.forEach {
                add(filterState(it, from))
            }
        }
        val listItems = mutableListOf<ListItemModel>().apply {
            // More than two states means at least two distinct sources besides "all", so a
            // single-source list shows no filter row.
            if (filterStateList.size > 2) add(FiltersItemModel(filters = filterStateList))
            val map = linkedMapOf<String?, MutableList<ListItem>>()
            from.forEach { map.getOrPut(it.publisherName()) { mutableListOf() }.add(it) }
            // The thenBy tie-break keeps names that differ only in case, such as "Shop" and
            // "shop", as separate sections. The case-insensitive comparator alone would merge them
            // into one key.
            val sortedMap = map.toSortedMap(CASE_INSENSITIVE_NAME_ORDER.thenBy { it })
            sortedMap.forEach { (title, items) ->
                val header = header(title, items)
                add(header)
                // sortedBy puts null expiry dates, including all non-clipped items, before any
                // dated item.
                val offers = items.sortedBy { (it as? ClippedItem)?.clipping?.expireDate }
                    .map { it.toItemModel(validityFormatter, header.filterCategory) }
                addAll(offers)
                // A null name gets the fixed id "footer-custom".
                val footer = title?.let { ListFooterItemModel("footer-$it", header.filterCategory) }
                    ?: ListFooterItemModel("footer-custom", header.filterCategory)
                add(footer)
            }
        }
        return listItems
    }

    private fun filterState(it: String?, items: List<ListItem>): FilterState {
        return if (it != null) {
            // Cannot fail for a non-null name, because publisherName is non-null only for a
            // ClippedItem.
            val publisher = items.filterIsInstance<ClippedItem>().firstOrNull { item -> item.clipping.publisherName == it }!!
            val publisherId = publisher.clipping.publisherId
            FilterState(
                filterId = it.lowercase(LocaleProvider.getDeviceLocale()).hashCode(),
                title = it,
                publisherId = publisherId
            )
        } else {
            FilterState(
                filterId = 0,
                title = customTitle
            )
        }
    }

    private fun header(
        source: String?,
        items: List<ListItem>
    ): ListHeaderItemModel {
        // Null or empty names both get the custom header with filterCategory 0, matching
        // filterState's custom id.
        return if (source.isNullOrEmpty()) {
            ListHeaderItemModel(
                id = "custom",
                filterCategory = 0,
                title = customTitle,
                leftIconResourceId = 0,
                itemCount = ""
            )
        } else {
            // The publisher and brochure ids shown on the header come from the section's first
            // clipped item.
            val filterItem = items.filterIsInstance<ClippedItem>().firstOrNull()
            val itemSource = filterItem?.clipping
            val brochureId = itemSource?.brochureId
            val publisherId = itemSource?.publisherId
            ListHeaderItemModel(
                id = source,
                filterCategory = source.lowercase(LocaleProvider.getDeviceLocale()).hashCode(),
                title = source,
                leftIconResourceId = 0,
                itemCount = "",
                publisherId = publisherId,
                brochureId = brochureId,
                rightIconResourceId = IconResources.storeLocationIcon
            )
        }
    }

    companion object {

        /**
         * Null or empty names sort after every other name, and the rest compare lowercased.
         * Example: null, "b", "A" orders as "A", "b", null.
         */
        private val CASE_INSENSITIVE_NAME_ORDER = Comparator<String?> { a, b ->
            when {
                a.isNullOrEmpty() -> 1
                b.isNullOrEmpty() -> -1
                else -> {
                    val a = a.lowercase(LocaleProvider.getDeviceLocale())
                    val b = b.lowercase(LocaleProvider.getDeviceLocale())
                    a.compareTo(b)
                }
            }
        }
    }
}
