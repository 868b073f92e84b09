/*
 * Fetches a brochure's page summaries and maps each to a page model carrying the given brochure
 * and publisher ids.
 */
package brochure.pages2

import app.brochure11.BrochureSummariesFetcher
import app.brochure9.BrochureId
import app.brochure9.PublisherId
import brochure.pages.PageModel
import brochure.pages.toPageModel

class BrochurePagesLoader(
  private val getBrochurePagesUseCase: BrochureSummariesFetcher
) {

  suspend fun getBrochurePages(
    brochureId: String,
    publisherId: String
  ): Result<List<PageModel>> {
    // mapCatching keeps a failed fetch as failure and also turns an exception thrown during
    // conversion into a failed Result.
    return getBrochurePagesUseCase.getBrochureSummaries(brochureId).mapCatching { pages ->
      pages.map {
        it.toPageModel(BrochureId(brochureId), PublisherId(publisherId))
      }
    }
  }
}
