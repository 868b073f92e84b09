package app.tracking9

import analytics.ScreenName
import app.brochure.model.SimilarBrochure
import app.brochure.model.toAdItem
import app.brochure12.BrochurePreviewProvider
import app.brochure9.AdFormat
import app.brochure9.AdPlacement
import app.validity.ValidityFormatter

/**
 * Data loader for the brochure viewer that loads brochure-related data
 * required for initializing the viewer.
 */
internal class QuameBexDataLoader(
    private val nextBrochureManager: BrochurePreviewProvider,
    private val validityFormatter: ValidityFormatter,
) {

    /**
     * Loads all data required for the brochure viewer.
     *
     * @param brochureId The unique identifier of the brochure to load
     * @param placement The ad placement the brochure is shown in
     * @return Result containing the SimilarBrochure on success, or error on failure
     */
    suspend fun loadQuameBexData(
        brochureId: String,
        placement: AdPlacement,
    ): Result<SimilarBrochure> = runCatching {
        // Any exception from fetching or mapping becomes a failed Result instead of propagating to
        // the caller.
        val brochure = nextBrochureManager.getBrochure(brochureId)
        // Screen and format are fixed. Only the placement varies per call.
        brochure.toAdItem(
            validityFormatter = validityFormatter,
            featureName = ScreenName.QuameBex,
            placement = placement,
            adFormat = AdFormat.BrochureCardCover,
        )
    }
}
