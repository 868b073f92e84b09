/*
 * Holds one search result and derives flags that classify it.
 */
package app.search5

data class UnifiedSearchContent(
    val filters: List<ContentFilter>,
    private val sorts: List<Sort>,
    val searchSuggestions: List<SearchSuggestion>,
    val recognizedEntities: List<RecognizedEntity>,
    val contentCount: ContentCount,
    val contents: List<Content>
) {
    /**
     * Follows the reported total count, not the size of contents.
     */
    val hasContent: Boolean
        get() = contentCount.total > 0
    /**
     * True only with no contents, no suggestions and no TAG entity, so entities of other types
     * alone still count as empty.
     */
    val isEmptyWithoutTagEntity: Boolean =
        contents.isEmpty() && searchSuggestions.isEmpty() && recognizedEntities.none {
            it.type == "TAG"
        }

    val isTagEntityOnly = contents.isEmpty() && searchSuggestions.isEmpty() && recognizedEntities.any {
        it.type == "TAG"
    }
    val isSuggestionsOnly = contents.isEmpty() && searchSuggestions.isNotEmpty()

    companion object
}
