/*
 * Fetches related brochure previews for a brochure id and maps them to a SimilarBrochure ad item
 * tagged with a fixed screen, the caller's placement and the cover card format, returning the
 * outcome as a Result.
 */
package app.tracking9

import analytics.ScreenName
import app.brochure.model.SimilarBrochure
import app.brochure.model.toAdItemWithOverrides
import app.brochure12.BrochurePreviewProvider
import app.brochure9.AdFormat
import app.brochure9.AdPlacement
import app.validity.ValidityFormatter

class NextBrochureUseCase(
    private val nextBrochureManager: BrochurePreviewProvider,
    private val validityFormatter: ValidityFormatter
) {

    // Fetches the next brochure and maps it to an ad item for the brochure viewer
    suspend fun loadNextBrochure(brochureId: String, placement: AdPlacement): Result<SimilarBrochure> =
        runCatching {
            // Any exception thrown by the fetch or the mapping becomes a failed Result and is not
            // rethrown to the caller.
            nextBrochureManager.getRelatedBrochurePreviews(brochureId).let { preview ->
                preview.toAdItemWithOverrides(
                    validityFormatter,
                    ScreenName.QuameBex,
                    placement,
                    AdFormat.BrochureCardCover
                )
            }
        }
}
