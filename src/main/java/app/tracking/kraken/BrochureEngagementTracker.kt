/*
 * Converts brochure engagement events into tracking events sent through the tracking repository,
 * and adds context gathered from earlier events. Deeplink, application-state, offer-click and DCL
 * events only update mutable fields. A BrochureEngaged event reads those fields to build
 * traffic-source attributes and a list of snippets, then sends the event. The fields persist
 * across engagements: the pending DCL event is cleared after each send, and reset() clears only
 * the deeplink fields. So arrival order matters, because context must come in before the
 * engagement it should describe.
 */
package app.tracking.kraken

import app.brochure5.BrochureEngaged
import app.brochure9.AdPlacement
import app.brochure9.SearchTarget
import app.brochure9.SmartLinkType
import app.brochure9.simpleString
import app.brochure9.serialize
import app.events.DclTriggeredEvent
import app.events.IntentOpenedEvent
import app.tracking.event.OfferClicked
import app.tracking.events.ApplicationStateEvent
import app.tracking4.TrackingEventHandler
import app.tracking4.appStartSource
import app.tracking4.dataStringOrEmpty
import app.tracking4.refererSource
import app.tracking7.TrackingRepository
import app.tracking12.IsInternalTrackingEnabledUseCase
import analytics.ScreenName
import analytics.krakenString
import analytics.snippets.DclSnippet
import analytics.snippets.GeoOverrideSnippet
import analytics.snippets.InteractionDetailsSnippet
import analytics.snippets.ScreenSnippet
import analytics.snippets.SubscriptionDetailsSnippet
import analytics.snippets.toApiName
import analytics.snippets.toScreenSnippet
import brochure.sort.toPlacement
import com.taltatia.common.event.TrackingEvent
import com.taltatia.tracking.kraken.snippets.AdSnippet
import com.taltatia.tracking.kraken.snippets.BrochureEngagementDetailsSnippet
import landenor.letIfBothNonNull
import app.shelf.sorting.GetShelfSortingUseCase
import kraken.event.EventName
import kraken.event.EventSnippet
import locale.LocaleProvider
import app.logging.Logger

/**
 * Adapter which converts [BrochureEngaged] events to Kraken, enriched with the state collected
 * from [IntentOpenedEvent], [DclTriggeredEvent], [ApplicationStateEvent] and [OfferClicked] events.
 */
public class BrochureEngagementTracker(
    private val krakenV3Tracker: TrackingRepository,
    private val deviceType: String,
    private val isInternalTrackingEnabledUseCase: IsInternalTrackingEnabledUseCase,
    private val getShelfSortingUseCase: GetShelfSortingUseCase
) : TrackingEventHandler() {
    /**
     * Last known application screen; each engagement sent while it is non-null gets it as its
     * final snippet.
     */
    private var applicationState: ScreenSnippet? = null
    /**
     * A deeplink intent always sets this, while app start sets it only when it is still null, so a
     * deeplink source wins until reset(). The ad placement, page feature and session source all
     * read it.
     */
    private var deeplinkSource: String? = null
    private var deeplinkUrl: String? = null
    /**
     * Content id of the last clicked offer. Any engagement that has no offer id of its own reports
     * this one. Nothing here ever clears it.
     */
    private var screenId: String? = null
    /**
     * DCL trigger waiting to be attributed. The next engagement consumes it, and the field is then
     * cleared.
     */
    private var pushNotification: DclTriggeredEvent? = null

    /**
     * Handles tracking events.
     */
    override suspend fun handle(event: TrackingEvent) {
        // Only these five types reach dispatchEvent; any other event is dropped without touching
        // state.
        when (event) {
            is BrochureEngaged,
            is IntentOpenedEvent,
            is DclTriggeredEvent,
            is ApplicationStateEvent,
            is OfferClicked -> dispatchEvent(event)
            else -> return
        }
    }

    /** Resets the internal state of the tracker. */
    public fun reset() {
        // screenId, applicationState and pushNotification keep their values across a reset.
        deeplinkSource = null
        deeplinkUrl = null
    }

    /**
     * Sends [brochureEngaged] event to the Kraken service.
     */
    private suspend fun sendBrochureEngagement(brochureEngaged: BrochureEngaged) {
        val brochureEngagementDetailsSnippet =
            buildBrochureEngagementDetailsSnippet(brochureEngaged)
        sendBrochureEngagementDetails(brochureEngaged, brochureEngagementDetailsSnippet)
        // Cleared after the send, so a DCL trigger is attributed only to the first engagement that
        // follows it.
        pushNotification = null
    }

    /** Dispatches the tracking event to the appropriate handler based on its type. */
    private suspend fun dispatchEvent(event: TrackingEvent) {
        when (event) {
            is BrochureEngaged -> sendBrochureEngagement(event)
            is IntentOpenedEvent -> onDeeplinkReceived(event)
            is ApplicationStateEvent -> onApplicationStateChanged(event)
            is OfferClicked -> onScreenChanged(event)
            is DclTriggeredEvent -> {
                pushNotification = event
            }

            else -> {}
        }
    }

    /** Stores the content id of the clicked offer. */
    private fun onScreenChanged(offerContentScreen: OfferClicked) {
        screenId = offerContentScreen.contentId.stringId
    }

    /** Processes application state changes and determines open application source. */
    private fun onApplicationStateChanged(applicationStateEvent: ApplicationStateEvent) {
        applicationState = applicationStateEvent.applicationState.toScreenSnippet()
        // Keeps a source already recorded from a deeplink; the app start source only fills an
        // empty slot.
        if (deeplinkSource == null) {
            deeplinkSource = applicationStateEvent.appStartSource
        }
    }

    /** Processes deep link events and logs deep link details. */
    private fun onDeeplinkReceived(intentOpenedEvent: IntentOpenedEvent) {
        // Overwrites any earlier source, including one taken from app start.
        deeplinkSource = intentOpenedEvent.refererSource
        deeplinkUrl = intentOpenedEvent.dataStringOrEmpty
        Logger.debug("deeplink: $deeplinkUrl")
    }

    /**
     * Sends brochure engagement details event to Kraken.
     */
    private suspend fun sendBrochureEngagementDetails(
        event: BrochureEngaged,
        snippet: BrochureEngagementDetailsSnippet
    ) {
        // The uuid is replaced with the engagement id, so the sent event and its details snippet
        // carry the same id.
        val krakenEvent =
            krakenV3Tracker
                .buildEvent(EventName.BrochureEngagement, event)
                .copy(uuid = event.brochureEngagementId)
        // Pairs with a null value are skipped here; empty values were already filtered out by
        // buildTrafficSourceParams.
        buildTrafficSourceParams(event).forEach { (key, value) ->
            value?.let { krakenEvent.addCustomAttribute(key, it) }
        }
        // Resulting snippet order: session, geo, ad, page, optional subscription and DCL snippets,
        // then engagement details, then application state if known.
        krakenEvent.snippets.addAll(buildSnippets(event))
        krakenEvent.snippets.add(snippet)
        applicationState?.let {
            krakenEvent.snippets.add(it)
        }
        krakenV3Tracker.trackEvent(krakenEvent)
        // Clears the offer id on the event object after sending, so any later use of the same
        // object falls back to screenId for its offer attribute.
        event.offerId = null
    }

    /**
     * The branch order decides placement. For example, pageType "Smartlink" with source "Deeplink"
     * and an empty placement takes the shelf sorting placement. The same event with source
     * "Direct" gets an empty placement.
     */
    private fun buildAdSnippet(event: BrochureEngaged): AdSnippet {
        val placement = when {
            event.pageType == "Smartlink" && deeplinkSource == "Deeplink" && event.placement == AdPlacement.empty -> {
                getShelfSortingUseCase().toPlacement()
            }

            event.pageType == "Smartlink" -> AdPlacement.empty
            event.pageType == "dornetec" -> getShelfSortingUseCase().toPlacement()
            event.pageType == "SingleNotification" -> AdPlacement.empty
            // For other page types opened by deeplink, only shelfTopic and nextBrochure survive. A
            // favorites placement reached through a deeplink, for example, is reported as empty.
            deeplinkSource == "Deeplink" -> {
                if (AdPlacement.shelfTopic == event.placement || AdPlacement.nextBrochure == event.placement) {
                    event.placement
                } else {
                    AdPlacement.empty
                }
            }

            else -> event.placement
        }
        // The brochure id doubles as the ad unit id.
        return AdSnippet(
            unitId = event.brochureId.stringId,
            placement = placement.simpleString,
            format = event.adFormat.simpleString()
        )
    }

    /**
     * Builds a [BrochureEngagementDetailsSnippet] from the given [event].
     */
    private fun buildBrochureEngagementDetailsSnippet(
        event: BrochureEngaged
    ): BrochureEngagementDetailsSnippet =
        BrochureEngagementDetailsSnippet(
            engagementId = event.brochureEngagementId,
            pageNum = event.currentPages.map { it + 1 }.toList().toIntArray(),
            brochureId = event.brochureId.stringId,
            brochureType = "regular",
            viewMode = event.viewMode,
            publisherId = event.publisherId.stringId,
            searchId = event.searchId,
            badgeStatus = event.badgeStatus,
            readStatus =
                when (event.isAcknowledged) {
                    // A null isAcknowledged falls to the else branch and leaves readStatus null.
                    // Page numbers above are shifted from zero-based to one-based, so page 0 is
                    // sent as 1.
                    true -> "read"
                    false -> "unread"
                    else -> null
                }
        )

    /**
     * Builds custom attributes for the event. "WishListScreen" is reported as page type "Search",
     * and the offer id falls back to the last clicked offer. Any pair whose value is null or empty
     * is dropped; for example, a campaignId of "" removes the referrer attribute.
     */
    private fun buildTrafficSourceParams(event: BrochureEngaged): List<Pair<String, String?>> {
        val pageType =
            if (event.pageType == "WishListScreen") {
                "Search"
            } else {
                event.pageType
            }

        val offerId = event.offerId?.stringId ?: screenId

        return listOf(
            "traffic_source_type" to deviceType,
            "traffic_source_value" to event.trafficSource,
            "page_type" to pageType,
            "referrer" to event.campaignId,
            "offerId" to offerId
        ).filter { it.second.isNullOrEmpty().not() }
    }

    /**
     * Uses the event's own coordinates only when both latitude and longitude are present.
     * Otherwise it asks the repository for override info.
     */
    private suspend fun fetchCoordinates(event: BrochureEngaged): GeoOverrideSnippet {
        return letIfBothNonNull(event.latitude, event.longitude) { lat, lng ->
            createGeoPoint(lat, lng)
        } ?: krakenV3Tracker.fetchGeoOverrideInfo()
    }

    private fun createGeoPoint(lat: Double, lng: Double): GeoOverrideSnippet {
        return GeoOverrideSnippet(
            lat = lat,
            lng = lng
        )
    }

    private fun buildPageSnippet(event: BrochureEngaged): InteractionDetailsSnippet {
        // A pending DCL source type takes precedence over the page type and deeplink checks, in
        // both feature and element. A DorneTec source type sets only the element; its feature
        // falls through to the later checks.
        val sourceType = pushNotification?.sourceType
        // After the DCL checks, a QuameBexPushNotification feature is kept before any page type
        // check. The deeplink checks run only when no page type matched. For example, pageType
        // "Smartlink" with source "Deeplink" yields "dcl_smartlink", not "deeplink".
        val feature =
            when {
                sourceType == SmartLinkType.Notification.serialize() -> {
                    ScreenName.SingleNotification.krakenString()
                }

                sourceType == SmartLinkType.Stories.serialize() -> {
                    ScreenName.Stories.krakenString()
                }

                sourceType == SmartLinkType.InApp.serialize() -> {
                    ScreenName.InAppMessage.krakenString()
                }

                sourceType == SmartLinkType.Default.serialize() -> {
                    ScreenName.DclSmartLink.krakenString()
                }

                event.feature == ScreenName.QuameBexPushNotification.krakenString() -> {
                    event.feature
                }

                event.pageType == "dornetec" -> {
                    ScreenName.DorneTec.krakenString()
                }

                event.pageType == "Smartlink" -> {
                    "dcl_smartlink"
                }

                event.pageType == "SingleNotification" -> {
                    "single_notification"
                }

                deeplinkSource == "Deeplink" &&
                    event.feature == ScreenName.QuameBex.krakenString() -> {
                    event.feature
                }

                deeplinkSource == "Deeplink" &&
                    event.feature == ScreenName.QuameBexLastPage.krakenString() -> {
                    event.feature
                }

                // Any other feature opened by deeplink is replaced with "deeplink", lowercased
                // using the device locale.
                deeplinkSource == "Deeplink" -> {
                    "Deeplink".lowercase(LocaleProvider.getDeviceLocale())
                }

                else -> event.feature
            }

        // Unlike the feature, the element ignores page type and deeplink source. Without a
        // recognised DCL source type, the event's own element is used.
        val element =
            when (sourceType) {
                SmartLinkType.Notification.serialize() -> {
                    "notification"
                }

                SmartLinkType.Stories.serialize() -> {
                    "story_linkout"
                }

                SmartLinkType.DorneTec.serialize() -> {
                    "banner"
                }

                SmartLinkType.InApp.serialize() -> {
                    "call_out_button"
                }

                SmartLinkType.Default.serialize() -> {
                    "dcl_link"
                }

                else -> event.element
            }
        // An empty childFeature is sent as null, so it is not reported as an empty string.
        return InteractionDetailsSnippet(
            feature = feature,
            childFeature = event.childFeature?.takeIf { it.isNotEmpty() },
            element = element,
            action = event.action
        )
    }

    /**
     * Copies the pending trigger's link, source type and id into a snippet attached to the
     * engagement.
     */
    private fun DclTriggeredEvent.toPushSnippet(): DclSnippet {
        return DclSnippet(
            url = deeplink,
            sourceType = sourceType,
            dclId = dclId.stringId
        )
    }

    /**
     * Builds a list of [EventSnippet] from the given [event].
     */
    private suspend fun buildSnippets(event: BrochureEngaged): List<EventSnippet> =
        buildList {
            // When neither a deeplink nor an app start source has been recorded, the session
            // source falls back to "Direct".
            add(
                krakenV3Tracker
                    .getUserSession()
                    .copy(source = deeplinkSource ?: "Direct")
            )
            add(fetchCoordinates(event))
            add(
                buildAdSnippet(event)
            )
            add(buildPageSnippet(event).copy(action = event.action))
            // The subscription details snippet is added only for engagements with the favorites
            // placement.
            if (event.placement == AdPlacement.favorites) {
                add(buildEngagementInfo(event))
            }
            // Present only when a DCL trigger arrived since the previous engagement was sent.
            pushNotification?.let {
                add(it.toPushSnippet())
            }
        }.toList()

    /**
     * Builds a [SubscriptionDetailsSnippet] from the given [event].
     */
    private suspend fun buildEngagementInfo(event: BrochureEngaged): SubscriptionDetailsSnippet {
        // Applies the same coordinate fallback as fetchCoordinates, but takes the values from
        // fetchGeoInfo.
        val (lat, lng) =
            letIfBothNonNull(event.latitude, event.longitude) { lat, lng ->
                createCoordinatePair(lat, lng)
            } ?: krakenV3Tracker.fetchGeoInfo().let {
                it.lat to it.lng
            }
        val isInternalTrackingEnabled = isInternalTrackingEnabledUseCase()
        val entityName =
            event.publisherId
                .takeIf {
                    // The publisher is withheld for search-type favorites unless internal tracking
                    // is enabled; every other favorite type always reports it.
                    event.favoriteType != SearchTarget.SEARCH || isInternalTrackingEnabled
                }
        return SubscriptionDetailsSnippet(
            entityName = entityName?.stringId,
            subscriptionType = event.favoriteType?.toApiName(),
            origin = event.feature.takeIf { event.placement != AdPlacement.favorites },
            lat = lat,
            lng = lng,
            uuid =
                event.favoriteId?.stringId.takeIf {
                    // The favorite id is sent only when internal tracking is enabled.
                    isInternalTrackingEnabled
                },
            sourceId =
                event.brochureId?.stringId.takeIf {
                    event.placement != AdPlacement.favorites
                }
        )
    }

    private fun createCoordinatePair(lat: Double, lng: Double): Pair<Double, Double> {
        return lat to lng
    }
}
