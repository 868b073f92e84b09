/*
 * Holds back story snippet events until the engagement UUID of their fulfillment campaign is
 * known, then sends them with that UUID filled in. A campaign enter stores the UUID for its story
 * in a small LRU cache and retries pending events. A campaign exit stamps an exit time on the
 * matching entry. Snippet enter, exit and loaded events are sent at once when a valid UUID is
 * found; otherwise they are queued. The pending list is only changed inside mutex.withLock.
 */
package app.tracking.kraken

import app.brochure9.StoryId
import androidx.collection.LruCache
import app.story.tracking2.FulfillmentCampaignEnter
import app.story.tracking2.FulfillmentCampaignExit
import app.story.tracking2.StorySnippetEnter
import app.story.tracking2.StorySnippetExit
import app.story.tracking2.StorySnippetLoaded
import app.tracking4.TrackingEventHandler
import app.tracking7.TrackingRepository
import com.taltatia.common.event.TrackingEvent
import com.taltatia.tracking.kraken.snippets.StorySnippet
import datetime.Clock
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kraken.event.EventName

private typealias StoryEngagementUuid = String

/**
 * This tracker holds back story events until the engagement UUID valid for them is known.
 * A UUID stays valid for 3 sec after the exit of its story.
 */
class StoryEngagementTracker(
    private val krakenV3Tracker: TrackingRepository,
    private val timeProvider: Clock
) : TrackingEventHandler() {

    /**
     * Cache value holding the campaign engagement UUID. exitTime is in epoch millis and stays null
     * until a matching campaign exit is seen.
     */
    private data class StoryEngagementUuidCacheElement(
        val storyEngagementUuid: StoryEngagementUuid,
        val exitTime: Long? = null,
    )

    /**
     * Keyed by story id and bounded to five entries. Once an older story's entry is evicted, its
     * events get the sentinel.
     */
    private val storyEngagementCache = LruCache<StoryId, StoryEngagementUuidCacheElement>(5)

    /**
     * Returns the sentinel when the story has no entry or exited more than 3000 ms ago. Example:
     * with an exit at 10000 and now 13500, the difference is 3500, so the sentinel is returned. At
     * 13000 the difference is exactly 3000, and the UUID is still returned.
     */
    private fun getStoryEngagementUuid(storyId: String): StoryEngagementUuid {
        val entry = storyEngagementCache[StoryId(storyId)] ?: return NO_ENGAGEMENT_UUID_FOUND
        if (entry.exitTime != null && timeProvider.currentEpochMillis() - entry.exitTime > 3000) {
            return NO_ENGAGEMENT_UUID_FOUND
        }
        return entry.storyEngagementUuid
    }

    private class PendingStoryEvent(
        val eventName: EventName,
        val originalEvent: TrackingEvent,
        val storyId: String,
        val storySnippet: StorySnippet
    )

    private val mutex = Mutex()
    private val pendingEvents = ArrayList<PendingStoryEvent>()

    /**
     * Must run while holding mutex. It sends each queued event whose story now has a valid UUID,
     * then replaces the list with the unresolved ones in their original order.
     */
    private suspend fun flushPendingEvents() {
        val pendingEventsCopy = pendingEvents.toList()
        val newPendingEvents = ArrayList<PendingStoryEvent>()
        for (e in pendingEventsCopy) {
            val engagementId = getStoryEngagementUuid(e.storyId)
            // Events still without a valid UUID stay pending. They are retried on the next flush.
            if (engagementId != NO_ENGAGEMENT_UUID_FOUND) {
                krakenV3Tracker.buildEvent(e.eventName, e.originalEvent).apply {
                    // The queued snippet was created with the sentinel, so the real UUID is
                    // swapped in through copy.
                    snippets.add(e.storySnippet.copy(fulFillmentCampaignEngagementUuid = engagementId))
                }.also { krakenV3Tracker.trackEvent(it) }
            } else {
                newPendingEvents.add(e)
            }
        }
        pendingEvents.clear()
        pendingEvents.addAll(newPendingEvents)
    }

    private suspend fun enqueueStoryEvent(
        eventName: EventName,
        originalEvent: TrackingEvent,
        storyId: String,
        storyItemId: String,
        storyItemEngagementUuid: String,
        publisherId: String,
        fulfillmentCampaignId: String
    ) {
        // The snippet takes whatever the cache returns now, which may be the sentinel. That value
        // decides between sending the event and queuing it.
        val storySnippet = StorySnippet.create(
            storyItemId,
            getStoryEngagementUuid(storyId),
            storyItemEngagementUuid,
            publisherId,
            fulfillmentCampaignId
        )
        if (storySnippet.fulFillmentCampaignEngagementUuid != NO_ENGAGEMENT_UUID_FOUND) {
            krakenV3Tracker.buildEvent(eventName, originalEvent)
                .apply { snippets.add(storySnippet) }
                .also { krakenV3Tracker.trackEvent(it) }
        } else {
            mutex.withLock {
                pendingEvents.add(
                    PendingStoryEvent(
                        eventName,
                        originalEvent,
                        storyId,
                        storySnippet
                    )
                )
                flushPendingEvents()
            }
        }
    }

    override suspend fun handle(event: TrackingEvent) {
        when (event) {
            is FulfillmentCampaignEnter -> {
                // A new enter replaces any earlier entry for the story with a fresh UUID and no
                // exit time. It then retries the pending events.
                storyEngagementCache.put(event.story.id, StoryEngagementUuidCacheElement(
                    event.engagementUUID
                ))
                mutex.withLock {
                    flushPendingEvents()
                }
            }
            is FulfillmentCampaignExit -> {
                val entry = storyEngagementCache[event.story.id]
                    ?: return
                // Only an exit with the same UUID as the cached entry stamps the exit time. An
                // exit for an older engagement leaves a newer entry untouched.
                if (entry.storyEngagementUuid == event.engagementUUID) {
                    storyEngagementCache.put(event.story.id, entry.copy(
                        exitTime = timeProvider.currentEpochMillis()
                    ))
                }
            }
            is StorySnippetEnter -> {
                enqueueStoryEvent(
                    EventName.StorySnippetEnter,
                    event,
                    event.story.id.stringId,
                    event.storyItemId.stringId,
                    event.engagementUUID,
                    event.story.publisher.id.stringId,
                    event.fulfillmentCampaignId
                )
            }
            is StorySnippetExit -> {
                enqueueStoryEvent(
                    EventName.StorySnippetExit,
                    event,
                    event.story.id.stringId,
                    event.storyItemId.stringId,
                    event.engagementUUID,
                    event.story.publisher.id.stringId,
                    event.fulfillmentCampaignId
                )
            }
            is StorySnippetLoaded -> {
                enqueueStoryEvent(
                    EventName.StorySnippetLoaded,
                    event,
                    event.story.id.stringId,
                    event.storyItemId.stringId,
                    event.engagementUUID,
                    event.story.publisher.id.stringId,
                    event.fulfillmentCampaignId
                )
            }
        }
    }

    private companion object {
        /**
         * Sentinel that getStoryEngagementUuid returns when no valid UUID exists. Snippet UUIDs
         * are compared against it to decide whether to queue.
         */
        const val NO_ENGAGEMENT_UUID_FOUND = "0000"
    }
}
