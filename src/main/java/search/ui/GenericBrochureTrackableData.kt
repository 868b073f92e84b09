package search.ui

import analytics.ScreenName
import analytics.krakenString
import app.brochure9.badgeString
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
     * Combines screen, brochure id and list position, so the same brochure at two positions gets
     * two different ids, e.g. a screen string, "-brochure-42-3".
     */
    override fun getImpressionId(): String {
        return "${ScreenName.SearchResults.krakenString()}-brochure-${genericBrochure.id}-$position"
    }

    /**
     * brochureId is filled from owner, not id. searchId is read when this is called, and badgeText
     * is null when status is null.
     */
    override fun getTrackingData(): BrochureImpression {
        return BrochureImpression(
            brochureId = genericBrochure.owner,
            shelfPosition = position,
            trackingId = genericBrochure.trackingId,
            selected = genericBrochure.selected,
            screenName = ScreenName.SearchResults,
            trackingInfo = genericBrochure.trackingInfo,
            brochureEventType = genericBrochure.event,
            searchId = searchIdManager.currentToken,
            impressionUrls = genericBrochure.image.impressionUrls,
            badgeText = genericBrochure.status?.badgeString(),
        )
    }

    /**
     * listPosition and adFormat come from a freshly built event, so they match what
     * getTrackingData reports.
     */
    override fun getDebugInfo(): Map<String, String> {
        return mapOf(
            "title" to genericBrochure.title,
            "brochureId" to genericBrochure.owner,
            "publisher" to genericBrochure.url,
            "listPosition" to getTrackingData().shelfPosition.toString(),
            "adFormat" to getTrackingData().format.toString(),
        )
    }
}
