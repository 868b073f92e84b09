package com.taltatia.tracking.kraken.dispatcher

import app.analytics.AnalyticsLogger
import androidx.annotation.Keep
import api.KrakenApi
import com.taltatia.common.cache.CacheManager
import com.google.gson.GsonBuilder
import kraken.event.KrakenEvent
import kraken.event.KrakenEventTypeAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import app.logging.Logger
import model.ContentItemDto
import app.dispatcher.DispatcherSettings
import app.network.isNetworkException
import storage.KrakenEventRepository
import app.tracking10.CurrentTimestamp

/**
 * A dispatcher of events. Events are dispatched in batches.
 */
internal class KrakenDispatcher(
    private val krakenApi: KrakenApi,
    private val thirdPartyTracker: AnalyticsLogger,
    private val dispatcherSettings: DispatcherSettings,
    private val coroutineScope: CoroutineScope,
    private val krakenDatabase: KrakenEventRepository,
    cacheManager: CacheManager,
) {

    // Just a handy way to tell if we've scheduled the dispatcher or not.
    private var job: Job? = null
    private var started = false

    init {
        // Stop the running dispatcher whenever the cache manager notifies its listeners;
        // the next tracked event starts it again.
        cacheManager.addListener {
            // Stops the current loop; started is cleared so the next trackEvent can start a new
            // one.
            job?.cancel()
            started = false
        }
    }

    /**
     * Batches hold at most batchSize events, e.g. 25 events with size 10 become batches of 10, 10
     * and 5.
     */
    private suspend fun dispatchEvents(events: List<ContentItemDto>) {

        // 1. Create Batches
        val batches = events.chunked(dispatcherSettings.batchSize())

        // 2. Send Batches
        for (batch in batches) {
            // Suspension point between batches, so a cancelled job stops before sending the next
            // batch.
            yield()
            thirdPartyTracker.logCustomEvent(
                "kraken_batch_created",
                mapOf(
                    "eventCount" to batch.size,
                    "dispatcher" to "new",
                ),
            )
            sendBatch(batch)
        }
    }

    private suspend fun sendBatch(eventsBatch: List<ContentItemDto>) {
        val batchJson = BatchPayload(events = eventsBatch.map { it.payload() }).toJson()

        // Event names are sent only when enabled; otherwise the API receives null.
        val eventNames = if (dispatcherSettings.logEventNames()) {
            eventsBatch.joinToString(",") { it.json() }
        } else {
            null
        }

        try {
            val response = krakenApi.send(batchJson, eventNames)

            // Yay! Events successfully sent!
            thirdPartyTracker.logCustomEvent(
                "kraken_batch_sent",
                mapOf(
                    "eventCount" to eventsBatch.size,
                    "dispatcher" to "new",
                ),
            )

            // If event batch was sent, sort events by whether they were delivered or not.
            //
            // Note ^this^ just because the batch delivery was successful, doesn't mean all the
            // events were delivered. Server will tell us about each event's delivery status.
            trackDeliveryResults(eventsBatch, response.validations())

            // In any case, there's no need to retry these messages. Remove them from the DB.
            krakenDatabase.delete(eventsBatch)
        } catch (ex: Throwable) {
            // Halp! Sending events failed. Keep 'em and try later!
            thirdPartyTracker.logCustomEvent(
                "kraken_batch_undelivered",
                mapOf(
                    "eventCount" to eventsBatch.size,
                    "dispatcher" to "new",
                ),
            )
            // Events stay stored for a later poll to retry.
            eventsBatch.forEach { krakenDatabase.saveUndelivered(it) }

            // Network failures are expected and not reported as errors.
            if (!ex.isNetworkException) {
                Logger.error(ex, "Could not batch track ${eventsBatch.size} kraken events").log()
            }
        }
    }

    private fun trackDeliveryResults(eventsBatch: List<ContentItemDto>, validations: List<Boolean>) {
        // Validations are matched to the batch by position; an index past the batch end is
        // skipped, and events without a validation are logged as neither delivered nor
        // undelivered.
        val delivered = validations.mapIndexedNotNull { index, wasAccepted ->
            if (wasAccepted) eventsBatch.getOrNull(index) else null
        }
        for (event in delivered) {
            thirdPartyTracker.logCustomEvent(
                "kraken_event_sent",
                mapOf(
                    "name" to event.json(),
                    "retries" to event.retries(),
                    "dispatcher" to "new",
                ),
            )
        }

        val undelivered = validations.mapIndexedNotNull { index, wasAccepted ->
            if (wasAccepted) null else eventsBatch.getOrNull(index)
        }
        for (event in undelivered) {
            thirdPartyTracker.logCustomEvent(
                "kraken_event_undelivered",
                mapOf(
                    "name" to event.json(),
                    "retries" to event.retries(),
                    "dispatcher" to "new",
                ),
            )
        }
    }

    @Synchronized
    private fun startDispatcher() {
        // Synchronized with the started check so that concurrent callers launch at most one
        // polling loop.
        if (started) return

        Logger.debug("Starting dispatcher")
        job = coroutineScope.launch {
            // Number of consecutive empty polls tolerated before stopping, e.g. a 5 second poll
            // interval gives 60000 / 5000 = 12 polls.
            val idleLimit =
                60_000 / dispatcherSettings.timeUnit().toMillis(dispatcherSettings.pollInterval())
            var idleTime = 0

            while (isActive) {
                yield()

                krakenDatabase.loadAll().also {
                    if (it.isEmpty()) {
                        idleTime++
                    } else {
                        idleTime = 0
                        dispatchEvents(it)
                    }
                }

                if (idleTime >= idleLimit) {
                    Logger.debug(
                        "Dispatcher has been idle for more than 60000 millis; Stopping",
                    )
                    // Reset so the next tracked event relaunches the loop.
                    synchronized(this@KrakenDispatcher) { started = false }
                    // Events stored just before the reset may have skipped the start; relaunch for them.
                    if (krakenDatabase.loadAll().isNotEmpty()) {
                        startDispatcher()
                    }
                    return@launch
                }

                // Wait one poll interval, then check for new kraken events
                delay(dispatcherSettings.timeUnit().toMillis(dispatcherSettings.pollInterval()))
            }
        }

        started = true
    }

    @Keep
    suspend fun clearEvents() {
        // Only events loaded at this moment are removed; events inserted afterwards remain.
        val events = krakenDatabase.loadAll()
        krakenDatabase.delete(events)
    }

    suspend fun trackEvent(event: KrakenEvent) {
        Logger.debug("Sending event $event")

        val payload = try {
            json.toJson(event)
        } catch (ex: Throwable) {
            // JSON serialization failed. Log it, report the event as lost and swallow the error.
            Logger.warn(
                ex,
                "Could not serialize event: $event with custom attributes:" +
                    " ${event.customAttributes} and ${event.customIntAttributes}",
            ).log()

            thirdPartyTracker.logCustomEvent("kraken_event_lost", mapOf("name" to event.eventName))

            // The event is never stored, so it is not retried.
            return
        }

        krakenDatabase.insert(
            ContentItemDto(
                payload = payload,
                name = event.eventName,
            ),
        )
        // Unsynchronized pre-check; startDispatcher repeats it under the lock.
        if (!started) {
            startDispatcher()
        }
    }

    companion object {
        /**
         * Shared serializer that uses the Kraken event adapter factory for every tracked event.
         */
        private val json = GsonBuilder()
            .registerTypeAdapterFactory(KrakenEventTypeAdapterFactory)
            .create()
    }

    private class BatchPayload(
        private val batchLocalDatetime: String = CurrentTimestamp.currentTimestamp(),
        private val events: List<String>,
    ) {
        fun toJson(): String {
            // Event payloads are already JSON, so they are joined raw into the array rather than
            // quoted.
            return """{"batch_local_datetime":"$batchLocalDatetime","events":[${events.joinToString(separator = ",")}]}"""
        }
    }
}
