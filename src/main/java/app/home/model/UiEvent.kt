/*
 * Defines the UI events the home screen reports, each keyed by a string id through Identifiable.
 */
package app.home.model

import app.brochure9.AdFormat
import app.brochure9.AdImage
import app.brochure9.BrochureId
import app.brochure9.OfferId
import app.brochure9.PublisherId
import app.tracking.model.ExternalTracking
import common.Identifiable

sealed class UiEvent(override val id: String):Identifiable {

    /**
     * Every event, whichever subtype, reports version 1.
     */
    val version: Int = 1

    data object GetStartedButton : UiEvent("getStartedButton")

    data object FirstTimeVisible :UiEvent("firstTimeVisible")

    /**
     * Takes its id from offerId.stringId, so two Offer events with the same offer id share an id
     * even when their other fields differ.
     */
    data class Offer constructor(
        val name: String,
        val image: AdImage,
        val brochureId: BrochureId,
        val page: Int,
        val isDynamic: Boolean,
        val offerId: OfferId,
        val publisherName: String,
        val publisherId: PublisherId,
        val notificationEnabled: Boolean,
        val isFavorite: Boolean,
        val isAddedToSl: Boolean,
        val format: AdFormat,
        val externalTracking: ExternalTracking
    ): UiEvent(offerId.stringId)

    data object Reset : UiEvent("reset")
}
