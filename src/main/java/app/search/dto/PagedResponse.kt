package app.search.dto

import E4.j_2

/**
 * getItems falls back to an empty list while embedded is null.
 */
internal open class PagedResponse<T> : HalResource() {
    @j_2("_embedded")
    private var embedded: ElementList<T>? = null

    @j_2("page")
    var page: PageContainer? = null

    fun getItems(): List<T> {
        return embedded?.elements ?: emptyList()
    }
}
