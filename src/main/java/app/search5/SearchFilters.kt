/*
 * Converts UI filter and sort choices into search request types. Visibility choices become
 * content-type filters, and sort options become sort inputs. Retailer filters round-trip through a
 * query string split by semicolons and commas.
 */
package app.search5

val VisibilityFilter.isSingleKind: Boolean
    get() = this == VisibilityFilter.ONLY_PRODUCTS || this == VisibilityFilter.ONLY_BROCHURES

/**
 * A semicolon-separated token is kept only if it splits into exactly four comma fields. For
 * example, "A,1,true,false" gives one selected, unfavorited filter, and an empty query gives an
 * empty list.
 */
fun toRetailerFilters(query: String): List<RetailerFilterType> =
    query.split(";")
        .mapNotNull { token ->
            val parts = token.split(",")
            if (parts.size != 4) return@mapNotNull null
            RetailerFilterType(
                name = parts[0],
                value = parts[1],
                isSelected = parts[2].toBoolean(),
                isFavorited = parts[3].toBoolean()
            )
        }

/**
 * Writes name, value, isSelected and isFavorited in the same order that toRetailerFilters reads
 * them.
 */
fun List<RetailerFilterType>.toQueryString(): String =
    joinToString(";") { filter ->
        listOf(filter.name, filter.value, filter.isSelected.toString(), filter.isFavorited.toString())
            .joinToString(",")
    }

fun VisibilityFilter.toSearchFilter(): SearchFilter.ContentType =
    when (this) {
        VisibilityFilter.ONLY_PRODUCTS -> SearchFilter.ContentType(listOf(ContentType.OFFER))
        VisibilityFilter.ONLY_BROCHURES -> SearchFilter.ContentType(listOf(ContentType.BROCHURE))
        VisibilityFilter.ALL -> SearchFilter.ContentType(listOf(ContentType.BROCHURE, ContentType.OFFER))
        // NOT_VISIBLE yields a filter with no content types.
        VisibilityFilter.NOT_VISIBLE -> SearchFilter.ContentType(emptyList())
    }

fun SortOption.toSortParam(): List<SortInput> =
    when (this) {
        SortOption.PRICE_ASC -> listOf(SortInput(SortType.PRICE, SortDirection.ASC))
        SortOption.PRICE_DESC -> listOf(SortInput(SortType.PRICE, SortDirection.DESC))
        // NEARBY maps to descending relevance.
        SortOption.NEARBY -> listOf(SortInput(SortType.RELEVANCE, SortDirection.DESC))
        SortOption.NEW -> listOf(SortInput(SortType.VALIDITY_END, SortDirection.DESC))
        SortOption.EXPIRE_SOON -> listOf(SortInput(SortType.VALIDITY_END, SortDirection.ASC))
        // NOT_VISIBLE yields no sort input.
        SortOption.NOT_VISIBLE -> emptyList()
    }
