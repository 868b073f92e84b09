/*
 * Numbers text, bookmark and offer items with consecutive positions from 0 in list order, leaving
 * all other rows untouched.
 */
package com.taltatia.zenrorix.shoppinglist.domain.mapper

import com.taltatia.common.util.Mapper
import com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel

class PositionMapper :
    Mapper<List<ShoppingListItemModel>, List<ShoppingListItemModel>> {

    override fun map(from: List<ShoppingListItemModel>): List<ShoppingListItemModel> {
        // only text, bookmark and offer items are counted for positions
        var position = 0
        // Example: [header, text, footer, offer] gives the text item position 0 and the offer
        // position 1.
        return from.map { item ->
            when (item) {
                is ShoppingListItemModel.TextItemModel -> item.copy(position = position++)
                is ShoppingListItemModel.BookmarkItemModel -> item.copy(position = position++)
                is ShoppingListItemModel.OfferItemModel -> item.copy(position = position++)
                else -> item
            }
        }
    }
}
