/*
 * Reorders a list so unchecked items come first in their original order, followed by the
 * checked-off items wrapped in a header showing their count and a footer. The header title is read
 * once from string resources at construction. With no checked items, the output keeps the input
 * order and adds nothing.
 */
package com.taltatia.zenrorix.shoppinglist.domain.mapper

import android.content.Context
import com.taltatia.common.util.Mapper
import com.taltatia.zenrorix.shoppinglist.domain.model.Checkable
import com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel
import fr.taltatia.android.R

class GroupCheckedItemsMapper(context: Context) : Mapper<List<ShoppingListItemModel>, List<ShoppingListItemModel>> {

    companion object {
        /**
         * Constant ids, so every output uses the same ids for the checked-off header and footer.
         */
        const val HEADER_ID = "checked-off-header"
        const val FOOTER_ID = "checked-off-footer"
    }

    private val checkedOffItemsTitle: String = context.getString(R.string.shopping_list_checked_off_items)

    override fun map(from: List<ShoppingListItemModel>): List<ShoppingListItemModel> {
        val result = mutableListOf<ShoppingListItemModel>()

        // add non-checked items
        val uncheckedItems = from.filterNot { it is Checkable && it.isChecked }
        result.addAll(uncheckedItems)

        // This uses the same predicate as the unchecked filter above, so the two lists split the
        // input with no item lost or repeated.
        val checkedItems = from.filter { it is Checkable && it.isChecked }

        // add checked off items header if necessary
        val firstCheckedItem = from.firstOrNull { it is Checkable && it.isChecked }
        if (firstCheckedItem != null) {
            // Example: three checked items give itemCount "(3)"; filterCategory -1 lets the header
            // and footer pass the retailer filter in FilteringItemsMapper.
            result.add(
                ShoppingListItemModel.ListHeaderItemModel(
                    id = HEADER_ID,
                    filterCategory = -1,
                    title = checkedOffItemsTitle,
                    leftIconResourceId = R.drawable.ic_checked_off_group,
                    itemCount = "(${checkedItems.size})"
                )
            )
        }

        // add checked off items
        result.addAll(checkedItems)

        // add checked off items footer if necessary
        if (firstCheckedItem != null) {
            result.add(ShoppingListItemModel.ListFooterItemModel(id = FOOTER_ID, filterCategory = -1))
        }

        return result
    }
}
