package app.search.dto

import E4.j_2

/**
 * Wraps the list sent under the "elements" key; PagedResponse reads its "_embedded" block through
 * this.
 */
internal open class ElementList<T>(
    @j_2("elements")
    val elements: List<T>,
)
