/*
 * Joins several brochure tracking events that share a brochure engagement id into one
 * BrochureEnter marketing event. Each incoming event creates or updates an entry in the brochures
 * map. The base handler then asks shouldTrack whether that entry now has both a badge status and a
 * publisher name. If it does, buildMarketingEvent sends the entry and removes it. Regular
 * brochures need BrochureEngaged and BrochureViewStart, in either order, while
 * DynamicBrochureEnter fills both fields at once.
 */
package app.tracking.subscription

import app.brochure5.BrochureEngaged
import app.brochure5.BrochureViewStart
import app.brochure5.DynamicBrochureEnter
import com.taltatia.common.event.TrackingEvent
import marketing.AnalyticsEvent
import marketing.MarketingTracker
import app.brochure9.BrochureId
import app.brochure9.PublisherId

class BrochureTracker(marketingTracker: MarketingTracker) :
    MarketingEventHandler(marketingTracker) {
    /**
     * Entries keyed by brochure engagement id; buildMarketingEvent removes an entry once it is
     * ready.
     */
    private val brochures = mutableMapOf<String, BrochureTrackingInfo>()
    /**
     * Runs after handleEvent, so it sees the entry the event has just updated; an unrelated event
     * type or a missing entry gives false.
     */
    override fun shouldTrack(trackingEvent: TrackingEvent) = when (trackingEvent) {
        is BrochureEngaged -> brochures[trackingEvent.brochureEngagementId]
        is BrochureViewStart -> brochures[trackingEvent.brochureEngagementId]
        is DynamicBrochureEnter -> brochures[trackingEvent.brochureEngagementId]
        else -> null
    }?.isReady() ?: false

    override fun handleEvent(trackingEvent: TrackingEvent) {
        when (trackingEvent) {
            is BrochureEngaged -> handleBrochureEngagement(trackingEvent)
            is BrochureViewStart -> handleBrochureStatus(trackingEvent)
            is DynamicBrochureEnter -> handleBrochureDynamic(trackingEvent)
        }
    }

    override fun buildMarketingEvent(): AnalyticsEvent {
        // Takes the first ready entry and removes it, so a later event with the same engagement id
        // starts a fresh entry; the !! calls below hold because isReady checked both fields.
        val brochure = brochures.values.first { it.isReady() }
        brochures.remove(brochure.brochureEngagementId)
        // Empty values are dropped: a null badge status is stored as "", so BadgeStatus is then
        // left out of the properties.
        val properties = mapOf(
            "BadgeStatus" to brochure.badgeStatus!!,
            "BrochureId" to brochure.brochureId.stringId,
            "BrochureType" to brochure.brochureType,
            "PublisherId" to brochure.publisherId.stringId,
            "PublisherName" to brochure.publisherName!!
        ).filterValues { it.isNotEmpty() }
        return AnalyticsEvent("BrochureEnter", properties)
    }

    private fun handleBrochureEngagement(event: BrochureEngaged) {
        // apply returns the existing entry, so run creates a new one only when the id is absent; a
        // null badge status becomes "", which still counts as set for isReady.
        brochures[event.brochureEngagementId]?.apply {
            brochures[event.brochureEngagementId] = copy(badgeStatus = event.badgeStatus ?: "")
        } ?: run {
            brochures[event.brochureEngagementId] = BrochureTrackingInfo(
                brochureId = event.brochureId,
                brochureEngagementId = event.brochureEngagementId,
                publisherId = event.publisherId,
                badgeStatus = event.badgeStatus ?: ""
            )
        }
    }

    private fun handleBrochureStatus(event: BrochureViewStart) {
        brochures[event.brochureEngagementId]?.apply {
            brochures[event.brochureEngagementId] = copy(publisherName = event.publisherName)
        } ?: run {
            brochures[event.brochureEngagementId] = BrochureTrackingInfo(
                brochureId = event.brochureId,
                brochureEngagementId = event.brochureEngagementId,
                publisherId = event.publisherId,
                publisherName = event.publisherName
            )
        }
    }

    private fun handleBrochureDynamic(event: DynamicBrochureEnter) {
        // Replaces any existing entry; since the badge status is never null here, the entry is
        // ready as soon as the publisher name is non-null.
        brochures[event.brochureEngagementId] = BrochureTrackingInfo(
            badgeStatus = event.badgeStatus ?: "",
            brochureId = event.brochureId,
            brochureEngagementId = event.brochureEngagementId,
            publisherId = event.publisherId,
            publisherName = event.publisherName,
            brochureType = "dynamic"
        )
    }

    private data class BrochureTrackingInfo(
        val badgeStatus: String? = null,
        val brochureEngagementId: String,
        val brochureId: BrochureId,
        val brochureType: String = "regular",
        val publisherId: PublisherId,
        val publisherName: String? = null
    ) {
        fun isReady() = badgeStatus != null && publisherName != null
    }
}
