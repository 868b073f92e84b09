/*
 * Sends a BrochureViewUpdate event for each offer linkout click, carrying the offer's name, URL,
 * referrer and source, brochure engagement details and, when known, the click's own location. The
 * view mode comes from the brochure state the parent class keeps.
 */
package app.tracking.kraken

import analytics.snippets.GeoOverrideSnippet
import app.brochure5.BrochureOfferLinkoutClick
import app.tracking7.TrackingRepository
import com.taltatia.common.event.TrackingEvent
import com.taltatia.tracking.kraken.snippets.BrochureEngagementDetailsSnippet
import kraken.event.EventName

/**
 * Kraken: BrochureViewUpdate (Linkout Click) [tracker][ScreenTrackingHandler]
 */
internal class BrochureLinkoutTracker(
  krakenV3Tracker: TrackingRepository,
) : ProductStateTracker(krakenV3Tracker) {
  override suspend fun handle(event: TrackingEvent) {
    // Lets the parent record view starts and mode changes, which viewMode then reflects.
    super.handle(event)
    if (event !is BrochureOfferLinkoutClick) return

    val updateEvent = tracker.buildEvent(
      eventName = EventName.BrochureViewUpdate,
      trackingEvent = event,
    )

    val lat = event.latitude
    val lng = event.longitude
    if (lat != null && lng != null) {
      updateEvent.snippets += GeoOverrideSnippet(
        lat = lat,
        lng = lng,
      )
    }

    updateEvent.apply {
      addCustomAttribute("offer_name", event.offerName)
      addCustomAttribute("linkout_url", event.url)
      addCustomAttribute("referrer", event.referrer)
      addCustomAttribute("source", event.source)
    }

    // The context page is shifted by one, so page 0 is sent as 1; viewMode stays null until a view
    // start or mode change has been seen.
    updateEvent.snippets += BrochureEngagementDetailsSnippet(
      engagementId = event.brochureEngagementId,
      interactionType = "offer_linkout_click",
      pageNum = intArrayOf(event.offerContext.page + 1),
      offerId = event.offerContext.offerId.stringId,
      brochureId = event.offerContext.brochureId.stringId,
      brochureType = "regular",
      viewMode = this.viewMode,
    )

    updateEvent.updateScreen("offer_details")

    tracker.trackEvent(updateEvent)
  }
}
