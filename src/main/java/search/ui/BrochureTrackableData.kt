/*
 * Turns one brochure search result into an impression record for tracking. The brochure is
 * captured once at construction, but the search token is read on every access to trackingData, and
 * each access builds a fresh BrochureImpression.
 */
package search.ui

import analytics.TrackingData
import analytics.krakenString
import app.brochure9.trackingName as badgeText
import app.search4.SearchItemState
import app.search5.Content
import app.session2.SessionTokens
import app.tracking.event.BrochureImpression
import app.tracking6.TrackableData

/**
 * As a data class, equality covers only the three constructor values and not the captured
 * brochure.
 */
internal data class BrochureTrackableData(
    private val brochureState: SearchItemState.ContentItemState.BrochureState,
    private val searchIdManager: SessionTokens,
    private val position: Int,
) : TrackableData<TrackingData> {

    private val brochure = brochureState.contentItem.data

    // Reads the current content item instead of the one captured at construction
    override val impressionId: String
        get() = "${brochureState.featureName.krakenString()}-brochure-${brochureState.contentItem.data.brochureId.stringId}"

    /**
     * dynamic is true only for the DynamicBrochure subtype; badgeStatus is null when
     * brochureState.brochure is null, otherwise its trackingName.
     */
    override val trackingData: BrochureImpression
        get() = BrochureImpression(
            brochureId = brochure.brochureId,
            shelfPosition = position,
            publisherId = brochure.publisher.id,
            dynamic = brochure is Content.Brochure.DynamicBrochure,
            featureName = brochureState.featureName,
            format = brochure.adFormat,
            placement = brochure.placement,
            newExternalTrackingUrls = brochure.externalTracking.impressionTracking,
            searchId = searchIdManager.currentToken,
            badgeStatus = brochureState.brochure?.badgeText()
        )

    /**
     * This getter reads trackingData twice, building two impressions; with position 3,
     * listPosition is "3".
     */
    override val debugInfo: Map<String, String>
        get() = mapOf(
            "title" to brochure.title,
            "brochureId" to brochure.brochureId.stringId,
            "publisher" to brochure.publisher.name,
            "listPosition" to trackingData.shelfPosition.toString(),
            "adFormat" to trackingData.format.toString()
        )

}
