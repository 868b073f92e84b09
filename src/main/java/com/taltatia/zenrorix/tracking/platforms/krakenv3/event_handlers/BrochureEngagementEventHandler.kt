/*
 * Builds KrakenV3 "brochure_engagement" events from BrochureEngaged events and enriches them with
 * context that earlier events left in this handler instance. DeeplinkReceived and ActivityCreated
 * record the app start source and the current screen, and OfferClicked records an offer id. These
 * values live in mutable fields and are read when an engagement is sent, so arrival order matters:
 * an engagement carries only the screen, start source and offer id set before it. The page type
 * and start source decide the reported feature, element and ad placement.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.installation.InstallationManager
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.shoppinglist.tracking.events.OfferClicked
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.TrackingUtils
import com.taltatia.zenrorix.tracking.events.ActivityCreated
import com.taltatia.zenrorix.tracking.events.BrochureEngaged
import com.taltatia.zenrorix.tracking.events.DeeplinkReceived
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.AdSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.BrochureEngagementDetailsSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.GeoOverrideSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ScreenSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.Snippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.UserSessionSnippet
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager

class BrochureEngagementEventHandler(
        private val krakenV3Tracker: KrakenV3Tracker,
        private val installationManager: InstallationManager,
        private val screenTrackingManager: ScreenTrackingManager
) : TrackingEventHandler() {

    /**
     * Screen context captured at the latest ActivityCreated. It stays null until one arrives, and
     * while it is null no screen snippet is attached.
     */
    private var screenSnippet: ScreenSnippet? = null
    /**
     * DeeplinkReceived always overwrites this, and ActivityCreated sets it only while it is null.
     * It becomes the session snippet source and is compared with "Deeplink" when the feature and
     * ad placement are chosen.
     */
    private var appStartSource: String? = null
    private var deeplink: String? = null
    /**
     * Content id of the last clicked offer. It is sent as the "offerId" custom attribute and
     * cleared by the send callbacks.
     */
    private var offerId: String? = null

    object Handle

    object Should {
        infix fun this_(event: TrackingEvent): Boolean {
            // True only when the type tag and the runtime class agree, so a mismatched tag/class
            // pair is ignored.
            return (TrackingEventType.BROCHURE_ENGAGED == event.type && event is BrochureEngaged)
                    || (TrackingEventType.DEEPLINK_RECEIVED == event.type && event is DeeplinkReceived)
                    || (TrackingEventType.ACTIVITY_CREATED == event.type && event is ActivityCreated)
                    || (TrackingEventType.OFFER_CLICKED == event.type && event is OfferClicked)
        }

        infix fun I(h: Handle): Should {
            return this
        }
    }

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        if (Should I Handle this_ event) {
            handle(event)
        }
    }

    private fun handle(event: TrackingEvent) {
        // Each branch smart-casts the event, so the call resolves to the matching private
        // overload. The Should check keeps other classes from reaching this point.
        when (event) {
            is BrochureEngaged -> handle(event)
            is DeeplinkReceived -> handle(event)
            is ActivityCreated -> handle(event)
            is OfferClicked -> handle(event)
        }
    }

    private fun handle(brochureEngaged: BrochureEngaged) {
        val brochureEngagementDetailsSnippet = toBrochureEngagementDetailsSnippet(brochureEngaged)

        send(brochureEngaged, brochureEngagementDetailsSnippet)
    }

    private fun handle(deeplinkReceived: DeeplinkReceived) {
        // A later deeplink always replaces the start source. The notification source is used when
        // the deeplink came from a notification.
        appStartSource = if (TrackingUtils.isDeeplinkLaunchedByNotification(deeplinkReceived)) {
            TrackingUtils.getNotificationSourceForDeeplinkEvent(deeplinkReceived)
        } else {
            TrackingUtils.getDeeplinkSourceForDeeplinkEvent(deeplinkReceived)
        }

        deeplink = TrackingUtils.getDeeplink(deeplinkReceived)

        Hipster.d("deeplink: $deeplink")
    }

    private fun handle(activityCreated: ActivityCreated) {
        // Upon ActivityCreated we have to resolve the current screen at that time
        val screenName = screenTrackingManager.currentScreen?.screenName ?: ""
        val screenId = screenTrackingManager.currentScreen?.screenId
        val previousScreenName = screenTrackingManager.previousScreen?.screenName
        val previousScreenId = screenTrackingManager.previousScreen?.screenId
        screenSnippet = ScreenSnippet(
                screenName,
                screenId,
                previousScreenName,
                previousScreenId
        )

        // The start source is filled only if no deeplink set it first. For example,
        // DeeplinkReceived followed by ActivityCreated keeps the deeplink source, while
        // ActivityCreated alone yields a notification source, a shortcut source or "Direct".
        if (appStartSource == null) {
            appStartSource = when {
                TrackingUtils.isDeeplinkLaunchedByNotification(activityCreated) -> TrackingUtils.getNotificationSourceForDeeplinkEvent(activityCreated)
                TrackingUtils.isAppLaunchedByShortCut(activityCreated) -> TrackingUtils.getAppStartSourceForShortCut(activityCreated)
                else -> "Direct"
            }

        }
    }

    private fun handle(offerClicked: OfferClicked) {
        offerId = offerClicked.contentId
    }

    private fun send(
            brochureEngaged: BrochureEngaged,
            brochureEngagementDetailsSnippet: BrochureEngagementDetailsSnippet
    ) {
        // The base event's uuid is replaced by the engagement id, the same id that goes into the
        // engagement details snippet.
        val baseEvent =
                krakenV3Tracker.createEvent(eventName = "brochure_engagement", trackingEvent = brochureEngaged)
                        .copy(uuid = brochureEngaged.brochureEngagementId)

        toCustomAttributes(brochureEngaged).forEach { nullablePair ->
            val (key, value) = nullablePair
            // The cast holds because toCustomAttributes drops every pair whose value is null or
            // empty.
            baseEvent.putCustomAttribute(key, value as String)
        }

        baseEvent.snippets.addAll(toSnippets(brochureEngaged))
        baseEvent.snippets.add(brochureEngagementDetailsSnippet)
        // Left out until an ActivityCreated has produced a screen snippet.
        screenSnippet?.let(baseEvent.snippets::add)

        // Both lambdas given to sendEvent clear offerId, so once either runs, the clicked offer is
        // not attached to later engagements.
        krakenV3Tracker.sendEvent(baseEvent, { offerId = null }, { offerId = null })
    }

    private fun toSnippets(brochureEngaged: BrochureEngaged): List<Snippet> {
        return listOf(
                krakenV3Tracker.appSnippet,
                krakenV3Tracker.geoSnippet,
                krakenV3Tracker.privacyAwareUserSessionSnippet.copy(source = appStartSource),
                krakenV3Tracker.deviceSnippet,
                toGeoOverrideSnippet(brochureEngaged),
                toAdSnippet(brochureEngaged),
                toInteractionDetailsSnippet(brochureEngaged).copy(action = brochureEngaged.action)
        )
    }

    private fun toGeoOverrideSnippet(brochureEngaged: BrochureEngaged): GeoOverrideSnippet {
        return GeoOverrideSnippet(
                brochureEngaged.latitude,
                brochureEngaged.longitude
        )
    }

    private fun toInteractionDetailsSnippet(brochureEngaged: BrochureEngaged): InteractionDetailsSnippet {
        // Page type takes precedence over start source. For example, "Smartlink" gives
        // "dbc_smartlink" even after a deeplink start, while an unlisted page type with start
        // source "Deeplink" gives "deeplink". "OffersBanner" and the fallback both keep the
        // event's own feature.
        val feature = when {
            "OffersBanner" == brochureEngaged.pageType -> brochureEngaged.feature
            "Smartlink" == brochureEngaged.pageType -> "dbc_smartlink"
            "SingleNotification" == brochureEngaged.pageType -> "single_notification"
            "Deeplink" == appStartSource -> "Deeplink".lowercase()
            else -> brochureEngaged.feature
        }

        val element = when (brochureEngaged.pageType) {
            "SingleNotification" -> "notification"
            else -> brochureEngaged.element
        }

        return InteractionDetailsSnippet(feature = feature, element = element)
    }

    private fun toAdSnippet(brochureEngaged: BrochureEngaged): AdSnippet {
        // Follows the same precedence as the feature. Smartlink and SingleNotification get fixed
        // placements, and OffersBanner keeps the event's placement. For a deeplink start, the
        // placement becomes "ad_placement__direct_url" unless it is the themed-shelf or
        // shelf-topic placement, which are kept.
        val adPlacement = when {
            "Smartlink" == brochureEngaged.pageType -> "ad_placement__dbc"
            "OffersBanner" == brochureEngaged.pageType -> brochureEngaged.placement
            "SingleNotification" == brochureEngaged.pageType -> "ad_placement__push_favorite"
            "Deeplink" == appStartSource
                    && "ad_placement__themed_shelf" != brochureEngaged.placement
                    && "ad_placement__shelf_topic" != brochureEngaged.placement -> "ad_placement__direct_url"
            else -> brochureEngaged.placement
        }

        return AdSnippet(
                brochureEngaged.brochureId.toString(),
                adPlacement,
                brochureEngaged.adFormat
        )
    }

    /**
     * Pairs with null or empty values are dropped. For example, a null campaignId leaves out
     * "referrer", and an offerId cleared after the previous send leaves out "offerId".
     */
    private fun toCustomAttributes(brochureEngaged: BrochureEngaged): List<Pair<String, String?>> {
        val possibleCustomAttributes = listOf(
                "traffic_source_type" to installationManager.deviceType,
                "traffic_source_value" to brochureEngaged.trafficSource,
                "page_type" to
                        // The wish list screen is reported as a search page.
                        if ("WishListScreen" == brochureEngaged.pageType) {
                            "Search"
                        } else {
                            brochureEngaged.pageType
                        },
                "campaign_channel_type" to brochureEngaged.campaignChannel,
                "referrer" to brochureEngaged.campaignId,
                "offerId" to offerId
        )

        return possibleCustomAttributes
                .filter { nullablePair ->
                    val (_, value) = nullablePair
                    !value.isNullOrEmpty()
                }
    }

    private fun toBrochureEngagementDetailsSnippet(brochureEngaged: BrochureEngaged): BrochureEngagementDetailsSnippet {
        val brochureEngagementId = brochureEngaged.brochureEngagementId
        // Each page index is shifted up by one before sending, so currentPages [0, 1] becomes [1,
        // 2].
        val pageNumbers = brochureEngaged.currentPages.map {
            it + 1
        }.toIntArray()
        val brochureId = brochureEngaged.brochureId.toString()
        val publisherId = brochureEngaged.publisherId
        val searchId = brochureEngaged.searchId

        // brochureType is always "regular" here, whatever the source event.
        return BrochureEngagementDetailsSnippet(engagementId = brochureEngagementId, pageNum = pageNumbers,
                brochureId = brochureId, brochureType = "regular", publisherId = publisherId, searchId = searchId)
    }
}
