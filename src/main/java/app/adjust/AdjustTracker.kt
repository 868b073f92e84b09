/*
 * Connects the app to the Adjust SDK, forwarding consent changes, app lifecycle, deeplinks, push
 * tokens and tracking events as Adjust events, some of them also sent to Firebase. init must run
 * first: it configures and starts the SDK, then registers tracking-bus handlers that are
 * constructed with this tracker and call back into it. Most tracking methods return early unless
 * the inherited isGranted flag is set. Aggregated AppStart, BrochureView and DynamicBrochureView
 * events are checked, then routed to private handlers. Both brochure handlers advance one
 * persisted view counter, which picks an extra milestone event at counts 2–15 and 20.
 */
package app.adjust

import android.content.Context
import android.net.Uri
import app.firebase.FirebaseAnalyticsWrapper
import app.analytics2.BrochureViewTracker
import app.analytics2.OnboardingTracker
import app.analytics2.ShoppingListTracker
import consent3.ChangeSource
import datetime.Clock
import app.experiments.AbTestManager
import app.favorites.tracking.FavoriteAdded
import app.favorites.tracking.FavoriteRemoved
import identity.IdentityProvider
import app.language4.ApplicationInfo
import app.logging.Logger
import app.preinstall.PreinstallConfigResolver
import app.settings.AppSettings
import app.tracking.handler.AppStartEventHandler
import app.tracking.handler.BrochureViewEventHandler
import app.tracking.handler.ClippingEventHandler
import app.tracking.handler.ClickEventHandler
import app.tracking.handler.DynamicBrochureViewEventHandler
import app.tracking.handler.FavoritesListener
import app.tracking.handler.ConsentListener
import app.tracking.handler.PurchaseListener
import app.tracking.handler.RetailerListener
import app.tracking.handler.ProductDataEventHandler
import app.tracking4.TrackingEventBus
import app.tracking4.EventHandler
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustDeeplink
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustThirdPartySharing
import com.adjust.sdk.LogLevel

class AdjustTracker(
    private val context: Context,
    private val adjustConfig: app.adjust.AdjustConfig,
    private val appSettings: AppSettings,
    private val adjustDeeplinkStorage: AdidStore,
    private val installationIdProvider: IdentityProvider,
    private val preinstallConfigProvider: PreinstallConfigResolver,
    private val applicationInfo: ApplicationInfo,
    private val firebaseAnalyticsWrapper: FirebaseAnalyticsWrapper,
    private val timeProvider: Clock,
    private val registry: TrackingEventBus<EventHandler>,
    private val abTestManager: AbTestManager,
    private val trackBrochureViewAndCountToFirebaseUseCase: ShoppingListTracker,
    private val trackOnboardingCompletedToFirebaseAndAdjustUseCase: OnboardingTracker,
    private val trackBrochureViewToFirebaseUseCase: BrochureViewTracker,
) : AdjustEventHandler() {

    companion object {}

    /**
     * Event token for the one-time session-start event in trackSessionStartOnce; it comes from
     * installationIdKey, not from the appToken that init passes to the SDK config.
     */
    private val appToken = adjustConfig.installationIdKey

    override fun init() {
        Logger.debug("initSdk")

        // Debug builds report to the Adjust sandbox environment and all other builds to
        // production, so test traffic stays apart from live data.
        val adjustEnvironment = if (applicationInfo.isDebugBuild) {
            AdjustConfig.ENVIRONMENT_SANDBOX
        } else {
            AdjustConfig.ENVIRONMENT_PRODUCTION
        }

        val config = AdjustConfig(context.applicationContext, adjustConfig.appToken, adjustEnvironment).apply {
            setLogLevel(LogLevel.INFO)

            // The default tracker token comes from the preinstall config.
            setDefaultTracker(preinstallConfigProvider.config.defaultAdjustTrackerToken)

            // Runs when Adjust delivers a deferred deeplink. It flags the A/B test manager, stores
            // the userInterest query parameter (null when the URI lacks it) as attribution, and
            // stores the full URI string through setAdid.
            setOnDeferredDeeplinkResponseListener { uri ->
                Logger.info("Adjust deeplink: $uri")
                abTestManager.setHasDeferredDeeplink(true)

                val userInterest = uri.getQueryParameter("userInterest")

                adjustDeeplinkStorage.setAttribution(userInterest)
                adjustDeeplinkStorage.setAdid(uri.toString())
                // Returning false tells the SDK not to open the deeplink itself; the app only
                // records it.
                false
            }
        }

        Adjust.initSdk(config)

        // Forces the SDK online right after start-up, as grant also does.
        Adjust.switchBackToOnlineMode()

        // Handlers are registered only after Adjust.initSdk, so no bus event reaches this tracker
        // before the SDK is configured.
        registerEventListeners(registry)

        Logger.info("Adjust initialized.")
    }

    override fun grant(changeSource: ChangeSource) {
        // super.grant runs first; trackSessionStartOnce checks isGranted itself, so the
        // session-start event is sent only if the flag is set once the parent call returns.
        super.grant(changeSource)
        Logger.debug("optIn")

        trackSessionStartOnce()
        Adjust.switchBackToOnlineMode()
    }

    override fun revoke(changeSource: ChangeSource) {
        super.revoke(changeSource)
        Logger.debug("optOut")

        // The forget-me request is sent only when Adjust is enabled in settings and
        // skipGdprForgetMe is false. It is not gated on isGranted, because it runs on revocation.
        if (appSettings.tracking.thirdParty.isAdjustEnabled && !appSettings.tracking.skipGdprForgetMe) {
            Adjust.gdprForgetMe(context)
        }
    }

    /**
     * Not gated on isGranted, so Adjust receives both consent and refusal. For example,
     * granted=false sends eea=1, ad_personalization=0 and ad_user_data=0.
     */
    override fun onConsentChanged(granted: Boolean) {
        val consentValue = if (granted) "1" else "0"

        // The enabled flag is null; the call carries only the google_dma granular options.
        val thirdPartySharing = AdjustThirdPartySharing(null).apply {
            addGranularOption("google_dma", "eea", "1")
            addGranularOption("google_dma", "ad_personalization", consentValue)
            addGranularOption("google_dma", "ad_user_data", consentValue)
        }

        Adjust.trackThirdPartySharing(thirdPartySharing)
    }

    override fun onAppStart() {
        // Resume and session-start tracking run only with consent. A fresh install that starts
        // without consent sends its session-start event later, from grant.
        if (isGranted) {
            Adjust.onResume()
            trackSessionStartOnce()
        }
    }

    override fun onAppStop() {
        if (isGranted) {
            Adjust.onPause()
        }
    }

    override fun trackDeeplink(data: Uri) {
        if (isGranted) {
            Adjust.processDeeplink(AdjustDeeplink(data), context)
        }
    }

    /**
     * Unlike most methods here, this is not gated on isGranted.
     */
    override fun setPushToken(pushToken: String) {
        Adjust.setPushToken(pushToken, context)
    }

    /**
     * Events that fail any of the three guards are dropped silently, apart from a debug log for
     * bad names or empty attributes.
     */
    override fun trackAggregatedEvent(aggregatedAdjustEvent: AggregatedAdjustEvent) {
        if (!isGranted) return
        if (!isValidEventSource(aggregatedAdjustEvent.name)) return
        if (!hasAttributes(aggregatedAdjustEvent.attributes)) return

        // No else branch is needed because isValidEventSource has already limited the name to
        // these three cases; a new name must be added in both places.
        when (aggregatedAdjustEvent.name) {
            "AppStart" -> handleAppStart(aggregatedAdjustEvent)
            "BrochureView" -> handleBrochureView(aggregatedAdjustEvent)
            "DynamicBrochureView" -> handleDynamicBrochureView(aggregatedAdjustEvent)
        }
    }

    override fun setFavoritesCount(amountOfFavorites: String) {
        if (!isGranted) return
        // The favorites count is passed as a string to the onboarding tracker, which handles both
        // Firebase and Adjust.
        trackOnboardingCompletedToFirebaseAndAdjustUseCase.trackOnboardingCompleted(amountOfFavorites)
    }

    /**
     * true sends the Facebook remarketing opt-in event and false sends the opt-out event.
     */
    override fun setOptIn(optIn: Boolean) {
        if (!isGranted) return

        val eventToken = if (optIn) {
            adjustConfig.eventKeyRemarketingOptInFacebook
        } else {
            adjustConfig.eventKeyRemarketingOptOutFacebook
        }

        Adjust.trackEvent(AdjustEvent(eventToken))
    }

    /**
     * Despite its name this reports the Google remarketing choice: optIn=true sends the Google
     * opt-in event and false sends the opt-out event.
     */
    override fun setOptOut(optIn: Boolean) {
        if (!isGranted) return

        val eventToken = if (optIn) {
            adjustConfig.eventKeyRemarketingOptInGoogle
        } else {
            adjustConfig.eventKeyRemarketingOptOutGoogle
        }

        Adjust.trackEvent(AdjustEvent(eventToken))
    }

    /**
     * The retailer id goes out as callback parameter RetailerID and as partner parameter PID.
     * Source keeps the same key in both.
     */
    override fun trackEvent(trackingEvent: FavoriteAdded) {
        if (!isGranted) return

        val retailerId = trackingEvent.value
        val source = trackingEvent.source

        val event = AdjustEvent(adjustConfig.eventKeyFavoriteAdded).apply {
            addCallbackParameter("RetailerID", retailerId)
            addCallbackParameter("Source", source)

            addPartnerParameter("PID", retailerId)
            addPartnerParameter("Source", source)
        }

        Adjust.trackEvent(event)
    }

    /**
     * Mirrors trackEvent for FavoriteAdded with the favorite-removed event key and the same
     * parameter layout.
     */
    override fun trackEventGroup(trackingEvent: FavoriteRemoved) {
        if (!isGranted) return

        val retailerId = trackingEvent.value
        val source = trackingEvent.source

        val event = AdjustEvent(adjustConfig.eventKeyFavoriteRemoved).apply {
            addCallbackParameter("RetailerID", retailerId)
            addCallbackParameter("Source", source)

            addPartnerParameter("PID", retailerId)
            addPartnerParameter("Source", source)
        }

        Adjust.trackEvent(event)
    }

    private fun registerEventListeners(eventRegistry: TrackingEventBus<EventHandler>) {
        eventRegistry.addHandler(ClippingEventHandler(this))
        eventRegistry.addHandler(ClickEventHandler(this))
        eventRegistry.addHandler(ProductDataEventHandler(this))
        eventRegistry.addHandler(PurchaseListener(this))
        eventRegistry.addHandler(FavoritesListener(this))
        eventRegistry.addHandler(RetailerListener(this))
        eventRegistry.addHandler(ConsentListener(this))
        eventRegistry.addHandler(BrochureViewEventHandler(this))
        eventRegistry.addHandler(AppStartEventHandler(this, appSettings))
        eventRegistry.addHandler(DynamicBrochureViewEventHandler(this, timeProvider))
        // start is called only after all ten handlers are added.
        eventRegistry.start()
    }

    private fun handleAppStart(aggregatedAdjustEvent: AggregatedAdjustEvent) {
        // Both count and Source must be present, so the map lookups below always return the stored
        // values. If either key is missing, nothing is sent to Adjust or Firebase.
        if (!aggregatedAdjustEvent.attributes.containsKey("count")) {
            return
        }

        if (!aggregatedAdjustEvent.attributes.containsKey("Source")) {
            return
        }

        val count = aggregatedAdjustEvent.attributes["count"]
        val source = aggregatedAdjustEvent.attributes["Source"]

        val event = AdjustEvent(adjustConfig.eventKeyAppStart).apply {
            addCallbackParameter("count", count)
            addPartnerParameter("count", count)

            addCallbackParameter("Source", source)
            addPartnerParameter("Source", source)
        }

        Adjust.trackEvent(event)
        // The whole attribute map is also logged to Firebase as APPSTART, including any keys
        // beyond count and Source.
        firebaseAnalyticsWrapper.logEvent("APPSTART", aggregatedAdjustEvent.attributes)
    }

    private fun handleBrochureView(aggregatedAdjustEvent: AggregatedAdjustEvent) {
        val containsPublisherId = aggregatedAdjustEvent.attributes.containsKey("PublisherID")
        val containsBrochureId = aggregatedAdjustEvent.attributes.containsKey("BrochureID")
        val containsShoppingListAdded = aggregatedAdjustEvent.attributes.containsKey("ShoppingListAdded")

        // All three keys must be present, or the event is dropped without touching the counter.
        val isAllAttributesContained = containsPublisherId && containsBrochureId && containsShoppingListAdded

        if (!isAllAttributesContained) {
            return
        }

        // The persisted counter is increased and saved before tracking, so the count reported is
        // the new total. For example, a stored 1 becomes 2 and yields a base event with Count "2"
        // plus the 2-view milestone event.
        val count = appSettings.tracking.thirdParty.adjustBrochureViewCount + 1

        appSettings.tracking.thirdParty.adjustBrochureViewCount = count

        trackBrochureViewEvent(aggregatedAdjustEvent.attributes, count)
        trackChainedEvent(aggregatedAdjustEvent.attributes, count)
    }

    private fun handleDynamicBrochureView(aggregatedAdjustEvent: AggregatedAdjustEvent) {
        // Unlike handleBrochureView, no keys are checked here, so PublisherID or BrochureID can be
        // null in the event and in the Firebase call.
        val publisherID = aggregatedAdjustEvent.attributes["PublisherID"]
        val brochureID = aggregatedAdjustEvent.attributes["BrochureID"]

        val sdkEvent = AdjustEvent(adjustConfig.eventKeyBrochureView)

        // Shares adjustBrochureViewCount with handleBrochureView, so dynamic and regular brochure
        // views advance the same milestone chain.
        val count = appSettings.tracking.thirdParty.adjustBrochureViewCount + 1

        appSettings.tracking.thirdParty.adjustBrochureViewCount = count

        val formattedCount = count.toString()

        val installationId = installationIdProvider.identifier().value

        sdkEvent.addCallbackParameter("userId", installationId)
        sdkEvent.addPartnerParameter("UID", installationId)

        sdkEvent.addCallbackParameter("PublisherID", publisherID)
        sdkEvent.addPartnerParameter("PID", publisherID)

        sdkEvent.addCallbackParameter("BrochureID", brochureID)
        sdkEvent.addPartnerParameter("BID", brochureID)

        // Dynamic views always report ShoppingListAdded as "0".
        sdkEvent.addCallbackParameter("ShoppingListAdded", "0")
        sdkEvent.addPartnerParameter("SLA", "0")

        sdkEvent.addCallbackParameter("Count", formattedCount)
        sdkEvent.addPartnerParameter("Count", formattedCount)

        Adjust.trackEvent(sdkEvent)
        trackChainedEvent(aggregatedAdjustEvent.attributes, count)
        trackBrochureViewToFirebaseUseCase.trackBrochureView(publisherID, brochureID)
    }

    /**
     * Builds the base brochure-view event. Callback parameters use full names, and partner
     * parameters use the short keys UID, PID, BID and SLA. The view is then also reported to
     * Firebase.
     */
    private fun trackBrochureViewEvent(commonParameters: Map<String, String>, count: Int) {
        val brochureID = commonParameters["BrochureID"]
        val publisherID = commonParameters["PublisherID"]
        val shoppingListAdded = commonParameters["ShoppingListAdded"]
        val formattedCount = count.toString()

        val sdkEvent = AdjustEvent(adjustConfig.eventKeyBrochureView)

        val installationId = installationIdProvider.identifier().value

        sdkEvent.addCallbackParameter("userId", installationId)
        sdkEvent.addPartnerParameter("UID", installationId)

        sdkEvent.addCallbackParameter("PublisherID", publisherID)
        sdkEvent.addPartnerParameter("PID", publisherID)

        sdkEvent.addCallbackParameter("BrochureID", brochureID)
        sdkEvent.addPartnerParameter("BID", brochureID)

        sdkEvent.addCallbackParameter("ShoppingListAdded", shoppingListAdded)
        sdkEvent.addPartnerParameter("SLA", shoppingListAdded)

        sdkEvent.addCallbackParameter("Count", formattedCount)
        sdkEvent.addPartnerParameter("Count", formattedCount)

        Adjust.trackEvent(sdkEvent)
        trackBrochureViewToFirebaseUseCase.trackBrochureView(publisherID, brochureID)
    }

    private fun trackChainedEvent(commonParameters: Map<String, String>, count: Int) {
        val brochureID = commonParameters["BrochureID"]
        val publisherID = commonParameters["PublisherID"]
        val eventKey = eventTokenForCount(count)

        // Counts without a milestone token map to an empty string and send nothing. In that case
        // the Firebase count tracking is skipped too, so Firebase sees only milestone counts.
        if (eventKey.isNotEmpty()) {
            val sdkEvent = AdjustEvent(eventKey)

            val installationId = installationIdProvider.identifier().value

            sdkEvent.addCallbackParameter("userId", installationId)
            sdkEvent.addPartnerParameter("UID", installationId)

            sdkEvent.addCallbackParameter("PublisherID", publisherID)
            sdkEvent.addPartnerParameter("PID", publisherID)

            sdkEvent.addCallbackParameter("BrochureID", brochureID)
            sdkEvent.addPartnerParameter("BID", brochureID)

            Adjust.trackEvent(sdkEvent)
            // Firebase receives the count and the full attribute map, not just the two ids used in
            // the Adjust event.
            trackBrochureViewAndCountToFirebaseUseCase.track(count, commonParameters)
        }
    }

    /**
     * Maps the running view count to a milestone event key: each of 2–15 has its own key, then
     * only 20. Counts 1, 16–19 and above 20 return "". For example, count 16 sends only the base
     * event.
     */
    private fun eventTokenForCount(count: Int): String {
        return when (count) {
            2 -> adjustConfig.eventKeyBrochureView2Bv
            3 -> adjustConfig.eventKeyBrochureView3Bv
            4 -> adjustConfig.eventKeyBrochureView4Bv
            5 -> adjustConfig.eventKeyBrochureView5Bv
            6 -> adjustConfig.eventKeyBrochureView6Bv
            7 -> adjustConfig.eventKeyBrochureView7Bv
            8 -> adjustConfig.eventKeyBrochureView8Bv
            9 -> adjustConfig.eventKeyBrochureView9Bv
            10 -> adjustConfig.eventKeyBrochureView10Bv
            11 -> adjustConfig.eventKeyBrochureView11Bv
            12 -> adjustConfig.eventKeyBrochureView12Bv
            13 -> adjustConfig.eventKeyBrochureView13Bv
            14 -> adjustConfig.eventKeyBrochureView14Bv
            15 -> adjustConfig.eventKeyBrochureView15Bv
            20 -> adjustConfig.eventKeyBrochureView20Bv
            else -> ""
        }
    }

    /**
     * The persisted flag makes this fire at most once per install across grant and onAppStart. The
     * flag is set only after trackEvent has been called.
     */
    private fun trackSessionStartOnce() {
        if (isGranted && !appSettings.tracking.thirdParty.adjustInstallationTracked) {
            // Uses the appToken field, which holds installationIdKey, as the event token.
            val sdkEvent = AdjustEvent(appToken)

            val installationId = installationIdProvider.identifier().value

            sdkEvent.addCallbackParameter("userId", installationId)

            Adjust.trackEvent(sdkEvent)

            appSettings.tracking.thirdParty.adjustInstallationTracked = true
        }
    }

    /**
     * A null map and an empty map are both rejected, with a debug log.
     */
    private fun hasAttributes(attributes: Map<String, String>?): Boolean {
        val isEmpty = attributes.isNullOrEmpty()

        if (isEmpty) {
            Logger.debug("Nothing to chain, attributes is empty")

            return false
        }

        return true
    }

    /**
     * Accepts exactly the three names routed in trackAggregatedEvent and logs any other name
     * before rejecting it.
     */
    private fun isValidEventSource(name: String): Boolean {
        val isValid = when (name) {
            "BrochureView", "AppStart", "DynamicBrochureView" -> true
            else -> false
        }

        if (!isValid) {
            Logger.debug("Unexpected event source")

            return false
        }

        return true
    }
}
