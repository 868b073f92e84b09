/*
 * Fetches content items by id in the requested order, and any failure ends up in the returned
 * Result.
 */
package content.lookup

import app.brochure9.ResultPage
import destinations2.ContentIdFetcher

internal class ContentLookup(private val informationCenterRepository: ContentIdFetcher) {

    suspend fun fetchByIds(contentIds: List<String>): Result<ResultPage> = runCatching {
        val response = informationCenterRepository.fetchContent(contentIds = contentIds).getOrThrow()

        // Unmatched ids are dropped, so [a, b, c] against a response of [c, a] gives [a, c]; if
        // nothing matches, the Result fails.
        contentIds.mapNotNull { id ->
            response.items.firstOrNull { contentItem -> contentItem.contentId == id }
        }.ifEmpty {
            throw Exception("result is empty")
        }.let {
            ResultPage(items = it)
        }
    }
}
