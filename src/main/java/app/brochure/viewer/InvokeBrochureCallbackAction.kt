/*
 * Hands the given brochure straight to the callback and does nothing else.
 */
package app.brochure.viewer

import app.brochure.model.BrochureViewModel

internal suspend fun onOpenNextBrochureAction(callback: (BrochureViewModel) -> Unit, brochure: BrochureViewModel){
    callback(brochure)
}
