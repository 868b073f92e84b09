/*
 * Collapses or expands the items that follow a top header, meaning a header whose filterCategory
 * is -1. Each top header gets a right icon showing the state, and an action that flips expanded
 * and asks for a refresh. Items before the top header always pass. After it, footers and offer
 * suggestions pass, and other items pass only while expanded.
 */
package shoppinglist

import app.common.Converter
import icons.IconResources
import app.list.items.ListItemModel

class ExpandableSectionMapper(
    private val onRefreshListener: () -> Unit
) : Converter<List<ListItemModel>, List<ListItemModel>> {

    /**
     * Shared with the header actions: they flip this field, and the next convert call reads the
     * new value.
     */
    var expanded = false

    override fun convert(from: List<ListItemModel>): List<ListItemModel> {
        var topHeaderParsed = false
        return from.mapNotNull {
            when {
                // Reaching this branch before keepsVisible means a top header is never dropped,
                // even when collapsed.
                it.isTopHeader() -> {
                    val header = it as ListItemModel.ListHeaderItemModel
                    val newRightIcon = if (expanded) IconResources.expandedIcon else IconResources.collapsedIcon
                    topHeaderParsed = true
                    header.copy(
                        rightIconResourceId = newRightIcon,
                        rightIconAction = {
                            expanded = !expanded
                            onRefreshListener()
                        }
                    )
                }

                it.keepsVisible() -> it
                // Collapsed example: header(-1), A, B, footer becomes header, footer.
                topHeaderParsed -> null
                else -> it
            }
        }
    }

    private fun ListItemModel.isTopHeader(): Boolean {
        return this is ListItemModel.ListHeaderItemModel && filterCategory == -1
    }

    private fun ListItemModel.keepsVisible(): Boolean {
        return this is ListItemModel.ListFooterItemModel || this is ListItemModel.OfferSuggestionsItemModel || expanded == true
    }
}
