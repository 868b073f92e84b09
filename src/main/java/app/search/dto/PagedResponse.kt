/*
 * HAL response whose embedded element list is private; getItems exposes it, giving an empty list
 * when the embedded section is missing.
 */
package app.search.dto

import app.serialization.SerializedName

internal open class PagedResponse<T> : HalResource() {
    @SerializedName("_embedded")
    private var embedded: ElementList<T>? = null

    @SerializedName("page")
    var page: PageContainer? = null

    fun getItems(): List<T> {
        return embedded?.elements ?: emptyList()
    }
}
