/*
 * Turns multi-push data into the next brochure state. Null input gives null, a missing first entry
 * gives Finished, and otherwise the next brochure is loaded for the brochure-page placement and
 * wrapped as Available.
 */
package brochure2

import app.brochure.model.MultiPushData
import app.brochure.viewer.BrochureState
import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.codec.isPlaceholder
import app.tracking9.QuameBexDataLoader
import landenor.orThrow

internal class NextBrochureUseCase(private val getNextBrochureSimpleUseCase: QuameBexDataLoader) {

    suspend fun fetchNextBrochure(multiPushData: MultiPushData?): BrochureState? {
        if (multiPushData == null) return null

        val brochureIdAndPage = multiPushData.first ?: return BrochureState.Finished

        val nextBrochureSimple = getNextBrochureSimpleUseCase.loadQuameBexData(
            brochureIdAndPage.brochureId.stringId, AdPlacement.brochurePageBv
        )
            .orThrow

        // Only a resource image can be tested as a placeholder. Any other logo type gives null
        // here and takes the else branch, so the logo is kept.
        val image = nextBrochureSimple.publisherSquareLogo as? AdImage.Resource

        // A placeholder logo is left out of the state
        return if (image != null && image.isPlaceholder()) {
            BrochureState.Available(
                retailerName = nextBrochureSimple.url
            )
        } else {
            BrochureState.Available(
                nextBrochureSimple.publisherSquareLogo,
                nextBrochureSimple.url
            )
        }
    }
}
