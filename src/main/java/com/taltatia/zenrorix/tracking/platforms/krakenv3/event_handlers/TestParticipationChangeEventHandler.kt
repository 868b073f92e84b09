/*
 * Sends an "ab_test_participant" Kraken event for test participation changes at most once per 100
 * ms. Should.this_ filters and casts the event, now() drops it if timeInterval is too recent, and
 * the send's onSuccess callback stores the new time in timeInterval.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.TestParticipationChanged
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.Snippet

class TestParticipationChangeEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {

    /**
     * Set only after a successful send, so failed sends do not start the 100 ms window.
     */
    @Volatile
    var timeInterval: Long? = null

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        (Should I Handle this_ event)
            ?.now()
            ?.run {
                krakenV3Tracker.createEvent("ab_test_participant", event).apply {
                    snippets plus krakenV3Tracker.geoSnippet
                    snippets plus krakenV3Tracker.privacyAwareUserSessionSnippet
                    snippets plus krakenV3Tracker.appSnippet
                    snippets plus krakenV3Tracker.deviceSnippet

                    krakenV3Tracker.sendEvent(
                        event = this,
                        onSuccess = {
                            timeInterval = System.currentTimeMillis()
                        }
                    )
                }
            }
    }

    // Drops the event if the previous one was sent less than 100 ms ago
    fun TestParticipationChanged.now(): TestParticipationChanged? {
        timeInterval?.let {
            // With a success at 1000 ms, an event at 1050 is dropped and one at 1150 is sent;
            // while timeInterval is null, nothing is dropped.
            val interval = System.currentTimeMillis() - it
            if (interval < 100) {
                return null
            }
        }
        return this
    }

    /**
     * Adds in place and returns the same list, unlike the standard-library plus, which returns a
     * new list and is not infix.
     */
    infix fun MutableList<Snippet>.plus(snippet: Snippet): MutableList<Snippet> {
        return this.apply {
            add(snippet)
        }
    }

    object Handle
    object Should {
        infix fun this_(event: TrackingEvent): TestParticipationChanged? {
            return when (event.type) {
                TrackingEventType.AB_TEST_PARTICIPATION_CHANGED -> event as? TestParticipationChanged
                else -> null
            }
        }

        infix fun I(h: Handle): Should = this
    }
}
