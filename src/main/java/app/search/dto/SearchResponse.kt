/*
 * HAL search response whose embedded section maps keys to lists. Its getters turn missing data
 * into an empty list, false or zero instead of null.
 */
package app.search.dto

import app.serialization.SerializedName
import app.search.dto.SearchSuggestionDto as ModeSwitchViewModel

internal open class SearchResponse<T> : HalResource() {
    @SerializedName("_embedded")
    private val embedded: Map<String, List<T>> = emptyMap()

    /**
     * Defaults to all zeros, so getTotalElements gives 0 when no page data is set.
     */
    @SerializedName("page")
    private val page: PageContainer = PageContainer(size = 0, totalElements = 0, totalPages = 0, number = 0)

    fun getContents(): List<T> {
        return embedded.getOrDefault("contents", emptyList())
    }

    fun getByKey(key: String): List<T> {
        return embedded.getOrDefault(key, emptyList())
    }

    fun getSuggestions(): List<ModeSwitchViewModel> {
        return metadata?.searchSuggestions ?: emptyList()
    }

    fun getTotalElements(): Int {
        return page.totalElements
    }

    /**
     * True only when metadata is present and its entity list is non-empty; null metadata gives
     * false.
     */
    fun hasEntities(): Boolean {
        return !metadata?.recognizedEntities.isNullOrEmpty()
    }
}
