/*
 * Rebuilds the list as the first filters row, then every header-to-footer section that holds at
 * least one item, then the first offer-suggestions row. Each kept header's count is replaced with
 * its section's item count. A section with no closing footer at the end is left out.
 */
package shoppinglist

import app.common.Converter
import app.list.items.ListItemModel

class SectionSummaryMapper : Converter<List<ListItemModel>, List<ListItemModel>> {

    override fun convert(from: List<ListItemModel>): List<ListItemModel> {
        val output = mutableListOf<ListItemModel>()
        val sections = mutableListOf<List<ListItemModel>>()

        // Only the first filters row is kept. Every filters row is skipped in the loop below.
        from.firstOrNull { it is ListItemModel.FiltersItemModel }?.let(output::add)

        var section: MutableList<ListItemModel>? = null

        for (item in from) {
            when (item) {
                is ListItemModel.FiltersItemModel -> continue
                is ListItemModel.OfferSuggestionsItemModel -> continue
                else -> {
                    if (item is ListItemModel.ListHeaderItemModel) {
                        section = mutableListOf()
                    }
                    // Precondition: every other model must come after a header, or this throws on
                    // the null section.
                    section!!.add(item)
                    if (item is ListItemModel.ListFooterItemModel) {
                        sections.add(section)
                    }
                }
            }
        }

        sections.forEach {
            // Header-plus-footer sections with no items are dropped.
            if (it.size > 2) {
                output += updateHeaderCounts(it)
            }
        }

        from.firstOrNull { it is ListItemModel.OfferSuggestionsItemModel }?.let(output::add)

        return output
    }

    private fun updateHeaderCounts(originalList: List<ListItemModel>): List<ListItemModel> {
        // header and footer are not counted
        val total = originalList.size - 2
        return originalList.map { item ->
            when (item) {
                is ListItemModel.ListHeaderItemModel -> item.copy(itemCount = "($total)")
                else -> item
            }
        }
    }

}
