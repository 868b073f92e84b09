/*
 * Fetches several contents by id in one repository call and returns any thrown exception as a
 * failed Result.
 */
package destinations2

import api.BrochureRepository
import app.brochure9.ResultPage

/**
 * Class for fetching multiple contents by ids.
 */
class ContentIdFetcher(private val destinationsApi: BrochureRepository) {

    suspend fun fetchContent(contentIds: List<String>): Result<ResultPage> {
        return kotlin.runCatching {
            destinationsApi.fetchContentsByIds(contentIds)
        }
    }
}
