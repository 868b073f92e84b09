/*
 * Rebuilds the list as the first filters row, then each header-to-footer group holding at least
 * one item, with its header count recounted, then the first offer suggestions row. Groups are
 * collected in one pass by starting a new list at each header and recording it at its footer. The
 * input must therefore open every group with a header.
 */
package com.taltatia.zenrorix.shoppinglist.domain.mapper

import com.taltatia.common.util.Mapper
import com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel
import com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel.FiltersItemModel
import com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel.ListFooterItemModel
import com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel.ListHeaderItemModel
import com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel.OfferSuggestionsItemModel

class GroupItemsCountMapper : Mapper<List<ShoppingListItemModel>, List<ShoppingListItemModel>> {

    private fun getCountedGroup(originalList: List<ShoppingListItemModel>) =
        originalList.map { item ->
            if (item is ListHeaderItemModel) {
                // Example: [header, a, b, footer] has size 4, so the header gets "(2)".
                val itemsWithoutHeaderAndFooter = originalList.size - 2
                item.copy(itemCount = "($itemsWithoutHeaderAndFooter)")
            } else {
                item
            }
        }

    override fun map(from: List<ShoppingListItemModel>): List<ShoppingListItemModel> {
        val list = mutableListOf<ShoppingListItemModel>()
        val groups = mutableListOf<List<ShoppingListItemModel>>()
        var currentList: MutableList<ShoppingListItemModel>? = null

        // The filters row goes first and the suggestions row last, whatever their input positions;
        // only the first of each is kept.
        from.firstOrNull { it is FiltersItemModel }?.let { list.add(it) }
        from.forEach { item ->
            if (item is FiltersItemModel || item is OfferSuggestionsItemModel) {
                return@forEach
            }

            if (item is ListHeaderItemModel) {
                currentList = mutableListOf()
            }
            // An item seen before any header finds currentList still null, so the non-null
            // assertion throws.
            currentList!!.add(item)

            if (item is ListFooterItemModel) {
                // A group is recorded only when its footer arrives; a header with no footer never
                // reaches groups.
                groups.add(currentList)
            }
        }

        // Groups holding only a header and footer (size 2 or less) are left out entirely.
        groups.forEach { group ->
            if (group.size <= 2) return@forEach

            list.addAll(getCountedGroup(group))
        }

        from.firstOrNull { it is OfferSuggestionsItemModel }?.let { list.add(it) }

        return list
    }
}
