package search4

import model.ContentItemDto

internal interface SuggestApi {

    /**
     * Returns the suggestions for the query as one ContentItemDto.
     */
    suspend fun suggest(query: String): ContentItemDto
}
