/*
 * Gives text, bookmark and offer items consecutive positions starting at 0, in list order. Every
 * other model is left unchanged and does not advance the count.
 */
package shoppinglist

import app.common.Converter
import app.list.items.ListItemModel

class IndexedItemMapper : Converter<List<ListItemModel>, List<ListItemModel>> {

    override fun convert(from: List<ListItemModel>): List<ListItemModel> {
        var index = 0
        return from.map { item ->
            when (item) {
                is ListItemModel.TextItemModel -> {
                    // Example: header, text, footer, offer gives the text item position 0 and the
                    // offer position 1.
                    index++
                    item.copy(position = index - 1)
                }
                is ListItemModel.BookmarkItemModel -> {
                    index++
                    item.copy(position = index - 1)
                }
                is ListItemModel.OfferItemModel -> {
                    index++
                    item.copy(position = index - 1)
                }
                else -> item
            }
        }
    }
}
