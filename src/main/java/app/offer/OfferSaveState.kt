/*
 * Sealed outcome of a save action: saved or removed, each with its offer context, or unchanged.
 */
package app.offer

import app.brochure9.OfferContext

sealed class OfferSaveState {
    data class OfferSaved(val offerContext: OfferContext) : OfferSaveState()
    data class OfferRemoved(val offerContext: OfferContext) : OfferSaveState()
    data object OfferSavedUnchanged : OfferSaveState()
}
