/*
 * Converts each OfferImpression into an OfferImpression tracking event that keeps the impression's
 * own uuid. The event carries content, feature and ad snippets, plus a subscription snippet for
 * impressions on the Favorites screen. handle picks the ad placement, builds the event and fills
 * its snippets through the private builders. Only the subscription builder suspends, since it
 * fetches geo info and asks whether internal tracking is enabled.
 */
package app.tracking.kraken

import analytics.OfferType
import analytics.ScreenName
import analytics.snippets.SubscriptionDetailsSnippet
import analytics.snippets.UiImpressionDetailsSnippet
import analytics.snippets.toApiName
import analytics.krakenString
import app.brochure9.AdPlacement
import app.brochure9.SearchTarget
import app.brochure9.simpleString
import tracking.event.OfferImpression
import app.tracking12.IsInternalTrackingEnabledUseCase
import app.tracking4.TrackingEventHandler
import app.tracking7.TrackingRepository
import com.taltatia.common.event.TrackingEvent
import com.taltatia.tracking.kraken.snippets.AdSnippet
import com.taltatia.tracking.kraken.snippets.ContentEngagementSnippet
import kraken.event.EventName
import kraken.event.EventSnippet

/**
 * Kraken [OfferImpression][EventName.OfferImpression] tracker.
 */
internal class OfferImpressionTracker(
  private val krakenV3Tracker: TrackingRepository,
  private val isInternalTrackingEnabledUseCase: IsInternalTrackingEnabledUseCase,
) : TrackingEventHandler() {

  override suspend fun handle(event: TrackingEvent) {
    if (event !is OfferImpression) return

    // Impressions from QuameBexOffersTabInVertical are reported as lastPageDisplay, and other
    // screens keep the event's placement; only the ad snippet uses this value.
    val placement = if (event.featureName == ScreenName.QuameBexOffersTabInVertical) {
      AdPlacement.lastPageDisplay
    } else {
      event.placement
    }

    // The built event is replaced by a copy carrying the impression's uuid, and the snippets go
    // onto that copy.
    val krakenEvent = krakenV3Tracker.buildEvent(eventName = EventName.OfferImpression, trackingEvent = event).copy(
      uuid = event.uuid,
    )

    krakenEvent.snippets.run {
      addSnippet(buildContentEngagementSnippet(event))
      addSnippet(buildFeatureSnippet(event, event.featureName))
      addSnippet(buildAdSnippet(event, placement))

      if (event.featureName == ScreenName.Favorites) {
        addSnippet(fetchFavoriteSnippet(event))
      }
    }

    krakenV3Tracker.trackEvent(krakenEvent)
  }

  private fun buildAdSnippet(event: OfferImpression, placement: AdPlacement): AdSnippet {
    return AdSnippet(
      unitId = event.offerId.stringId,
      placement = placement.simpleString,
      format = event.format.simpleString(),
    )
  }

  private fun buildContentEngagementSnippet(event: OfferImpression): ContentEngagementSnippet {
    // isDynamic must be set, because a null throws NullPointerException at the !!; true marks the
    // parent as a dynamic brochure.
    return ContentEngagementSnippet(
      contentId = event.offerId.stringId,
      contentType = OfferType.Offer.krakenString(),
      parentContentId = event.brochureId.stringId,
      parentContentType = if (event.isDynamic!!) {
        OfferType.DynamicBrochure.krakenString()
      } else {
        OfferType.Brochure.krakenString()
      },
      advertiserId = event.publisherId.stringId,
      searchId = event.searchId,
    )
  }

  private fun buildFeatureSnippet(event: OfferImpression, featureName: ScreenName): UiImpressionDetailsSnippet {
    // Negative positions become null, so -1 is dropped while 0 and 3 are kept.
    return UiImpressionDetailsSnippet(
      featureName = featureName.krakenString(),
      position = event.position?.takeIf { it >= 0 },
    )
  }

  private suspend fun fetchFavoriteSnippet(event: OfferImpression): SubscriptionDetailsSnippet {
    val geoSnippet = krakenV3Tracker.fetchGeoInfo()
    val isInternalFavorites = isInternalTrackingEnabledUseCase()

    // For SEARCH favorites the publisher ID is the entity name only when internal tracking is
    // enabled; other favorite types, null included, always send it.
    val entityName = when (event.favoriteType) {
      SearchTarget.SEARCH -> event.publisherId.stringId.takeIf { isInternalFavorites }
      else -> event.publisherId.stringId
    }

    // The favorite ID is sent only when internal tracking is enabled, and sourceId is left out
    // when the event's own placement, not the one chosen in handle, is shelfSector.
    return SubscriptionDetailsSnippet(
      subscriptionType = event.favoriteType?.toApiName(),
      entityName = entityName,
      origin = null,
      lat = geoSnippet.lat,
      lng = geoSnippet.lng,
      uuid = if (isInternalFavorites) event.favoriteId?.stringId else null,
      sourceId = event.brochureId.stringId.takeIf { event.placement != AdPlacement.shelfSector },
    )
  }

  /**
   * Returns the list so calls can be chained; handle ignores the result.
   */
  fun MutableList<EventSnippet>.addSnippet(snippet: EventSnippet): MutableList<EventSnippet> {
    add(snippet)
    return this
  }
}
