/*
 * Turns the current shopping list into a small HTML snippet. It takes one snapshot of the observed
 * list and passes it through the section-summary mapper and then the price mapper. Each resulting
 * item becomes one paragraph, or nothing, depending on its type. A title paragraph opens the
 * output and a footer paragraph closes it.
 */
package app.brochure.search3

import app.list.items.ListItemModel
import app.list.items.Selectable
import common.CommonStrings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import resources.ResourceProvider
import shoppinglist.SectionSummaryMapper
import shoppinglist.ShoppingListPriceMapper
import strings.StringRes

internal class ShoppingListHtmlBuilder(
    private val observeShoppingListUseCase: ObserveShoppingListUseCase,
    private val totalCountMapper: ShoppingListPriceMapper,
    private val resourceProvider: ResourceProvider,
) {
    private val shoppingItemMapper = SectionSummaryMapper()

    suspend fun buildHtml(): String {
        // first() suspends until the list emits once and then stops collecting, so later list
        // changes never reach this result.
        val items = observeShoppingListUseCase.observe()
            .map { shoppingItemMapper.convert(it) }
            .map { totalCountMapper.convert(it) }
            .first()

        return buildString {
            appendLine("<p>${resourceProvider.getString(StringRes.listTitle)}</p>")

            items.forEach {
                // Filter, footer, suggestion and temporary-offer items produce no output.
                when (it) {
                    is ListItemModel.ListHeaderItemModel -> {
                        appendLine("<p>${it.title}</p>")
                    }

                    is ListItemModel.OfferItemModel -> {
                        append("<p>")
                        append(checkmarkFor(it))
                        append(it.title)

                        (it.reducedPrice ?: it.regularPrice)?.let { price ->
                            append(", ")
                            // A reduced price wins over the regular one. If both are null, the ",
                            // price" part is left out, giving for example "<p> - Milk</p>".
                            append(price)
                        }

                        if (it.isExpired) {
                            append(", ")
                            append(resourceProvider.getString(StringRes.expiredLabel))
                        }
                        appendLine("</p>")
                    }

                    is ListItemModel.TextItemModel -> {
                        // Text items never get a price or an expired suffix.
                        appendLine("<p>${checkmarkFor(it)}${it.title}</p>")
                    }

                    is ListItemModel.BookmarkItemModel -> {
                        append("<p>")
                        append(checkmarkFor(it))
                        append(it.title)

                        if (it.isExpired) {
                            append(", ")
                            append(resourceProvider.getString(StringRes.expiredLabel))
                        }
                        appendLine("</p>")
                    }

                    is ListItemModel.FiltersItemModel,
                    is ListItemModel.ListFooterItemModel,
                    is ListItemModel.OfferSuggestionsItemModel,
                    is ListItemModel.TemporaryOfferItemModel,
                        -> Unit
                }
            }

            // The last paragraph uses append rather than appendLine, so the output ends without a
            // trailing newline.
            appendLine("<br />")
            append("<p>")
            append(resourceProvider.getString(StringRes.footerLabel))
            append(" ")
            append(resourceProvider.getString(CommonStrings.totalLabel))
            append("</p>")
        }.toString()
    }

    /**
     * The marker carries spaces on both sides, so it separates from the title without a further
     * append.
     */
    private fun checkmarkFor(shoppingListItem: Selectable): String {
        return if (shoppingListItem.isChecked) " ✓ " else " - "
    }
}
