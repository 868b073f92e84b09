/*
 * Reports whether an offer was saved or removed, with its page, or that nothing changed.
 */
package com.taltatia.zenrorix.sio.details.domain.model

sealed class OfferSavedEvent {

    data class OfferSaved(
        val offerId: String,
        val page: Int,
    ) : OfferSavedEvent()

    data class OfferRemoved(
        val offerId: String,
        val page: Int,
    ) : OfferSavedEvent()

    object OfferSavedUnchanged : OfferSavedEvent()
}
