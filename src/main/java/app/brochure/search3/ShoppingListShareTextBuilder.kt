/*
 * Builds plain share text for the shopping list from a single snapshot of the observed models. The
 * models first pass through a section summary mapper and then the price mapper, using two private
 * flow wrappers. The text is a title, then one line per bookmark, offer or text item, with headers
 * set off by blank lines, then a footer with the app name. Filter, footer, suggestion and
 * temporary offer entries add nothing. All fixed wording comes from the resource provider.
 */
package app.brochure.search3

import app.list.items.ListItemModel
import app.list.items.Selectable
import common.CommonStrings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import resources.ResourceProvider
import shoppinglist.SectionSummaryMapper
import shoppinglist.ShoppingListPriceMapper
import strings.StringRes
import kotlinx.coroutines.flow.first as w

internal class ShoppingListShareTextBuilder(
    private val observeShoppingListUseCase: ObserveShoppingListUseCase,
    private val totalCountMapper: ShoppingListPriceMapper,
    private val resourceProvider: ResourceProvider
) {
    /**
     * The grouper is created here rather than injected, so each builder instance holds its own.
     */
    private val itemGrouper = SectionSummaryMapper()

    /**
     * Only a true isChecked yields the check mark, and any other value falls to the dash. Both are
     * padded with spaces so the title follows after a gap.
     */
    private fun Selectable.checkMark(): String {
        return when (isChecked) {
            true -> " ✓ "
            else -> " - "
        }
    }

    /**
     * This suspends until upstream emits once. first, imported as w, takes the first list and
     * cancels collection, so later changes are not reflected. If the flow completes without
     * emitting, first throws NoSuchElementException and no text is produced.
     */
    suspend fun buildShareText() = buildString {
        // Items are grouped first, then passed through the total count mapper
        val currentState = MappedItemsFlow(
            GroupedItemsFlow(observeShoppingListUseCase.observe(), itemGrouper),
            totalCountMapper
        ).w()
        append(resourceProvider.getString(StringRes.shareTitle))
        append('\n')
        with(currentState) {
            forEach { item ->
                when (item) {
                    is ListItemModel.BookmarkItemModel -> {
                        append(item.checkMark())
                        append(item.title)
                        // An expired bookmark gets the expired label after a comma on the same
                        // line, for example " ✓ Title, " followed by the label.
                        if (item.isExpired) {
                            append(", ")
                            append(resourceProvider.getString(StringRes.expiredLabel))
                        }
                        append('\n')
                    }

                    is ListItemModel.FiltersItemModel -> {
                        // ignore
                    }

                    is ListItemModel.ListFooterItemModel -> {
                        // ignore
                    }

                    is ListItemModel.ListHeaderItemModel -> {
                        // The newline before the title leaves a blank line ahead of each header,
                        // which separates sections. The newline after the title starts the
                        // section's first item on its own line.
                        append('\n')
                        append(item.title)
                        append('\n')
                    }

                    is ListItemModel.OfferItemModel -> {
                        append(item.checkMark())
                        append(item.title)
                        (item.reducedPrice ?: item.regularPrice)?.let {
                            append(", ")
                            append(it)
                        }
                        if (item.isExpired) {
                            append(", ")
                            append(resourceProvider.getString(StringRes.expiredLabel))
                        }
                        append('\n')
                    }

                    is ListItemModel.OfferSuggestionsItemModel -> {
                        // ignore
                    }

                    is ListItemModel.TemporaryOfferItemModel -> {
                        // ignore
                    }

                    is ListItemModel.TextItemModel -> {
                        append(item.checkMark())
                        append(item.title)
                        append('\n')
                    }
                }
            }
        }
        // A blank line separates the last item from the footer, which is the footer string, a
        // space, then the app name.
        append('\n')
        append(resourceProvider.getString(StringRes.shareFooter))
        append(" ")
        append(resourceProvider.getString(CommonStrings.appName))
    }

    /**
     * These are static nested counterparts of the use case's wrappers. Mappers come in through
     * constructors because these classes cannot reach the builder's fields.
     */
    private class MappedItemsFlow(
        val source: Flow<List<ListItemModel>>,
        val totalCountMapper: ShoppingListPriceMapper
    ) : Flow<List<ListItemModel>> {
        override suspend fun collect(collector: FlowCollector<List<ListItemModel>>) {
            source.collect(
                MappedItemsCollector(collector, totalCountMapper)
            )
        }

        private class MappedItemsCollector(
            val downstream: FlowCollector<List<ListItemModel>>,
            val totalCountMapper: ShoppingListPriceMapper
        ) : FlowCollector<List<ListItemModel>> {
            override suspend fun emit(value: List<ListItemModel>) {
                downstream.emit(totalCountMapper.convert(value))
            }
        }
    }

    private class GroupedItemsFlow(
        val source: Flow<List<ListItemModel>>,
        val itemGrouper: SectionSummaryMapper
    ) : Flow<List<ListItemModel>> {
        override suspend fun collect(collector: FlowCollector<List<ListItemModel>>) {
            source.collect(
                GroupedItemsCollector(collector, itemGrouper)
            )
        }

        private class GroupedItemsCollector(
            val downstream: FlowCollector<List<ListItemModel>>,
            val itemGrouper: SectionSummaryMapper
        ) : FlowCollector<List<ListItemModel>> {
            /**
             * The grouper's convert is applied through a function reference, and its result is
             * emitted downstream as the grouped list.
             */
            override suspend fun emit(value: List<ListItemModel>) {
                downstream.emit(
                    value.let(itemGrouper::convert)
                )
            }
        }
    }

}
