/*
 * Turns a generic brochure's state into impression tracking data for the search results screen,
 * combining the brochure, its list position and the current search token. Each property is
 * computed again on every read, and debugInfo reads trackingData to get its position and format.
 */
package search.ui

import analytics.ScreenName
import analytics.krakenString
import app.brochure9.trackingName as badgeString
import app.brochures.empty.GenericBrochure
import app.session2.SessionTokens
import app.tracking.event.BrochureImpression
import app.tracking6.TrackableData

data class GenericBrochureTrackableData(
    private val genericBrochure: GenericBrochure.GenericBrochureState,
    private val searchIdManager: SessionTokens,
    private val position: Int,
) : TrackableData<BrochureImpression> {

    /**
     * Combines the screen name string, the brochure's id and its position. For example, id 7 at
     * position 3 gives "<screen>-brochure-7-3", so the same brochure at another position gets a
     * different id.
     */
    override val impressionId: String get() {
        return "${ScreenName.SearchResults.krakenString()}-brochure-${genericBrochure.id}-$position"
    }

    /**
     * brochureId is the brochure's own id. searchId is read when this is called, and badgeStatus
     * is null when status is null.
     */
    override val trackingData: BrochureImpression get() {
        // featureName is always SearchResults, the same screen used in impressionId.
        return BrochureImpression(
            brochureId = genericBrochure.brochureId,
            shelfPosition = position,
            publisherId = genericBrochure.publisherId,
            dynamic = genericBrochure.selected,
            featureName = ScreenName.SearchResults,
            placement = genericBrochure.trackingInfo,
            format = genericBrochure.getEvent(),
            searchId = searchIdManager.currentToken,
            newExternalTrackingUrls = genericBrochure.image.impressionTracking,
            badgeStatus = genericBrochure.status?.badgeString(),
        )
    }

    /**
     * Both listPosition and adFormat read trackingData, so every read builds a new
     * BrochureImpression and reads the current search token.
     */
    override val debugInfo: Map<String, String> get() {
        return mapOf(
            "title" to genericBrochure.title,
            "brochureId" to genericBrochure.owner,
            "publisher" to genericBrochure.url,
            "listPosition" to trackingData.shelfPosition.toString(),
            "adFormat" to trackingData.format.toString(),
        )
    }
}
