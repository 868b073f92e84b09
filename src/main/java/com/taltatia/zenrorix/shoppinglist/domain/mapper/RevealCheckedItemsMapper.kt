/*
 * Hides the items that follow the checked-items header (the header whose filterCategory is -1)
 * until the user expands it, while footers and offer suggestions stay visible regardless. The
 * itemsVisible flag outlives each map call: the header's right icon shows its current state, and
 * tapping that icon flips it and calls onRefreshListener.
 */
package com.taltatia.zenrorix.shoppinglist.domain.mapper

import com.taltatia.common.util.Mapper
import com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel
import fr.taltatia.android.R

internal class RevealCheckedItemsMapper(
    private val onRefreshListener: () -> Unit
) : Mapper<List<ShoppingListItemModel>, List<ShoppingListItemModel>> {

    /**
     * Initially checked items should not be visible
     */
    var itemsVisible: Boolean = false

    override fun map(from: List<ShoppingListItemModel>): List<ShoppingListItemModel> {
        // Reset on every call and set once the header is reached, so items before the header are
        // never removed.
        var shouldDisplayItems = false
        return from.mapNotNull { shoppingListItemModel ->
            var newListItem: ShoppingListItemModel? = shoppingListItemModel

            when {
                isCheckedItemsHeader(shoppingListItemModel) -> {
                    val listHeader = shoppingListItemModel as ShoppingListItemModel.ListHeaderItemModel

                    shouldDisplayItems = true
                    // The action lambda captures this mapper, so the toggle affects later map
                    // calls, not the list already returned.
                    newListItem = listHeader.copy(rightIconResourceId = if (itemsVisible) {
                        R.drawable.ic_expand_less_grey_24dp
                    } else {
                        R.drawable.ic_expand_more_grey_24dp
                    }, rightIconAction = {
                        itemsVisible = !itemsVisible
                        onRefreshListener()
                    })
                }
                // If the list has no such header, nothing is dropped.
                shouldDisplayItem(shoppingListItemModel).not() && shouldDisplayItems -> newListItem = null
            }

            newListItem
        }
    }

    private fun isCheckedItemsHeader(
        shoppingListItemModel: ShoppingListItemModel
    ) = shoppingListItemModel is ShoppingListItemModel.ListHeaderItemModel
            && shoppingListItemModel.filterCategory == -1

    /**
     * As soon as we find a non-checked item, it's not necessary
     * to check for the flag since it is not relevant.
     */
    private fun shouldDisplayItem(shoppingListItemModel: ShoppingListItemModel) =
        shoppingListItemModel is ShoppingListItemModel.ListFooterItemModel
                || shoppingListItemModel is ShoppingListItemModel.OfferSuggestionsItemModel
                || itemsVisible
}
