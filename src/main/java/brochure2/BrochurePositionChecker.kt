/*
 * Answers whether a position is the last one by asking the preview provider.
 */
package brochure2

import app.brochure12.BrochurePreviewProvider

internal class BrochurePositionChecker(private val nextBrochureManager: BrochurePreviewProvider) {

    fun isBrochureAt(position: Int) = nextBrochureManager.isLastPosition(position)
}
