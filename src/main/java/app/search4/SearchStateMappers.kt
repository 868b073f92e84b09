package app.search4

import app.search4.SearchItemState.FilterChipState
import app.search5.PublisherName
import app.search5.SearchFilter

/**
 * Utils to map FilterChipState to their wrapped object and be used in other use cases
 */
fun FilterChipState.PriceFilterState.toPriceFilterSummary(): SearchFilter.Price? =
    if (userSelectedMin != null && userSelectedMax != null && isChanged)
        /**
         * The null checks let the compiler treat both values as non-null. Any unchanged range maps
         * to null, so no price filter is sent.
         */
        SearchFilter.Price(
            min = userSelectedMin,
            max = userSelectedMax
        )
    else null

fun FilterChipState.RetailerFilterState.toRetailerFilterSummary(): SearchFilter.Publisher? =
    if (isAnySelected)
        /**
         * Keeps only selected retailers, in list order. The value is null when none is selected,
         * so an empty filter is never built.
         */
        SearchFilter.Publisher(retailersList.filter { it.isSelected }
            .map { PublisherName(it.name, it.value) })
    else null
