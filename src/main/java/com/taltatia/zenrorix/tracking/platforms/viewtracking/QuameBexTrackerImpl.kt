/*
 * Routes brochure-viewer tracking events into per-brochure view-tracking sessions and sends them
 * to the view-tracking backend, plus external tracking URLs, analytics, AGOF and MAM calls. Events
 * arrive from the notifier through handleEvent, which finds or starts a session for the event's
 * brochure and pushes the event into it, handing over this tracker. track then turns an event into
 * a ViewEventConfiguration and sends it, closing the session on exit. Sessions sit in a shared
 * stack of containers, guarded by synchronizing on that stack. A container is dropped when its
 * brochure is exited or when it has been idle past TRACKING_SESSION_TIMEOUT.
 */
package com.taltatia.zenrorix.tracking.platforms.viewtracking

import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.installation.InstallationManager
import com.taltatia.common.location.LocationHelper
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.repository.tracking.ViewTrackingRepository
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.tracking.events.BrochureTrackingEvent
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureLinkoutClick
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochurePageScrollDirection
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochurePagesEnter
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochurePagesExit
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochurePagesTurn
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureVideoClick
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewFinish
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewStart
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureZoom
import com.taltatia.zenrorix.tracking.internal.TrackingHelper
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager
import com.taltatia.zenrorix.tracking.platforms.google_analytics.GoogleAnalyticsManager
import com.taltatia.zenrorix.tracking.platforms.mam.GoogleAdvertiserIdHelper
import com.taltatia.zenrorix.tracking.platforms.mam.MamTrackingStarter

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import java.util.Random
import java.util.Stack

/**
 * A single tracker is meant to hold every open brochure session; it subscribes to the notifier
 * once, when it is constructed.
 */
@ApplicationScope
class QuameBexTrackerImpl(
        private val schedulersProvider: SchedulersProvider,
        trackingEventNotifier: TrackingEventNotifier,
        private val viewTrackingRepository: ViewTrackingRepository,
        private val agofManager: AgofManager,
        private val googleAnalyticsManager: GoogleAnalyticsManager,
        private val mamTrackingStarter: MamTrackingStarter,
        private val locationHelper: LocationHelper,
        private val installationManager: InstallationManager
) : QuameBexTracker() {
    /**
     * Used as an ordered list: lookups use findLast, so the container added most recently for a
     * brochure id is preferred. Every read or write of it is done inside
     * synchronized(trackingSessionContainers).
     */
    private val trackingSessionContainers = Stack<TrackingSessionContainer>()

    init {
        // Only BrochureTrackingEvent instances pass the filter, so the cast in the handler cannot
        // fail; an error in the notifier stream is logged and ends this subscription.
        trackingEventNotifier.eventObservable.filter { it is BrochureTrackingEvent }.subscribe({
            handleEvent(it as BrochureTrackingEvent)
        }) { Hipster.e(it, "Could not handle tracking event").send() }
    }

    override fun handleEvent(event: BrochureTrackingEvent) {
        // If no session can be found or created (for example, a non-start event for an unknown
        // brochure), the observable errors and the event is only logged, not tracked.
        getOrCreateTrackingSessionForEvent(event).subscribe({ session ->
            session.pushEvent(event, this)
        }, {
            Hipster.e(it)
        })
    }

    /**
     * Events that map to no ViewEventConfiguration, such as page enter and exit, produce no
     * request at all.
     */
    override fun track(event: BrochureTrackingEvent, session: TrackingSession) {
        getViewTrackingEventForSession(event, session)?.let { event ->
            viewTrackingRepository.track(eventType = event.viewTrackingEvent.eventValue,
                    trackingUuid = session.brochureClickUuid, value = event.value,
                    isSinglePageView = if (event.isSinglePage) "0" else "1",
                    timestamp = getRandomTimeValue())
                    .retry(RETRY_TIMES)
                    .subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.io())
                    .subscribe({}) { throwable ->
                        googleAnalyticsManager.trackEvent("Error", "AdditionalTrackingError", event.viewTrackingEvent.eventValue, null)
                        // The request is attempted up to six times (the first try plus RETRY_TIMES
                        // retries) before this handler reports it to analytics and the log.
                        Hipster.e(throwable, "Failed sending tracking request.").send()
                    }

            // Runs right after the request is subscribed, without waiting for it to finish, so an
            // exit ends the session even if the request later fails.
            when (event.viewTrackingEvent) {
                ViewTrackingEvent.EXIT_VIEW -> finishSession(session)
                // The configuration's value is the one-based page number as text, so toInt gives
                // back that page number for the URL placeholders.
                ViewTrackingEvent.PAGE_TURN -> sendExternalTrackingForPageTurn((event.value.toInt()), session)
                else -> {}
            }

            return
        }
    }

    /**
     * Looks up the newest container for the brochure. If its click UUID is already known, it is
     * emitted at once; otherwise the Single waits for the first session the container emits, and
     * errors if the container completes first.
     */
    override fun getTrackingIdForBrochureId(brochureId: Long): Single<String> =
            synchronized(trackingSessionContainers) {
                trackingSessionContainers.findLast { it.brochureId == brochureId }
            }?.let {
                // if we have a trackingUUID we can provide this directly
                it.brochureClickUuid?.let { Single.just(it).subscribeOn(schedulersProvider.io()) }
                // else we need to wait on the observable
                        ?: it.trackingSessionObservable.map { it.brochureClickUuid }
                                .firstOrError()
                                .subscribeOn(schedulersProvider.io())
            }
            // emit an error on missing container
                    ?: Single.error<String>(RuntimeException("Could not get TrackingIdForBrochureId:$brochureId"))

    /**
     * Sends exit URLs first, then completes the session's subject so that waiting subscribers
     * finish, and removes the container.
     */
    private fun finishSession(session: TrackingSession) {
        sendExternalTrackingExitEvent(session)

        // When the session carries no container reference, the newest container for the same
        // brochure id is the one closed.
        session.sessionContainer?.let { container ->
            (container.trackingSessionObservable as? BehaviorSubject<*>)?.onComplete()
            synchronized(trackingSessionContainers) {
                trackingSessionContainers.remove(container)
            }
        } ?: synchronized(trackingSessionContainers) {
            trackingSessionContainers.findLast { it.brochureId == session.brochureId }?.let { container ->
                (container.trackingSessionObservable as? BehaviorSubject<*>)?.onComplete()
                trackingSessionContainers.remove(container)
            }
        }
    }

    /**
     * Expired containers are restarted instead of reused; without a container, only a
     * BrochureViewStart whose callback is still set can open a session.
     */
    private fun getOrCreateTrackingSessionForEvent(event: BrochureTrackingEvent): Observable<TrackingSession> {
        val currentContainer: TrackingSessionContainer? = synchronized(trackingSessionContainers) {
            trackingSessionContainers.findLast { it.brochureId == event.brochureId }
        }

        if (currentContainer != null) {
            // do we have an existing session container that is expired?
            if (isExpired(currentContainer)) {
                // clean up expired session and init
                return currentContainer.trackingSessionObservable.flatMap { session ->
                    // we need to restart tracking and repush the original enter event (to be able to turn page etc)
                    val viewStartEvent = session.events.find { it is BrochureViewStart } as BrochureViewStart
                    // The restart needs both a BrochureViewStart and a BrochurePagesEnter in the
                    // old session; if either is missing, the cast or !! throws and the error
                    // reaches handleEvent's error handler.
                    val pageEnterEvent = session.events.findLast { it is BrochurePagesEnter }
                    val initSession = initializeSession(viewStartEvent)

                    synchronized(trackingSessionContainers) {
                        this.trackingSessionContainers.add(TrackingSessionContainer(initSession, event.brochureId))
                    }

                    cleanExpiredSessions()

                    // Replaying the original start and latest page-enter events into the new
                    // session lets later page turns and zooms be resolved against it.
                    return@flatMap initSession.doOnNext { initSession ->
                        initSession.pushEvent(viewStartEvent, this)
                        initSession.pushEvent(pageEnterEvent!!, this)
                    }
                }
            }
            // if not - just return it
            else {
                // A container that is still live is reused as is; its observable can emit a
                // session that is already initialized.
                return currentContainer.trackingSessionObservable
            }
        }
        // if we have no previous tracking session we need to create a new one as we get a "viewStart" event
        else {
            // Expired containers for any brochure are purged before a new one is added.
            cleanExpiredSessions()

            // check if this is a viewStart event we can use together with a still set callback
            return if (event is BrochureViewStart && event.callback.get() != null) {
                val initSession = initializeSession(event)

                synchronized(trackingSessionContainers) {
                    this.trackingSessionContainers.add(TrackingSessionContainer(initSession, event.brochureId))
                }
                initSession
            } else {
                Observable.error(IllegalStateException("Could not find an existing session"))
            }
        }
    }

    /**
     * Returns a BehaviorSubject right away. It emits the session once the init request succeeds,
     * so callers subscribing early or late all receive it. If the request fails after its retries,
     * the subject never emits.
     */
    private fun initializeSession(event: BrochureViewStart): Observable<TrackingSession> {
        // A missing user location becomes the text "null" in both coordinate fields, because
        // toString is called on a null value.
        val userLocation = locationHelper.userLocation
        val trackingSessionSubject = BehaviorSubject.create<TrackingSession>()

        viewTrackingRepository.initTrackView(deviceType = installationManager.deviceType,
                brochureId = event.brochureId.toString(), pageType = event.source,
                productId = event.pageType, pageNo = event.enterPage.toString(),
                user = installationManager.installationOrSessionId,
                latitude = event.latitude.toString(), longitude = event.longitude.toString(),
                userLongitude = userLocation?.longitude.toString(), userLatitude = userLocation?.latitude.toString(),
                campaignChannel = event.campaignChannel)
                .retry(RETRY_TIMES)
                .doOnSubscribe {
                    // These doOnSubscribe steps sit below retry, so the analytics, MAM and AGOF
                    // page views fire once per initialization, not once per retry.
                    trackAnalyticsBrochureView(event.pageType, event.enterPage, event.publisherName, event.shelfPosition)
                }
                .doOnSubscribe {
                    mamTrackingStarter.startIntentToTrackBrochureView(event.brochureId, event.enterPage)
                }
                .doOnSubscribe {
                    agofManager.trackPage("BrView")
                }
                .map { viewTrackingInitResponse ->
                    return@map TrackingSession(event.brochureId,
                            viewTrackingInitResponse.brochureCloseAction?.url,
                            viewTrackingInitResponse.brochureClickUuid,
                            viewTrackingInitResponse.additionalTrackingUrlOnExit,
                            viewTrackingInitResponse.additionalTrackingUrlOnPageTurn,
                            viewTrackingInitResponse.additionalTrackingUrlOnEnter)
                }
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.io())
                .doOnSuccess { session ->
                    session.additionalOnEnterTrackingUrls?.let { urls ->
                        urls.forEach {
                            // Enter URLs use the entry page as given by the event, with no +1
                            // offset.
                            sendTrackingRequest(mapPlaceholdersForUrl(it, event.enterPage))
                        }
                    }
                    // The subject is fed before the callback runs, so the close-action callback
                    // fires only after the session is available to subscribers.
                    trackingSessionSubject.onNext(session)
                }
                .subscribe({ session ->
                    (event.callback.get() as ((String?) -> Unit)?)?.invoke(session.brochureCloseActionUrl)
                }) { Hipster.e(it, "Something went wrong either sending tracking init or parsing the response.").send() }

        return trackingSessionSubject
    }

    /**
     * A container expires when more than TRACKING_SESSION_TIMEOUT milliseconds have passed since
     * its lastUpdated. Removed containers have their subjects completed, which ends any pending
     * getTrackingIdForBrochureId waits with an error.
     */
    private fun cleanExpiredSessions() =
            synchronized(trackingSessionContainers) {
                val expiredSessions = this.trackingSessionContainers.filter {
                    System.currentTimeMillis() - it.lastUpdated > TRACKING_SESSION_TIMEOUT
                }
                this.trackingSessionContainers.removeAll(expiredSessions)

                expiredSessions.forEach {
                    (it.trackingSessionObservable as BehaviorSubject<TrackingSession>).onComplete()
                }
            }


    /**
     * Same test as in cleanExpiredSessions, written from the other side: lastUpdated plus 600,000
     * ms lies in the past.
     */
    private fun isExpired(currentSession: TrackingSessionContainer): Boolean {
        return currentSession.lastUpdated + TRACKING_SESSION_TIMEOUT < System.currentTimeMillis()
    }

    /**
     * Exit URLs have their page placeholder set to 0, since no page applies on exit.
     */
    private fun sendExternalTrackingExitEvent(session: TrackingSession) {
        // only send the additional event if we have a brochure close action url
        if (session.brochureCloseActionUrl != null) {
            session.brochureExitExternalTrackingUrls?.let { urls ->
                urls.forEach {
                    sendTrackingRequest(mapPlaceholdersForUrl(it, 0))
                }
            }
        }
    }

    private fun sendExternalTrackingForPageTurn(page: Int, session: TrackingSession) {
        session.additionalOnPageTurnTrackingUrls?.let { urls ->
            urls.forEach {
                sendTrackingRequest(mapPlaceholdersForUrl(it, page))
            }
        }
    }

    /**
     * TrackingHelper may map the raw page type to another label; when it returns null, the raw
     * value is tracked. Shelf position is sent only when it is present and not empty.
     */
    private fun trackAnalyticsBrochureView(pageType: String, page: Int, publisherName: String, shelfPosition: String?) {
        val pageTypeToBeTracked = TrackingHelper.getPageType(pageType) ?: pageType
        googleAnalyticsManager.trackEvent("BrochureView", "SourceEvent", pageTypeToBeTracked, null)
        googleAnalyticsManager.trackEvent("BrochureView", "OpenPage", page.toString(), null)
        googleAnalyticsManager.trackEvent("BrochureView", "PublisherName", publisherName, null)
        if (!shelfPosition.isNullOrEmpty()) {
            googleAnalyticsManager.trackEvent("BrochureView", "PositionOnShelf", shelfPosition, null)
        }
    }

    /**
     * Fire-and-forget: the result is ignored, and a failure after the retries is reported to
     * analytics, together with the URL, and to the log.
     */
    private fun sendTrackingRequest(url: String) {
        viewTrackingRepository.callExternal(url)
                .retry(RETRY_TIMES)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.io())
                .subscribe({}) { throwable ->
                    googleAnalyticsManager.trackEvent("Error", "AdditionalTrackingError", url, null)
                    Hipster.e(throwable, "Failed sending tracking request.").send()
                }
    }

    /**
     * Current milliseconds, a dash and a random number from 1 to 1000 (Math.random()*1000
     * truncates to 0..999, then 1 is added); for example, 123456-42.
     */
    private fun getRandomTimeValue(): String = "${System.currentTimeMillis()}-${((Math.random() * 1000).toInt() + 1)}"

    private fun mapPlaceholdersForUrl(url: String, page: Int): String {
        val userId = installationManager.installationOrSessionId
        val advertisingId = GoogleAdvertiserIdHelper.getInstance().advertiserId
        // Placeholders are matched as literal text with a dollar sign and braces. Each spelling
        // variant of the user id gets the same id, while the two random-integer spellings each get
        // their own value. For page 3, "p=${page}&x=${other}" becomes "p=3&x=", because the final
        // non-greedy regex strips any placeholder left unresolved.
        return url.replace("\${page}", page.toString())
                .replace("\${userident}", userId)
                .replace("\${userIdent}", userId)
                .replace("\${User_ID}", userId)
                .replace("\${UDID}", userId)
                .replace("\${userID}", userId)
                .replace("\${advertisingId}", advertisingId)
                .replace("\${timestamp}", System.currentTimeMillis().toString())
                .replace("\${randominteger}", Random().nextInt(Int.MAX_VALUE).toString())
                .replace("\${randomInteger}", Random().nextInt(Int.MAX_VALUE).toString())
                .replace("\${platform}", "app")
                // drop any placeholders left unresolved
                .replace("\\$\\{.*?\\}".toRegex(), "")
    }

    companion object {
        /**
         * Ten minutes in milliseconds (1000 * 60 * 10 = 600,000).
         */
        internal const val TRACKING_SESSION_TIMEOUT = 1000 * 60 * 10
        /**
         * Count of resubscriptions after a failure, so each request gets at most six attempts.
         */
        internal const val RETRY_TIMES = 5L

        /**
         * Pure mapping with no side effects: it reads the event and the session's recorded events
         * and returns null for events that must not be sent.
         */
        fun getViewTrackingEventForSession(event: BrochureTrackingEvent, session: TrackingSession): ViewEventConfiguration? {
            var isSinglePage = false
            return when {
                event is BrochurePagesTurn -> {
                    // For turns, a single visible page marks a single-page view. For the other
                    // branches, isSinglePage stays false, so only their own checks decide.
                    isSinglePage = event.pages.size == 1

                    // When scrolling in any direction but LEFT and two or more pages are visible,
                    // the second-to-last page is reported; for example, pages [4, 5] going right
                    // give page 4, which is sent as "5".
                    val page = if (event.direction != BrochurePageScrollDirection.LEFT && !isSinglePage) {
                        event.pages[event.pages.size - 2]
                    } else {
                        event.pages.first()
                    }

                    // we don't need to send PageTurn for the first event of a session as it's already covered by the entry call
                    if (session.events.filterIsInstance<BrochurePagesTurn>().size == 1) {
                        null
                    } else {
                        ViewEventConfiguration(ViewTrackingEvent.PAGE_TURN, (page + 1).toString(), isSinglePage)
                    }
                }
                event is BrochurePagesEnter -> null
                event is BrochurePagesExit -> null
                event is BrochureZoom -> {
                    // The previous zoom is the latest BROCHURE_ZOOM event other than this one; its
                    // level defaults to 1.0 when there is none.
                    val lastZoomAction = session.events.findLast { it.type == TrackingEventType.BROCHURE_ZOOM && it != event }
                    val lastTurnEvent = session.events.findLast { it.type == TrackingEventType.BROCHURE_PAGES_TURN } as? BrochurePagesTurn
                    // in case we have not seen any turn event we simulate that we were on the first page
                    val pages = lastTurnEvent?.pages ?: intArrayOf(0)

                    // The previous level is compared with the current one: from 2.0 to 1.5 gives
                    // ZOOM_OUT, while with no previous zoom 1.5 gives ZOOM_IN, because 1.0 is not
                    // greater than 1.5. Equal levels also count as ZOOM_IN.
                    if ((lastZoomAction as? BrochureZoom)?.zoomLevel
                                    ?: 1.0f > event.zoomLevel) {
                        // The page is the first page of the latest turn plus one, so with no turn
                        // seen yet the value is "1".
                        ViewEventConfiguration(ViewTrackingEvent.ZOOM_OUT, (pages.first() + 1).toString(), (pages.size == 1 || isSinglePage))
                    } else {
                        ViewEventConfiguration(ViewTrackingEvent.ZOOM_IN, (pages.first() + 1).toString(), (pages.size == 1 || isSinglePage))
                    }
                }
                event is BrochureViewStart -> {
                    // The entry page is sent unchanged and the view is always marked single-page,
                    // unlike the other page values, which add one.
                    ViewEventConfiguration(ViewTrackingEvent.ENTER_VIEW, event.enterPage.toString(), true)
                }
                event is BrochureViewFinish -> {
                    // The first visible page plus one is reported; the view is single-page when
                    // the first and last visible pages are the same.
                    ViewEventConfiguration(ViewTrackingEvent.EXIT_VIEW, (event.firstVisiblePage + 1).toString(), (event.firstVisiblePage == event.lastVisiblePage || isSinglePage))
                }
                event is BrochureLinkoutClick -> {
                    // Link-out clicks and video clicks share the PRODUCT_CLICK_OUT type and differ
                    // only in the id sent as the value.
                    ViewEventConfiguration(ViewTrackingEvent.PRODUCT_CLICK_OUT, event.linkoutId.toString(), true)
                }
                event is BrochureVideoClick -> {
                    ViewEventConfiguration(ViewTrackingEvent.PRODUCT_CLICK_OUT, event.videoId.toString(), true)
                }
                else -> null
            }
        }
    }

    /**
     * The event type to send, its value as the text placed in the request, and the single-page
     * flag that track turns into "0" or "1".
     */
    data class ViewEventConfiguration(val viewTrackingEvent: ViewTrackingEvent, val value: String, val isSinglePage: Boolean)
}
