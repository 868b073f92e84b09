/*
 * Sends third-party tracking requests for brochure views, listening to the tracking event stream
 * from construction on. Each brochure id gets a session that caches its URL lists in a replaying
 * subject and remembers the last visible pages. Start, finish and page-enter events fetch those
 * URLs, waiting if they are not loaded yet. They then fill in placeholders and fire one retried
 * request per URL on the io scheduler. URL-loaded events feed the subject, so they may arrive
 * before or after the view events.
 */
package com.taltatia.zenrorix.tracking.platforms.viewtracking.external

import android.annotation.SuppressLint

import com.taltatia.common.installation.InstallationManager
import com.taltatia.common.tracking.GoogleAdvertiserIdProvider
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.tracking.events.BrochureTrackingEvent
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochurePagesEnter
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewExternalTrackingUrlsLoaded
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewFinish
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewStart
import com.taltatia.zenrorix.tracking.impressions.ThirdPartyTrackingApi
import com.taltatia.common.log.Hipster

import io.reactivex.Single

import java.util.LinkedHashMap
import java.util.Random

class QuameBexExternalTrackerImpl(
    private val schedulersProvider: SchedulersProvider,
    private val trackingEventNotifier: TrackingEventNotifier,
    private val trackingApi: ThirdPartyTrackingApi,
    private val installationManager: InstallationManager,
    private val googleAdvertiserIdProvider: GoogleAdvertiserIdProvider
) : QuameBexExternalTracker {

    /**
     * Entries are created on first use and never replaced, and all access goes through
     * getOrCreateSession's lock.
     */
    private val sessions: MutableMap<Long, ExternalTrackingSession> = LinkedHashMap()

    init {
        subscribeForEvents()
    }


    private fun getOrCreateSession(brochureId: Long): ExternalTrackingSession {
        synchronized(sessions) {
            // An existing session is reused so its cached URLs and visible pages survive; writing
            // it back again changes nothing.
            val session = sessions[brochureId] ?: ExternalTrackingSession(brochureId)
            sessions[brochureId] = session
            return session
        }
    }

    /**
     * If the subject already holds URLs the result is immediate; otherwise the Single waits for
     * the first URLs later emitted by setTrackingUrlsFrom, so early view events are delayed, not
     * dropped.
     */
    private fun getTrackingUrlsForBrochureId(brochureId: Long): Single<ExternalTrackingUrls> {
        val session = getOrCreateSession(brochureId)

        // Check for cached result
        session.urlObservable.value?.let { return Single.just(it) }

        // Theres no cached result. Wait for it...
        return session.urlObservable.map { it }.firstOrError()
    }

    private fun handleBrochureTrackingEvent(event: BrochureTrackingEvent) {
        val session = getOrCreateSession(event.brochureId)

        when (event) {
            is BrochureViewStart -> {
                // Clearing pages first means the first page-enter after a start only records pages
                // and is not a page turn.
                session.prepareForReuse()
                trackEnter(event)
            }
            is BrochureViewFinish -> trackExit(event)
            is BrochurePagesEnter -> {
                // For example, start, enter [1], enter [2,3] sends page-turn URLs once, for the
                // second enter.
                session.visiblePages?.let {
                    trackPageTurn(event)
                }
                // Stored after the check so this event becomes the reference for the next one.
                session.visiblePages = event.pages
            }
        }
    }

    /**
     * Known placeholders are replaced case-insensitively, then any remaining ${...} is deleted;
     * with page 3, "p=${PAGE}&x=${other}" becomes "p=3&x=". The removal must come last or it would
     * strip the known ones too.
     */
    private fun mapPlaceholdersForUrl(url: String, page: Int): String = url
        .replace("\${page}", page.toString(), ignoreCase = true)
        .replace("\${userident}", installationManager.installationOrSessionId, ignoreCase = true)
        .replace("\${advertisingId}", googleAdvertiserIdProvider.getAdvertiserId(), ignoreCase = true)
        .replace("\${timestamp}", System.currentTimeMillis().toString(), ignoreCase = true)
        .replace("\${randominteger}", Random().nextInt(Int.MAX_VALUE).toString(), ignoreCase = true)
        .replace("\${platform}", "app", ignoreCase = true)
        .replace("\\$\\{.*?\\}".toRegex(), "") // remove all placeholders that are not replaced

    @SuppressLint("CheckResult")
    private fun sendTrackingRequest(url: String) {
        // The response is ignored; on failure the call is resubscribed up to RETRY_TIMES more
        // times, and only the final error is logged.
        trackingApi.getExternal(url)
            .retry(RETRY_TIMES)
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.io)
            .subscribe(
                {
                    //no op
                },
                { e ->
                    Hipster.e(e, "Failed sending tracking request.").send()
                }
            )
    }

    private fun setTrackingUrlsFrom(event: BrochureViewExternalTrackingUrlsLoaded) {
        // Emitting replaces the cached URLs and completes any Singles still waiting for this
        // brochure.
        getOrCreateSession(event.brochureId).urlObservable.onNext(
            ExternalTrackingUrls(
                event.enterUrls,
                event.exitUrls,
                event.pageTurnUrls
            )
        )
    }

    @SuppressLint("CheckResult")
    private fun subscribeForEvents() {
        // If handling throws, the error callback runs and the subscription ends, so later events
        // are not processed. The BrochureTrackingEvent branch is tested first, so only other event
        // types reach the URL-loaded branch.
        trackingEventNotifier.eventObservable
            .filter {
                it is BrochureViewStart ||
                    it is BrochureViewFinish ||
                    it is BrochurePagesEnter ||
                    it is BrochureViewExternalTrackingUrlsLoaded
            }
            .subscribe(
                { event ->
                    when (event) {
                        is BrochureTrackingEvent -> handleBrochureTrackingEvent(event)
                        is BrochureViewExternalTrackingUrlsLoaded -> setTrackingUrlsFrom(event)
                    }
                },
                { e ->
                    Hipster.e(e, "Could not handle tracking event").send()
                })
    }

    @SuppressLint("CheckResult")
    private fun trackEnter(event: BrochureViewStart) {
        // The enter page fills ${page}; a null list sends nothing.
        getTrackingUrlsForBrochureId(event.brochureId)
            .subscribeOn(schedulersProvider.io)
            .subscribe(
                { urls ->
                    urls.enterUrls?.forEach {
                        sendTrackingRequest(mapPlaceholdersForUrl(it, event.enterPage))
                    }
                },
                { Hipster.e(it, "Failed to retrieve tracking urls.").send() }
            )
    }

    @SuppressLint("CheckResult")
    private fun trackExit(event: BrochureViewFinish) {
        getTrackingUrlsForBrochureId(event.brochureId)
            .subscribeOn(schedulersProvider.io)
            .subscribe(
                { urls ->
                    urls.exitUrls?.forEach {
                        sendTrackingRequest(mapPlaceholdersForUrl(it, event.lastVisiblePage))
                    }
                },
                { Hipster.e(it, "Failed to retrieve tracking urls.").send() }
            )
    }

    @SuppressLint("CheckResult")
    private fun trackPageTurn(event: BrochurePagesEnter) {
        getTrackingUrlsForBrochureId(event.brochureId)
            .subscribeOn(schedulersProvider.io)
            .subscribe(
                { urls ->
                    urls.pageTurnUrls?.forEach {
                        // getPage reports the lowest visible page for a LEFT scroll, else the
                        // highest, or 0 when empty; pages [5,4] scrolled LEFT give 4.
                        sendTrackingRequest(mapPlaceholdersForUrl(it, event.getPage()))
                    }
                },
                { Hipster.e(it, "Failed to retrieve tracking urls.").send() }
            )
    }

    companion object {
        /**
         * Retries after the first attempt, so a request is tried at most six times.
         */
        const val RETRY_TIMES = 5L
    }


}
