/*
 * Reorders list models so that unchecked items come first, followed, only when something is
 * checked, by a header, the checked items and a footer. An item counts as checked only if it is
 * Selectable and isChecked. partition keeps each group in its original order.
 */
package shoppinglist

import android.content.Context
import app.common.Converter
import drawables.DrawableRes
import app.list.items.ListItemModel
import app.list.items.Selectable
import strings.StringRes

class CheckedOffHeaderMapper(context: Context) : Converter<List<ListItemModel>, List<ListItemModel>> {

    /**
     * Resolved once at construction, so a later change to the context's strings is not seen by
     * this mapper.
     */
    private val headerTitle = context.getString(StringRes.checkedOffHeader)

    override fun convert(from: List<ListItemModel>): List<ListItemModel> {
        // Models that are not Selectable, such as headers or filter rows, always land in the
        // unchecked group and stay at the top.
        val (checkedOffItems, notCheckedOffItems) = from.partition { it is Selectable && it.isChecked }

        val list = mutableListOf<ListItemModel>()

        list.addAll(notCheckedOffItems)

        if (checkedOffItems.isNotEmpty()) {
            // The count shows the items checked off, e.g. 5 open and 2 checked gives "(2)".
            // filterCategory -1 keeps header and footer through any filter.
            val header = ListItemModel.ListHeaderItemModel(
                id = HEADER_ITEM_ID,
                itemCount = "(${checkedOffItems.size})",
                filterCategory = -1,
                title = headerTitle,
                leftIconResourceId = DrawableRes.checkedOffIcon
            )
            list.add(header)
        }

        list.addAll(checkedOffItems)

        // With no checked items the result is just the input in its original order, with no header
        // or footer.
        if (checkedOffItems.isNotEmpty()) {
            val footer = ListItemModel.ListFooterItemModel(id = FOOTER_ITEM_ID, filterCategory = -1)
            list.add(footer)
        }

        return list
    }

    companion object {
        private const val HEADER_ITEM_ID = "checked-off-header"
        private const val FOOTER_ITEM_ID = "checked-off-footer"
    }
}
