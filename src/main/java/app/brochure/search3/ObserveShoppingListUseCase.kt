/*
 * Turns the shopping list items into a flow of display models by wrapping the items flow from
 * fetchItemsByIds in two hand-written Flow implementations. Each list emitted upstream is
 * converted by the section mapper, then by the checked-off header mapper, and the result is
 * emitted downstream. Nothing runs until something collects the returned flow.
 */
package app.brochure.search3

import app.list.items.ListItemModel
import app.shoppinglist.domain.ListItem
import app.shoppinglist2.GetShoppingListItemsByIds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shoppinglist.CheckedOffHeaderMapper
import shoppinglist.ShoppingListSectionMapper

class ObserveShoppingListUseCase(
    private val observeShoppingListItemsUseCase: GetShoppingListItemsByIds,
    private val shoppingListItemToStateMapper: ShoppingListSectionMapper,
    private val groupCheckedItemsMapper: CheckedOffHeaderMapper,
) {

    /**
     * Each call builds a new cold chain, and every collect collects fetchItemsByIds again. The
     * nesting fixes the order: section mapping happens inside, header grouping outside.
     */
    fun observe(): Flow<List<ListItemModel>> {
        return GroupedItemsFlow(
            MappedItemsFlow(
                observeShoppingListItemsUseCase.fetchItemsByIds()
            )
        )
    }

    /**
     * It is an inner class so the collector can reach the outer section mapper. collect wraps the
     * downstream collector, so each conversion runs inside the upstream's emit call, in the
     * collecting coroutine.
     */
    private inner class MappedItemsFlow(
        val source: Flow<List<ListItem>>
    ) : Flow<List<ListItemModel>> {
        override suspend fun collect(collector: FlowCollector<List<ListItemModel>>) {
            source.collect(MappedItemsCollector(collector))
        }

        private inner class MappedItemsCollector(
            val downstream: FlowCollector<List<ListItemModel>>
        ) : FlowCollector<List<ListItem>> {
            override suspend fun emit(value: List<ListItem>) {
                downstream.emit(shoppingListItemToStateMapper.convert(value))
            }
        }
    }

    /**
     * It has the same shape as MappedItemsFlow but applies the checked-off header mapper. Because
     * observe nests it outermost, it only ever receives lists the section mapper has already
     * converted.
     */
    private inner class GroupedItemsFlow(
        val source: Flow<List<ListItemModel>>
    ) : Flow<List<ListItemModel>> {
        override suspend fun collect(collector: FlowCollector<List<ListItemModel>>) {
            source.collect(GroupedItemsCollector(collector))
        }

        private inner class GroupedItemsCollector(
            val downstream: FlowCollector<List<ListItemModel>>,
        ) : FlowCollector<List<ListItemModel>> {
            override suspend fun emit(value: List<ListItemModel>) {
                downstream.emit(groupCheckedItemsMapper.convert(value))
            }
        }
    }

}
