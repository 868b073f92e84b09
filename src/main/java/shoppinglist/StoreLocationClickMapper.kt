/*
 * Gives each header that has a publisherId a right-icon action that calls onStoreLocationClick
 * with that header. Headers without a publisherId, and all other models, pass through unchanged.
 */
package shoppinglist

import app.common.Converter
import app.list.items.ListItemModel

class StoreLocationClickMapper(
    private val onStoreLocationClick: (ListItemModel.ListHeaderItemModel) -> Unit
) : Converter<List<ListItemModel>, List<ListItemModel>> {

    override fun convert(from: List<ListItemModel>): List<ListItemModel> {
        return from.map { item ->
            when (item) {
                is ListItemModel.ListHeaderItemModel -> {
                    when (item.publisherId) {
                        null -> {
                            item
                        }

                        else -> {
                            // The lambda captures the header before the copy, so the callback
                            // receives the model without this action set.
                            item.copy(
                                rightIconAction = {
                                    onStoreLocationClick(item)
                                }
                            )
                        }
                    }
                }

                else -> {
                    item
                }
            }
        }
    }
}
