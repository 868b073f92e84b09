/*
 * Collects brochure viewing events per engagement id and sends one BrochureViewUpdate event once
 * the merged record holds every required field. The trackingInfos map is the shared state. handle
 * looks up the stored record or a blank one, merges in the new event's fields through copyWith and
 * passes the result to updateTrackingInfo. That method calls trackBrochureView. A record that was
 * sent is dropped, and an incomplete one is stored for later events. The events can arrive in any
 * order, because each fills in its own fields.
 */
package app.tracking.kraken

import app.brochure5.BrochurePagesTurn
import app.brochure5.BrochurePagesViewed
import app.brochure5.BrochureViewMode
import app.brochure5.BrochureViewStart
import app.brochure9.NotificationId
import app.tracking.event.ActionType
import app.tracking4.TrackingEventHandler
import app.tracking7.TrackingRepository
import analytics.ScreenName
import analytics.snippets.GeoOverrideSnippet
import analytics.snippets.InteractionDetailsSnippet
import analytics.krakenString
import com.taltatia.common.event.TrackingEvent
import com.taltatia.tracking.kraken.snippets.BrochureEngagementDetailsSnippet
import datetime.Clock
import kraken.event.EventName
import java.time.ZonedDateTime

class BrochureViewUpdateTracker(
  private val krakenV3Tracker: TrackingRepository,
  private val timeProvider: Clock
) : TrackingEventHandler() {

  /**
   * Pending records keyed by brochure engagement id; an entry lives here only while its record
   * cannot be sent yet.
   */
  private val trackingInfos = mutableMapOf<String, EventTrackingInfo>()

  /**
   * getOrDefault does not insert the blank record; it reaches the map only through
   * updateTrackingInfo.
   */
  private fun getOrCreateTrackingInfo(brochureEngagementId: String) =
      trackingInfos.getOrDefault(
          brochureEngagementId,
          EventTrackingInfo(
              brochureId = null,
              brochureEngagementId = brochureEngagementId,
              lat = null,
              lng = null,
              source = null,
              viewMode = null,
              pages = null,
              lastChange = timeProvider.currentZonedDateTime()))

  /**
   * Returns true only when it built and queued the event, which tells the caller to drop the
   * stored record.
   */
  private suspend fun trackBrochureView(
      eventData: EventTrackingInfo,
      event: TrackingEvent
  ): Boolean {
    // Any missing required field, or an empty pages array, means the record must keep waiting for
    // later events, so nothing is sent.
    if (eventData.lat == null ||
        eventData.lng == null ||
        eventData.source == null ||
        eventData.viewMode == null ||
        eventData.premiumExperience == null ||
        eventData.pages == null ||
        eventData.pages.isEmpty() ||
        eventData.brochureId == null ||
        eventData.feature == null) {
      return false
    }
    val builder = krakenV3Tracker.buildEvent(EventName.BrochureViewUpdate, event)
    builder.snippets.add(GeoOverrideSnippet(eventData.lat, eventData.lng))

    builder.addCustomAttribute("source", eventData.source)
    builder.addCustomAttribute(
        "brochure_viewer_type",
        "sio",
    )
    builder.snippets.add(
        BrochureEngagementDetailsSnippet(
            engagementId = eventData.brochureEngagementId,
            interactionType = "brochure_enter",
            pageNum = eventData.pages,
            brochureId = eventData.brochureId,
            brochureType = "regular",
            viewMode = eventData.viewMode,
            notificationId = eventData.notificationId?.stringId,
        ),
    )
    // Only the pair of DclSmartLink's kraken string with element "dornetec" is renamed to the
    // DorneTec screen name; every other feature passes through as it is.
    val screenName =
        when (eventData.feature to eventData.element) {
          ScreenName.DclSmartLink.krakenString() to "dornetec" ->
              ScreenName.DorneTec.krakenString()
          else -> eventData.feature
        }
    // "dornetec" is sent as "banner", and a missing element defaults to "brochure".
    val element =
        when (eventData.element) {
          "dornetec" -> "banner"
          else -> eventData.element ?: "brochure"
        }
    // A missing action is reported as a click.
    val action = eventData.action ?: ActionType.Click.typeString
    builder.snippets.add(
        InteractionDetailsSnippet(
            feature = screenName,
            childFeature = eventData.childFeature,
            element = element,
            action = action)
    )
    krakenV3Tracker.trackEvent(builder)
    return true
  }

  private suspend fun updateTrackingInfo(
      eventTrackingInfo: EventTrackingInfo,
      event: TrackingEvent
  ) {
    // After a send, a later event with the same engagement id starts again from a blank record, so
    // it cannot send until another BrochureViewStart supplies the location and brochure fields.
    if (trackBrochureView(eventTrackingInfo, event)) {
      this@BrochureViewUpdateTracker.trackingInfos.remove(eventTrackingInfo.brochureEngagementId)
    } else {
      // Stores the merged record with lastChange stamped to the current time from the clock.
      this@BrochureViewUpdateTracker.trackingInfos.put(
          eventTrackingInfo.brochureEngagementId,
          eventTrackingInfo.copyWith(lastChange = timeProvider.currentZonedDateTime()))
    }
  }

  override suspend fun handle(event: TrackingEvent) {
    when (event) {
      is BrochureViewStart -> {
        // A start event overwrites all of its fields, so a null element, feature, childFeature,
        // action or notificationId replaces any earlier value.
        val trackingInfo = this.getOrCreateTrackingInfo(event.brochureEngagementId)
        updateTrackingInfo(
            trackingInfo.copyWith(
                brochureId = event.brochureId.stringId,
                brochureEngagementId = event.brochureEngagementId,
                lat = event.latitude,
                lng = event.longitude,
                viewMode = event.viewMode,
                premiumExperience = event.premiumExperience,
                element = event.element,
                feature = event.feature,
                childFeature = event.childFeature,
                action = event.action,
                notificationId = event.notificationId),
            event)
      }
      is BrochureViewMode -> {
        val trackingInfo = this.getOrCreateTrackingInfo(event.brochureEngagementId)
        updateTrackingInfo(trackingInfo.copyWith(viewMode = event.viewMode), event)
      }
      is BrochurePagesViewed -> {
        val trackingInfo = this.getOrCreateTrackingInfo(event.brochureEngagementId)
        // A pages-viewed event always replaces the source, while a page turn below keeps an
        // existing source.
        updateTrackingInfo(trackingInfo.copyWith(source = event.source), event)
      }
      is BrochurePagesTurn -> {
        val trackingInfo = this.getOrCreateTrackingInfo(event.brochureEngagementId)
        // The page set is replaced, not merged with earlier turns. For example, turned pages [0,
        // 1, 1] become the set {1, 2} and are sent as [1, 2].
        updateTrackingInfo(
            trackingInfo.copyWith(
                source = trackingInfo.source ?: event.source,
                // Pages are tracked starting from 1
                pages = event.pages.map { it + 1 }.toSet().toIntArray(),
            ),
            event)
      }
    }
  }
  /**
   * Merged state of one brochure engagement. brochureEngagementId and lastChange are the only
   * fields that can never be null.
   */
  data class EventTrackingInfo(
      val brochureId: String? = null,
      val brochureEngagementId: String,
      val lat: Double? = null,
      val lng: Double? = null,
      val source: String? = null,
      val viewMode: String? = null,
      val premiumExperience: Int? = null,
      val pages: IntArray? = null,
      val element: String? = null,
      val feature: String? = null,
      val childFeature: String? = null,
      val action: String? = null,
      val notificationId: NotificationId? = null,
      val lastChange: ZonedDateTime,
  ) {
    /**
     * Each parameter defaults to the current value, so callers name only the fields that change.
     */
    fun copyWith(
        brochureId: String? = this.brochureId,
        brochureEngagementId: String = this.brochureEngagementId,
        lat: Double? = this.lat,
        lng: Double? = this.lng,
        source: String? = this.source,
        viewMode: String? = this.viewMode,
        premiumExperience: Int? = this.premiumExperience,
        pages: IntArray? = this.pages,
        element: String? = this.element,
        feature: String? = this.feature,
        childFeature: String? = this.childFeature,
        action: String? = this.action,
        notificationId: NotificationId? = this.notificationId,
        lastChange: ZonedDateTime = this.lastChange
    ) =
        EventTrackingInfo(
            brochureId = brochureId,
            brochureEngagementId = brochureEngagementId,
            lat = lat,
            lng = lng,
            source = source,
            viewMode = viewMode,
            premiumExperience = premiumExperience,
            pages = pages,
            element = element,
            feature = feature,
            childFeature = childFeature,
            action = action,
            notificationId = notificationId,
            lastChange = lastChange,
        )

    override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is EventTrackingInfo) return false
      if (this.brochureId != o.brochureId) return false
      if (this.brochureEngagementId != o.brochureEngagementId) return false
      if (this.lat != o.lat) return false
      if (this.lng != o.lng) return false
      if (this.source != o.source) return false
      if (this.viewMode != o.viewMode) return false
      if (this.premiumExperience != o.premiumExperience) return false
      if (this.pages != o.pages) return false
      if (this.element != o.element) return false
      if (this.feature != o.feature) return false
      if (this.childFeature != o.childFeature) return false
      if (this.action != o.action) return false
      if (this.notificationId != o.notificationId) return false
      if (this.lastChange != o.lastChange) return false
      return true
    }

    /**
     * Nullable fields hash to 0 when they are null, and pages is hashed by its contents.
     */
    override fun hashCode(): Int {
      var result = brochureId.hashCode()
      result = 31 * result + brochureEngagementId.hashCode()
      result = 31 * result + lat.hashCode()
      result = 31 * result + lng.hashCode()
      result = 31 * result + source.hashCode()
      result = 31 * result + viewMode.hashCode()
      result = 31 * result + premiumExperience.hashCode()
      result = 31 * result + pages.contentHashCode()
      result = 31 * result + element.hashCode()
      result = 31 * result + feature.hashCode()
      result = 31 * result + childFeature.hashCode()
      result = 31 * result + action.hashCode()
      result = 31 * result + (notificationId?.hashCode() ?: 0)
      result = 31 * result + lastChange.hashCode()
      return result
    }
  }
}
