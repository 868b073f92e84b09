/*
 * Sends external tracking URLs as HTTP GET requests in the background and reports each outcome to
 * analytics and the tracking event processor. enqueue counts a call and pushes it into a shared
 * flow; a single collector coroutine takes calls in turn, runs executeRequest and reports success
 * or failure. Matching enqueued and completed counters let stopListener wait for pending calls,
 * which restart relies on when the cache manager fires.
 */
package tracking.external

import app.analytics.AnalyticsLogger
import app.experiments.FeatureFlag
import app.experiments.FeatureFlagChecker
import app.logging.Logger
import app.network.isReportableException
import app.tracking2.TrackingEventProcessor
import com.taltatia.common.cache.CacheManager
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import usecase.retryResult

class ExternalTrackingManager(
    private val okHttpClient: OkHttpClient,
    private val thirdPartyTracker: AnalyticsLogger,
    private val coroutineScope: CoroutineScope,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val featureFlagResolver: FeatureFlagChecker,
    cacheManager: CacheManager
) {
    private var listenerJob: Job? = null
    /**
     * Replay keeps up to 2000 calls for a collector that starts after they were emitted.
     */
    private val callQueue = MutableSharedFlow<ExternalTrackingCall>(
        replay = 2000,
        extraBufferCapacity = 2000,
    )
    /**
     * Each collected call increments completedCount exactly once, since a Result holds either a
     * value or an exception; stopListener compares the two counters.
     */
    private val enqueuedCount = AtomicInteger(0)
    private val completedCount = AtomicInteger(0)

    init {
        startListener()
        cacheManager.addListener {
            restart()
        }
    }

    private fun startListener() {
        listenerJob =
            coroutineScope.launch {
                Logger.debug("Starting listener")

                // collect handles one call at a time, so a slow request delays the calls behind
                // it.
                callQueue.collect { trackingCall ->
                    Logger.debug("Calling external tracking URL: ${trackingCall.processedUrl}")
                    thirdPartyTracker.logCustomEvent("external_tracking_url_call")
                    // With the flag on, a single attempt is made; otherwise the request runs
                    // inside retryResult.
                    val resultGrouped =
                        if (featureFlagResolver.isEnabled(FeatureFlag.DisableExternalTrackingRetries)) {
                            executeRequest(trackingCall.processedUrl)
                        } else {
                            retryResult {
                                executeRequest(trackingCall.processedUrl)
                            }
                        }

                    val response = resultGrouped.getOrNull()
                    if (response != null) {
                        if (response.isSuccessful) {
                            Logger.debug("Request successful: $response")
                            reportSuccess(trackingCall, response.code)
                            // Closing the response releases its connection; it happens after
                            // reporting, which only reads the status code.
                            response.close()
                        } else {
                            Logger.warn("Response is null or unsuccessful: $response").report()
                            reportFailure(trackingCall, response.code)
                            response.close()
                        }
                        completedCount.incrementAndGet()
                    }
                    val exception = resultGrouped.exceptionOrNull()
                    if (exception != null) {
                        if (exception.isReportableException) {
                            Logger.error(exception, "Failed to track externally: ${trackingCall.processedUrl}").report()
                        }
                        reportFailure(trackingCall, null)
                        completedCount.incrementAndGet()
                    }
                }
            }
    }

    private fun reportFailure(call: ExternalTrackingCall, responseCode: Int?) {
        // A URL that does not parse is logged with host "None"; one that parses but has no
        // authority yields a null host.
        val host = try {
            URI(call.processedUrl).host
        } catch (e: URISyntaxException) {
            "None"
        }
        // For example, 404 is logged as "404", while an exception with no response is logged as
        // "None".
        val code = responseCode?.toString() ?: "None"
        thirdPartyTracker.logCustomEvent(
            "external_tracking_url_fail",
            mapOf("host" to host, "code" to code)
        )
        trackingEventNotifier.track(
            call.toResponseEvent(responseCode)
        )
    }

    private fun reportSuccess(call: ExternalTrackingCall, responseCode: Int) {
        thirdPartyTracker.logCustomEvent("external_tracking_url_success")
        trackingEventNotifier.track(
            call.toResponseEvent(responseCode)
        )
    }

    fun enqueue(call: ExternalTrackingCall) {
        Logger.debug("Enqueuing external tracking URL: ${call.processedUrl}")
        enqueuedCount.incrementAndGet()
        callQueue.tryEmit(call)
        thirdPartyTracker.logCustomEvent("external_tracking_url_enqueued")
        // The triggered event is tracked at enqueue time; the completed event comes from the
        // collector.
        trackingEventNotifier.track(call.toCallEvent())
    }

    /**
     * Waits for the old collector to finish pending calls, then clears the replay cache before
     * starting a new collector so it does not re-send calls already replayed to the old one.
     */
    fun restart() {
        coroutineScope.launch {
            // Suspends until every enqueued call has completed, so the old collector is not
            // cancelled mid-request.
            stopListener()
            Logger.debug("Restarting listener")
            callQueue.resetReplayCache()
            listenerJob?.cancel()
            startListener()
        }
    }

    internal suspend fun stopListener() {
        // Polls every 10 ms; calls enqueued while waiting raise the target, so the loop may run
        // longer.
        while (completedCount.get() < enqueuedCount.get()) {
            delay(10)
        }
    }

    /**
     * Bridges OkHttp's asynchronous callback into a suspending call that resumes with either the
     * response or the error.
     */
    private suspend fun executeRequest(url: String): Result<Response> =
        suspendCoroutine { continuation ->
            try {
                val request = Request
                    .Builder()
                    .url(url)
                    .build()
                okHttpClient.newCall(request).enqueue(
                    object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            continuation.resume(Result.failure(e))
                        }

                        override fun onResponse(call: Call, response: Response) {
                            continuation.resume(Result.success(response))
                        }
                    }
                )
            } catch (
                @Suppress("TooGenericExceptionCaught") e: Throwable
            ) {
                // Exceptions thrown while building or enqueuing the request, such as an invalid
                // URL, resume the coroutine with a failure instead of propagating.
                continuation.resume(Result.failure(e))
            }
        }

    private companion object
}
