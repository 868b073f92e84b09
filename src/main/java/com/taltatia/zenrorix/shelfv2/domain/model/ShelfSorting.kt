/*
 * Shelf sort orders, each with an id and a key; ids differ from ordinals, as NEW has id 0.
 */
package com.taltatia.zenrorix.shelfv2.domain.model

enum class ShelfSorting(
    val id: Int,
    val key: String,
) {
    NEARBY(1, "nearby"),
    POPULAR(2, "popular"),
    NEW(0, "new"),
}
